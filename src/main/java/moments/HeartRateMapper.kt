/*
 * Collector that converts heart-rate database rows into HeartRatePoints and emits them to the
 * wrapped collector as one Success list.
 */
package moments

import app.booking.slot.parseLocalDate
import heartrate.model.HeartRatePoint
import app.onboarding.ui.unboxLong
import app.result.Result2 as Result
import com.talratix.guarda.storage.database.tables.heartrate.HeartRateEntity
import kotlinx.coroutines.flow.FlowCollector

class HeartRateMapper(
    private val upstream: FlowCollector<Result<List<HeartRatePoint>>>
) : FlowCollector<List<HeartRateEntity>> {

    override suspend fun emit(value: List<HeartRateEntity>) {
        val mappedList = value.map {
            HeartRatePoint(
                unboxLong(
                    parseLocalDate(
                        it.readAt,
                        "yyyy-MM-dd HH:mm:ss"
                    )?.time
                ),
                it.read
            )
        }

        // Rows keep their query order here. WorkoutHeartRateMapper sorts its points, but this
        // mapper does not.
        upstream.emit(Result.Success(mappedList))
    }
}
