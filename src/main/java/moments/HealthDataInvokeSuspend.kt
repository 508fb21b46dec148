/*
 * Splits heart-rate points with BreakPointsForTimeDifference on the dispatcher from
 * WorkoutSessionDataSources and wraps the outcome in a success result.
 */
package moments

import heartrate.model.HeartRatePoint
import app.result.Result2 as Result
import heartrate2.BreakPointsForTimeDifference
import kotlinx.coroutines.withContext

class HealthDataInvokeSuspend(private val dependencies: WorkoutSessionDataSources) {

    suspend fun invokeSuspend(data: List<HeartRatePoint>?): Result<List<HeartRatePoint>?> {
        // Null input skips the dispatcher switch and still returns Success(null).
        val immutableUpdate = data?.let {
            withContext(dependencies.dispatcher) {
                BreakPointsForTimeDifference(it, 60L).invoke()
            }
        }
        return Result.Success(immutableUpdate)
    }
}
