/*
 * Implements three different suspending three-argument lambdas in one class, chosen by `variant`.
 * Variant 0 runs the next `Flow` step on a `Context2` and sends failures to
 * `Pipeline.handleFailure`. Variant 1 does the same for an `Event` flow whose context is a
 * `Response`. Variant 2 asks a `Producer` for a `Response` and passes its action to
 * `Pipeline.handleSuccess`. Each `invoke` builds a fresh instance that holds the two arguments,
 * then drives `invokeSuspend`. `label` records where to resume, and `input` is reused for whatever
 * the next state needs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pipeline

import app.chain.Flow
import app.datastore.ProviderLambda
import app.errors.Throwables
import app.event.Event
import app.request.Context2
import app.response.Response
import app.result.ResultChecks
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

/**
 * 0 and 1 pick their own branches; any other value behaves as variant 2.
 */
internal class SuspendLambdaVariant(
    private val outer: Pipeline,
    completion: Continuation<Any?>?,
    private val variant: Int
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 means not yet started, 1 means the first suspending call (proceed or produce) is pending,
     * and 2 means the handler call is pending. Any other value throws.
     */
    private var label = 0

    // Holds the flow or producer before suspension, then the failure or response while suspended.
    private var input: Any? = null
    /**
     * Holds the second lambda argument: the value for `proceed` in variants 0 and 1, the
     * `Context2` in variant 2.
     */
    private var argument: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The third argument is the caller's continuation. It becomes the completion of the new
        // instance.
        val continuation = p3 as Continuation<Any?>
        return when (variant) {
            0 -> {
                // A new instance per call gives each invocation its own `label` and fields, so one
                // receiver can be invoked again while earlier runs are still suspended.
                val lambda = SuspendLambdaVariant(outer, continuation, 0)
                lambda.input = p1
                lambda.argument = p2
                lambda.invokeSuspend(Unit)
            }
            1 -> {
                val lambda = SuspendLambdaVariant(outer, continuation, 1)
                lambda.input = p1
                lambda.argument = p2 as Event
                lambda.invokeSuspend(Unit)
            }
            else -> {
                val lambda = SuspendLambdaVariant(outer, continuation, 2)
                // A wrong argument type fails with ClassCastException here, before any step runs.
                lambda.input = p1 as Producer
                lambda.argument = p2 as Context2
                lambda.invokeSuspend(Unit)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        return when (variant) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        // Rethrows if the start was delivered as a failure.
                        ResultChecks.throwOnFailure(result)
                        val flow = input as Flow<Any?>
                        val value = argument
                        try {
                            val context = flow.context as Context2
                            // `computeIfAbsent` creates the attribute only when the context lacks
                            // it, so a value already set by an earlier step is kept.
                            context.attributes.computeIfAbsent(Dispatchers.attributeKey, ProviderLambda(outer, 19))
                            // Keeps the flow so state 1 can still reach its context after
                            // resuming.
                            input = flow
                            label = 1
                            // On suspension the coroutine is later resumed with label 1 and the
                            // outcome of `proceed`.
                            if (flow.proceed(value, this) === suspended) {
                                return suspended
                            }
                            // Finished without suspending, so the lambda's result is Unit.
                            Unit
                        } catch (e: Throwable) {
                            // Catches failures from the attribute setup as well as from `proceed`.
                            // The cause is unwrapped before it goes to the handler.
                            val cause = Throwables.unwrap(e)
                            val context = flow.context as Context2
                            Dispatchers.sharedValue
                            val wrapper = Wrapper(context)
                            input = cause
                            label = 2
                            // After the handler suspends, state 2 rethrows the stored cause when
                            // it resumes.
                            if (Pipeline.handleFailure(outer, cause, wrapper, this) === suspended) {
                                return suspended
                            }
                            // Even when the handler returns without suspending, the failure still
                            // propagates to the caller.
                            throw cause
                        }
                    }
                    // Reached when `proceed` suspended. A failure delivered here goes through the
                    // same handler path as a synchronous one.
                    1 -> {
                        val flow = input as Flow<Any?>
                        try {
                            ResultChecks.throwOnFailure(result)
                            Unit
                        } catch (e: Throwable) {
                            val cause = Throwables.unwrap(e)
                            val context = flow.context as Context2
                            Dispatchers.sharedValue
                            val wrapper = Wrapper(context)
                            input = cause
                            label = 2
                            if (Pipeline.handleFailure(outer, cause, wrapper, this) === suspended) {
                                return suspended
                            }
                            throw cause
                        }
                    }
                    // A failure from the handler itself is thrown by `throwOnFailure` and replaces
                    // the stored cause. Otherwise the original cause is rethrown.
                    2 -> {
                        val cause = input as Throwable
                        ResultChecks.throwOnFailure(result)
                        throw cause
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val flow = input as Flow<Event>
                        val value = argument as Event
                        try {
                            input = flow
                            label = 1
                            if (flow.proceed(value, this) === suspended) {
                                return suspended
                            }
                            Unit
                        } catch (e: Throwable) {
                            val cause = Throwables.unwrap(e)
                            // This variant expects the flow's context to be a `Response`. The
                            // handler receives that response's request rather than a wrapper.
                            val response = flow.context as Response
                            input = cause
                            label = 2
                            if (Pipeline.handleFailure(outer, cause, response.request(), this) === suspended) {
                                return suspended
                            }
                            throw cause
                        }
                    }
                    1 -> {
                        val flow = input as Flow<Event>
                        try {
                            ResultChecks.throwOnFailure(result)
                            Unit
                        } catch (e: Throwable) {
                            val cause = Throwables.unwrap(e)
                            val response = flow.context as Response
                            input = cause
                            label = 2
                            if (Pipeline.handleFailure(outer, cause, response.request(), this) === suspended) {
                                return suspended
                            }
                            throw cause
                        }
                    }
                    2 -> {
                        val cause = input as Throwable
                        ResultChecks.throwOnFailure(result)
                        throw cause
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                // Starts as the resume value, which in state 1 is the produced output. State 0
                // overwrites it when `produce` returns directly.
                var current = result
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val producer = input as Producer
                        val context = argument as Context2
                        // Clears the producer reference before the call so the suspended coroutine
                        // does not retain it.
                        input = null
                        label = 1
                        val output = producer.produce(context, this)
                        if (output === suspended) {
                            return suspended
                        }
                        current = output
                    }
                    1 -> {
                        // Only checks for failure; `current` already holds the resumed output.
                        ResultChecks.throwOnFailure(result)
                    }
                    2 -> {
                        val response = input as Response
                        ResultChecks.throwOnFailure(result)
                        // `handleSuccess` had suspended; its result is ignored and the stored
                        // response is returned.
                        return response
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Example: `produce` returns a Response r without suspending. Then r's action goes
                // to `handleSuccess`, and r is returned either here or from state 2.
                val response = current as Response
                val action = response.action()
                // Stored so state 2 can return the same response after `handleSuccess` resumes.
                input = response
                label = 2
                if (Pipeline.handleSuccess(outer, action, this) === suspended) {
                    return suspended
                }
                // When `handleSuccess` finishes without suspending, its return value is discarded
                // and the response is the result.
                response
            }
        }
    }
}
