/*
 * Holds the state of a suspended queryApi call on the held GetSeriesUseCase: invokeSuspend stores
 * the resumed value in result, marks label, and calls queryApi with 0 and this continuation so the
 * call carries on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package episodes.usecases

import academy.series.GetSeriesUseCase
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetSeriesUseCaseContinuation(
    @JvmField val useCase: GetSeriesUseCase,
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

        return useCase.queryApi(0, this)
    }
}
