/*
 * One calendar cell with a weekday initial resource, a status, a navigation flag, an optional date
 * and its day of month.
 */
package app.sections

import androidx.annotation.StringRes
import com.talratix.guarda.dashboard.home.logic.sections.MindWeekDaysStatus
import java.util.Date

data class MindCalendarDay(
    @StringRes val weekDayInitialRes: Int?,
    val status: MindWeekDaysStatus,
    val canNavigateToDetails: Boolean,
    val date: Date?,
    val dayOfMonth: Int,
) {
    /**
     * Returns a copy with only the status replaced and leaves the original unchanged.
     */
    fun withStatus(status: MindWeekDaysStatus) = copy(status = status)
}
