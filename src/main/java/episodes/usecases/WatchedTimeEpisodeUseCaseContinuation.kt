@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package episodes.usecases

import app.timeseries.TrackingHelper
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
* A continuation implementation for suspending operations in the TrackingHelper class.
*/
class WatchedTimeEpisodeUseCaseContinuation(
    @JvmField val useCase: TrackingHelper,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0

    /**
     * Holds the last resumed value, or the failure wrapper when the awaited call failed, for
     * requestData to pick up on re-entry.
     */
    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the suspending function to resume from this continuation
        this.label = this.label or Int.MIN_VALUE

        return useCase.requestData(0, 0, null, this)
    }
}
