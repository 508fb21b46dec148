/*
 * Maps each day's heart-rate min and max to a range tagged with its weekday, converted by
 * WeekDayHelper. Order and count stay the same, and the result is always a success.
 */
package app.heartrate

import app.domain.activity.WeekDayHelper
import app.heartrate2.DailyHeartRateRangeData
import app.result.Result2
import heartrate.model.DailyHeartRateRange
import heartrate.model.HeartRateRange

class HeartRateRangeByWeekMapper {
    operator fun invoke(items: List<DailyHeartRateRangeData>): Result2<List<DailyHeartRateRange>> {
        val items = items.map {
            DailyHeartRateRange(
                dayOfTheWeek = WeekDayHelper.toWeekDay(it.weekDay),
                heartRateValues = HeartRateRange(
                    min = it.min,
                    max = it.max
                )
            )
        }

        return Result2.Success(items)
    }
}
