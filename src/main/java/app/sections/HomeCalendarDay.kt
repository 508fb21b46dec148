/*
 * Describes one calendar day: session status, optional weekday and date, day of month, and
 * weekly-goal membership.
 */
package app.sections

import com.talratix.guarda.dashboard.home.logic.sections.SessionStatus
import com.talratix.guarda.domain.WeekDay
import java.util.Date

data class HomeCalendarDay(
    val sessionStatus: SessionStatus,
    val weekDay: WeekDay?,
    val isInAchievedWeeklyGoal: Boolean,
    val date: Date?,
    val dayOfMonth: Int
)
