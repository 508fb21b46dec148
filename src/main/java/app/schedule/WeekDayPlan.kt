/*
 * Pairs a weekday and date with its optional plan, target weekday and streak result.
 */
package app.schedule

import com.talratix.guarda.domain.WeekDay
import java.util.Date

data class WeekDayPlan(
    val weekDay: WeekDay,
    val date: Date,
    val dayPlan: DayPlan?,
    val targetWeekDay: WeekDay? = null,
    val streakAchieved: Boolean? = null
)
