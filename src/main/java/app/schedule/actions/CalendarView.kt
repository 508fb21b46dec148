/*
 * Draws a month grid with Compose. A header row passes each WeekDay entry to the weekDayHeader
 * slot. The state's flat day list is then cut into rows, one cell per header entry, and each day
 * goes to the dayContent slot. WeekDayLabel is the default header: a centered initial that takes
 * an equal share of the row.
 */
package app.schedule.actions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.talratix.guarda.domain.WeekDay
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography

/**
 * Month grid: a header row of week days followed by one row per week.
 */
@Composable
fun CalendarView(
    modifier: Modifier,
    calendarState: CalendarState<*>,
    weekDayHeader: @Composable RowScope.(WeekDay) -> Unit = CalendarViewHolder.weekDayHeader,
    dayContent: @Composable RowScope.(CalendarDay<*>) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The header order follows the declaration order of WeekDay.entries.
            WeekDay.entries.forEach {
                weekDayHeader(it)
            }
        }

        // The chunk size follows the header count so each row lines up under the labels.
        // CalendarState supplies whole Monday-to-Sunday weeks.
        calendarState.weeks.chunked(WeekDay.entries.size).forEach { week ->
            Row(modifier = Modifier.fillMaxWidth()) {
                week.forEach {
                    dayContent(it)
                }
            }
        }
    }
}

@Composable
fun RowScope.WeekDayLabel(weekDay: WeekDay) {
    // The weight(1f) modifier splits the row width evenly among the labels.
    Text(
        text = stringResource(weekDay.dayInitialResId),
        modifier = Modifier
            .padding(bottom = Dimens.m)
            .weight(1f),
        color = LocalColors.current.textMain,
        textAlign = TextAlign.Center,
        style = LocalTypography.current.captionBold
    )
}
