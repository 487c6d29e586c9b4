/*
 * Holds the state of a suspending `Repository.load` call on `owner` between suspensions, so the
 * call can pick up where it stopped. Each resumption stores the delivered result, marks
 * `stateBits`, and re-enters `load` with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pipeline

import app.config.Config
import app.handle.Handle
import app.request.Context2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * `completion` is the caller's continuation; `ContinuationImpl` resumes it once `load` finally
 * returns a value.
 */
internal class ResultContinuation(
    private val owner: Repository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var config: Config? = null
    var tag: String? = null
    var repository: Repository? = null
    var resultRef: kotlin.jvm.internal.z_2? = null
    var producer: Producer? = null
    var flag: Boolean = false
    var context: Context2? = null
    var result: Any? = null
    var handle: Handle? = null
    var countRef: kotlin.jvm.internal.z_2? = null
    var stateBits: Int = 0
    var indexRef: kotlin.jvm.internal.z_2? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks a resumption before re-entering the suspending call.
        stateBits = stateBits or Int.MIN_VALUE
        // Only this continuation carries state into the re-entered call; every other argument is
        // null or false.
        return Repository.load(owner, null, null, null, false, null, this)
    }
}
