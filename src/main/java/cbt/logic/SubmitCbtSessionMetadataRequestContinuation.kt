/*
 * Sends session metadata by calling updateSessionMeta with sessionId and the CbtSessionBody on the
 * api held by the repository, packaged as a one-argument suspending function. invoke never runs
 * this instance directly: it creates a copy for the given completion and starts it at label 0,
 * where the request goes out once. A resume at label 1 rethrows a failure or hands back the
 * response.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package cbt.logic

import app.cbt.api.CbtSessionApi
import cbt.metadata.SubmitCbtSessionMetadataRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SubmitCbtSessionMetadataRequestContinuation(
    @JvmField val repository: SubmitCbtSessionMetadataRequest,
    @JvmField val sessionId: String,
    @JvmField val body: CbtSessionBody,
    completion: Continuation<Any?>
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val sessionId = this.sessionId
        val body = this.body
        // The copy receives the same body reference, not a duplicate, so each run sends the body
        // held here.
        return SubmitCbtSessionMetadataRequestContinuation(
            repository, sessionId, body, completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Continuation<Unit>): Any? {
        return (this.create(p1) as SubmitCbtSessionMetadataRequestContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED

        when (this.label) {
            0 -> {
                result.throwOnFailure()
                val api = this.repository.api as CbtSessionApi
                // Without this step a resume after suspension would re-enter branch 0 and send the
                // metadata twice.
                this.label = 1
                val response = api.updateSessionMeta(this.sessionId, this.body, this)
                if (response === suspended) {
                    return suspended
                }

                return response
            }
            1 -> {
                result.throwOnFailure()
                return result.value
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
