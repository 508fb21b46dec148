/*
 * Wraps a single call to getBadge on the repository's badgesApi as a one-argument suspending
 * function that keeps badgeId and the repository for reuse. invoke builds a fresh copy through
 * create and starts it at label 0; label then records whether the request has been issued, so a
 * later resume only returns the delivered result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package badges.logic

import app.badges.BadgesApi
import badges.info.BadgeRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class BadgeInfoRequestContinuation(
    @JvmField val repository: BadgeRepository,
    @JvmField val badgeId: String,
    completion: Continuation<Any?>
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        BadgeInfoRequestContinuation(repository, badgeId, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Continuation<Unit>): Any? =
        (create(p1) as BadgeInfoRequestContinuation).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED

        when (this.label) {
            0 -> {
                result.throwOnFailure()
                val api = this.repository.badgesApi as BadgesApi
                // Label moves to 1 before the call, so if getBadge suspends, the resume enters the
                // second branch instead of issuing the request again.
                this.label = 1
                val response = api.getBadge(this.badgeId, this)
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
