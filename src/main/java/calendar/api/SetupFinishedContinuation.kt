/*
 * Runs the setup-finished call as a resumable suspending step. invoke builds a fresh copy through
 * create and starts it at label 0, which takes the CalendarApi from the request payload and calls
 * setupFinished with this object as its continuation. If that call suspends, the suspension marker
 * goes back to the caller, and a later resume enters label 1, which either rethrows the failure or
 * returns the Response.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package calendar.api

import pending.actions.PendingActionServiceCodeRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

internal class SetupFinishedContinuation(
    val request: PendingActionServiceCodeRequest,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation),
    Function1<Continuation<Unit>, Any?> {

    var label = 0

    /**
     * A new instance per call keeps label at 0, so one run's state never leaks into the next.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        SetupFinishedContinuation(request, completion as Continuation<Any?>)

    override fun invoke(completion: Continuation<Unit>): Any? =
        (create(completion) as SetupFinishedContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED

        // Label 0 starts the request, label 1 resumes with its outcome
        when (label) {
            0 -> {
                // Rethrows any failure handed in when the step starts, before the request is
                // touched.
                result.getOrThrow()
                // Throws ClassCastException if the payload is not a CalendarApi.
                val api = request.payload as CalendarApi
                label = 1
                val outcome = api::setupFinished.startCoroutineUninterceptedOrReturn(this)
                if (outcome === suspended) return suspended
                return outcome
            }
            1 -> {
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
