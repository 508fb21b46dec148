package app.schedule.actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.talratix.guarda.domain.WeekDay

/**
 * Slot holder for CalendarView. Provides a default [weekDayHeader] lambda.
 */
object CalendarViewHolder {
    /**
     * Default header slot: one centred initial per week day.
     */
    val weekDayHeader: @Composable RowScope.(WeekDay) -> Unit = {
        WeekDayLabel(it)
    }
}
