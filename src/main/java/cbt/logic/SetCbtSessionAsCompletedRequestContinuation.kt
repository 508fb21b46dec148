/*
 * Runs the request that marks a CBT session finished by calling finishSession with sessionId on
 * the repository's api, packaged as a one-argument suspending function. create copies repository
 * and sessionId into a new instance bound to the given completion, and invoke starts that copy at
 * label 0. If finishSession answers without suspending, its response is returned at once;
 * otherwise the value arrives later through the label 1 branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package cbt.logic

import app.cbt.api.CbtSessionApi
import cbt.session.CbtSessionRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SetCbtSessionAsCompletedRequestContinuation(
    @JvmField val repository: CbtSessionRepository,
    @JvmField val sessionId: String,
    completion: Continuation<Any?>
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        SetCbtSessionAsCompletedRequestContinuation(repository, sessionId, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Continuation<Unit>): Any? =
        (create(p1) as SetCbtSessionAsCompletedRequestContinuation).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED

        when (this.label) {
            0 -> {
                result.throwOnFailure()
                val api = this.repository.api as CbtSessionApi
                // Setting label first is what routes the later resume to the branch that only
                // unwraps the result.
                this.label = 1
                val response = api.finishSession(this.sessionId, this)
                if (response === suspended) {
                    return suspended
                }
                return response
            }
            1 -> {
                // Resumed after the suspension point, the result is already available
                result.throwOnFailure()
                return result.value
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
