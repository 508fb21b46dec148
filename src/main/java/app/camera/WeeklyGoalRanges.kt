/*
 * Checks whether a date falls within any achieved weekly goal's week, counting both end days.
 */
package app.camera

import app.booking.slot.DateUtils2 as DateUtils
import app.sections.AchievedWeeklyGoal
import com.talratix.guarda.dashboard.home.logic.sections.parseCalendar as toCalendar
import java.util.Date

fun List<AchievedWeeklyGoal>.isDateInRanges(date: Date): Boolean {
    if (isEmpty()) return false
    // A null day string, or a null parse result, becomes the current moment (Date()), so that end
    // then matches any date on today's calendar day.
    return any { range ->
        val weekStartDate =
            range.weekStartDay
                ?.toCalendar("yyyy-MM-dd")
                ?.time ?: Date()
        val weekEndDate =
            range.weekEndDay
                ?.toCalendar("yyyy-MM-dd")
                ?.time ?: Date()

        // Both ends match on calendar day. The strict after/before test only covers days
        // strictly between them.
        DateUtils.isSameDate(date, weekStartDate) ||
            DateUtils.isSameDate(date, weekEndDate) ||
            (date.after(weekStartDate) && date.before(weekEndDate))
    }
}
