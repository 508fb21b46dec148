/*
 * Runs EnrollmentApi.getEligibility as a one-argument suspend lambda that takes just a
 * continuation. Each invoke builds a fresh copy through create and starts it. State 0 calls the
 * API with owner.payload, identifier and token, and state 1 hands back the value the call resumes
 * with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.signup

import app.enrollment.api2.EnrollmentApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.throwOnFailure

internal class EligibilityRequestContinuation(
    val owner: EligibilityServiceCodeSource,
    val identifier: String,
    val token: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    /**
     * 0 before the call and 1 while waiting on getEligibility; any other value makes invokeSuspend
     * throw.
     */
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return EligibilityRequestContinuation(owner, identifier, token, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Continuation<Any?>): Any? {
        // A new instance starts at label 0, so each call runs the request afresh.
        return (create(p1) as EligibilityRequestContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Set before the call, so a resume after suspension enters state 1.
                label = 1
                val getEligibility = EnrollmentApi::getEligibility as (EnrollmentApi, String, String, Continuation<Any?>) -> Any?
                val response = getEligibility(owner.payload as EnrollmentApi, identifier, token, this)
                return if (response === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else response
            }
            1 -> {
                result.throwOnFailure()
                return result.value
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
