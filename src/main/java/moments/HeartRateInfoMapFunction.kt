/*
 * Summarizes heart-rate points into average, minimum and maximum bpm and keeps the points
 * themselves.
 */
package moments

import heartrate.model.HeartRateInformation
import heartrate.model.HeartRatePoint
import app.onboarding.ui.unboxInt

object HeartRateInfoMapFunction {

    fun invoke(list: List<HeartRatePoint>?): HeartRateInformation? {
        list ?: return null
        // An empty list averages to NaN, which toInt turns into 0. For values 0, 80 and 100, the
        // average is 60, the minimum is 80 and the maximum is 100.
        val avgBpm = list.map { it.value }.average().toInt()
        // zero readings are ignored for the minimum
        val minBpm = unboxInt(list.filter { it.value > 0 }.minOfOrNull { it.value })
        // Unlike the minimum, the maximum includes zero readings.
        val maxBpm = unboxInt(list.maxOfOrNull { it.value })
        return HeartRateInformation(
            heartPoints = list,
            avgBpm = avgBpm,
            minBpm = minBpm,
            maxBpm = maxBpm
        )
    }
}
