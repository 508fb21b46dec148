package app.calendar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.sections.MindCalendarDay
import app.model.MindWeeklyCalendar

@Composable
internal fun AnimatedVisibilityScope.WeekCalendarContent(
    monthData: MindCalendarDay?,
    isVisible: Boolean,
    weekData: MindWeeklyCalendar?,
    onWeekSelected: (MindCalendarDay) -> Unit,
) {
    // weekData can become null while this content is still composed during the hide transition; nothing is drawn then.
    if (weekData == null) return
    weekCalendar(monthData, isVisible, weekData, onWeekSelected)
}
