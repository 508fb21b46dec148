/*
 * Turns daily heart-rate entries into chart points. Each entry's UTC timestamp becomes epoch
 * millis, or 0 if it can't be parsed, and its comma-separated readings collapse to their median.
 * Entries with no integer reading are dropped, and the result is always a success.
 */
package app.heartrate

import app.booking.slot.DateUtils2
import app.heartrate2.DailyHeartRateData
import app.result.Result2
import heartrate.model.HeartRatePoint

class HeartRateDayMapper {

    operator fun invoke(items: List<DailyHeartRateData>): Result2<List<HeartRatePoint>> {

        val items = items
            .mapNotNull {
                val readAtMillis = with(DateUtils2) { it.readAt.parseUtcDate(
                    "yyyy-MM-dd HH:mm:ss"
                ) }?.time ?: 0L

                val values = it.reads.split(",").asSequence().mapNotNull { value ->
                    value.toIntOrNull()
                }.sorted().toList()

                val median = when {
                    values.isEmpty() -> null
                    // An even count averages the two middle values with integer division, e.g.
                    // [60, 70, 71, 80] gives (70 + 71) / 2 = 70.
                    values.size % 2 == 0 -> (values[values.size.dec() / 2] + values[values.size / 2]) / 2
                    else -> values[values.size / 2]
                }

                // Entries without any readable value are skipped
                median?.let { bpm -> HeartRatePoint(readAtMillis, bpm) }
            }


        return Result2.Success(items)
    }
}
