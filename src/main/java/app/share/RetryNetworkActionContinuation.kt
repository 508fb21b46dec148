/*
 * Holds the state of the suspending retryNetworkAction. The fields keep its locals between
 * suspensions. invokeSuspend resumes the call by storing the incoming result, setting the sign bit
 * of labelState, and calling retryNetworkAction again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.share

import app.network.retryNetworkAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/* synthetic */ class RetryNetworkActionContinuation<T>(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var action: Function1<Continuation<T>, Any?>? = null
    var objectRef: Ref.ObjectRef<*>? = null
    var retryCount: Int = 0
    var backoffFactor: Double = 0.0
    var maxRetries: Int = 0
    var attemptIndex: Int = 0
    var result: Any? = null
    var retryLimit: Int = 0
    var labelState: Int = 0
    var delayMillis: Long = 0
    var delayRemaining: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets only the sign bit, so the lower bits of the saved state are
        // kept.
        this.labelState = labelState or Int.MIN_VALUE
        return retryNetworkAction(0, 0L, 0.0, null, this as Continuation<Any>)
    }
}
