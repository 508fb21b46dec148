/*
 * Wraps a single streak trigger call. Invoking it packs the stored type and offset into a
 * TriggerRequestBody and sends it through the request's StreakApi, returning the Result2
 * unchanged.
 */
package streak.trigger

import academy.audio.requests.WatchedTimeServiceRequest
import app.result.Result2
import streak.remote.StreakApi

class TriggerRequestInvoker(
    private val type: String?,
    private val utcOffset: String,
    private val request: WatchedTimeServiceRequest<StreakApi>
) {
    suspend operator fun invoke(): Result2<TriggerResponse> =
        request.api.trigger(TriggerRequestBody(type, utcOffset))
}
