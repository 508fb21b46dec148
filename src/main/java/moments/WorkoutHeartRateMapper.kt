/*
 * Converts workout-session heart-rate rows into points sorted by read time in milliseconds, then
 * emits them to the wrapped collector as one Success list.
 */
package moments

import heartrate.model.HeartRatePoint
import app.result.Result2 as Result
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionHeartRateEntity
import kotlinx.coroutines.flow.FlowCollector

class WorkoutHeartRateMapper(
    private val upstream: FlowCollector<Result<List<HeartRatePoint>>>
) : FlowCollector<List<WorkoutSessionHeartRateEntity>> {

    override suspend fun emit(value: List<WorkoutSessionHeartRateEntity>) {
        upstream.emit(
            Result.Success(
                value.map {
                    // Sorting happens after mapping. sortedWith is stable, so points with equal
                    // timestamps keep their row order.
                    HeartRatePoint(
                        readAt = it.readAt.time,
                        value = it.heartRate
                    )
                }.sortedWith(TimestampComparator())
            )
        )
    }
}
