/*
 * Runs on the Default dispatcher and builds a new list, leaving the input untouched; the last
 * point never gets a marker after it.
 */
package heartrate2

import heartrate.model.HeartRatePoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Inserts a break marker (value -1) after each gap between consecutive points that reaches the threshold.
suspend fun addBreakPointsForTimeDifference(
    points: List<HeartRatePoint>, minGapMillis: Long
): List<HeartRatePoint> = withContext(Dispatchers.Default) {
    val updatedPoints = mutableListOf<HeartRatePoint>()
    points.forEachIndexed { index, point ->
        updatedPoints.add(point)
        points.getOrNull(index + 1)?.let { nextPoint ->
            val timeDiff = (nextPoint.readAt - point.readAt) / 1000 + 1
            if (timeDiff >= minGapMillis) {
                updatedPoints.add(HeartRatePoint(
                    readAt = point.readAt + 1, value = -1
                ))
            }
        }
    }

    updatedPoints
}
