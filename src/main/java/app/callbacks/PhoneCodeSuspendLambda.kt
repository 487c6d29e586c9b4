/*
 * Collects the view model's phoneCodeState, turned into a flow, into a FragmentStateCollector
 * bound to the fragment, written as a coroutine state machine. invoke() builds a fresh instance
 * holding the CoroutineScope through create() and starts it with invokeSuspend(Unit). label
 * records whether collection has begun, and a resume after collection only checks the result
 * through ViewFinder.throwOnFailure.
 */
package app.callbacks

import ab.ViewFinder
import ai.SuspendLambda
import com.teldalio.teldalio.fragments.main.UserProfilePhoneCodeFragment
import kotlinx.coroutines.CoroutineScope
import o7.FlowConversions
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PhoneCodeSuspendLambda(
    @JvmField val fragment: UserProfilePhoneCodeFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField var label = 0
    @JvmField var scope: Any? = null

    /**
     * Each start gets its own instance, so label and scope are never shared between two runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val lambda = PhoneCodeSuspendLambda(fragment, completion as Continuation<Any?>)
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as PhoneCodeSuspendLambda).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ViewFinder.throwOnFailure(result)
                val scope = this.scope as CoroutineScope
                val flow = FlowConversions.asFlow(fragment.viewModel.phoneCodeState)
                val collector = FragmentStateCollector(1, fragment, scope)
                // resumes at label 1 once the collection finishes
                label = 1
                if (flow.collect(collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> ViewFinder.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
