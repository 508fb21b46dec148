/*
 * Runs the onboarding assessment upload as a resumable suspend block. invoke builds a fresh copy
 * through create and starts it with a successful Unit result. invokeSuspend then posts the request
 * body through the scope's api, cast to OnboardingApi. The label field records which step to run
 * when the coroutine is resumed.
 */
package assessment

import firmwareupdate.SubmitAssessmentRequest

import app.onboarding5.OnboardingApi

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SubmitAssessmentContinuation(
    val scope: SubmitAssessmentRequest,
    val request: AssessmentRequestBody,
    completion: Continuation<SubmitAssessmentContinuation?>?
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return SubmitAssessmentContinuation(scope, request, completion as Continuation<SubmitAssessmentContinuation?>?)
    }

    override fun invoke(o: Continuation<Unit>): Any? {
        return (create(o) as SubmitAssessmentContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val singletons = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val api = scope.api as OnboardingApi
                // Set before the call so that, if the call suspends, the later resume enters
                // branch 1 and returns the result instead of posting again.
                this.label = 1
                val response = api.postOnboardingAssessment(request, this)
                if (response === singletons) {
                    return singletons
                }
                return response
            }

            1 -> {
                return result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
