/*
 * Pairs a heart rate range with a weekday, which may be null.
 */
package heartrate.model

import com.talratix.guarda.domain.WeekDay

data class DailyHeartRateRange(
    val dayOfTheWeek: WeekDay?,
    val heartRateValues: HeartRateRange
)
