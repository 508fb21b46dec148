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
    // weekData must be non-null. The caller shows this content only while weeklyData is non-null.
    weekCalendar(monthData, isVisible, weekData!!, onWeekSelected)
}
