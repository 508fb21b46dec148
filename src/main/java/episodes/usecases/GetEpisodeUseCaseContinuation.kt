/*
 * Holds the state of a suspended queryBasic call on the held BillingActivityDelegate:
 * invokeSuspend stores the resumed value in result, marks label, and calls queryBasic with 0 and
 * this continuation so the call carries on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package episodes.usecases

import app.billing.BillingActivityDelegate
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetEpisodeUseCaseContinuation(
    @JvmField val useCase: BillingActivityDelegate,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the suspending function to resume from this continuation
        this.label = this.label or Int.MIN_VALUE
        return useCase.queryBasic(0, this)
    }
}
