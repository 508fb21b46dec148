/*
 * Draws the reminder week-day picker. The list places one circular cell per toggle in a flow row
 * and animates each cell's fill and border by its selection. Each cell shows the day initial, adds
 * a dot when that day already has a session reminder, and on click reports its index with a
 * flipped copy of its toggle. No selection state is kept here, so the caller must pass back
 * updated toggles before a change shows.
 */
package app.reminders.nav

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.reminders.ui.LocalReminderDimens
import app.ui.animation.animateSelectionColor
import app.ui.components.DotIndicator
import app.ui.modifiers.customClickable
import app.ui.modifiers.testTagAsResourceId
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import spacing.Spacing
import com.talratix.guarda.domain.WeekDay

object ReminderDaysComposables {

    /**
     * Cell size, border width and dot size come from LocalReminderDimens, and the colors arrive
     * already animated from the list.
     */
    @Composable
    fun DayReminderRow(
        borderColor: Color,
        backgroundColor: Color,
        onToggleChanged: (Int, WeekDayToggle) -> Unit,
        index: Int,
        item: WeekDayToggle,
        daysWithSessionReminderSchedulers: List<WeekDay>,
    ) {
        val weekDay = item.weekDay
        // The tag ends in the index, so index 4 gives session_reminders_reminder_week_day_4.
        val tag = String.format("session_reminders_reminder_week_day_%1d", index)
        val dimens = LocalReminderDimens.current
        val shape = LocalAppShapes.current.circle
        // A new action is built only when the callback, index or toggle changes; WeekDayToggle is
        // a data class, so a toggle equal by value keeps the cached action.
        val onClick = remember(onToggleChanged, index, item) {
            DayToggleAction(onToggleChanged, index, item)
        }
        Box(
            modifier = Modifier
                .testTagAsResourceId(tag)
                .width(dimens.dayWidth)
                .height(dimens.dayHeight)
                .border(BorderStroke(dimens.dayBorderWidth, borderColor), shape)
                .background(backgroundColor, shape)
                .padding(Spacing.small)
                .customClickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(weekDay.dayInitialResId),
                modifier = Modifier.align(Alignment.Center),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.label,
            )
            // Marks the days that already have a session reminder scheduled
            daysWithSessionReminderSchedulers.forEach { day ->
                if (day == weekDay) {
                    DotIndicator(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = Spacing.extraSmall),
                        size = LocalReminderDimens.current.dotSize,
                        color = LocalAppColors.current.accent,
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun DayReminderList(
        values: List<WeekDayToggle>,
        onToggleChanged: (index: Int, item: WeekDayToggle) -> Unit,
        daysWithSessionReminderSchedulers: List<WeekDay>,
    ) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(
                LocalReminderDimens.current.daySpacing,
                Alignment.CenterHorizontally,
            ),
            verticalArrangement = Arrangement.spacedBy(LocalReminderDimens.current.daySpacing),
        ) {
            values.forEachIndexed { index, dayToggle ->
                val selected = dayToggle.isSelected
                // A selected day fills with the enabled button color and gets an accent border; an
                // unselected day is transparent and keeps the default border.
                val animatedBackgroundColor = animateSelectionColor(
                    selected,
                    LocalAppColors.current.buttonPrimaryEnabled,
                    Color.Transparent,
                    "selectionTransition",
                )
                // The index is the position in values, and it comes back through onToggleChanged,
                // so the caller must update that same list at that position.
                DayReminderRow(
                    borderColor = animateSelectionColor(
                        dayToggle.isSelected,
                        LocalAppColors.current.accent,
                        LocalAppColors.current.borderDefault,
                        "selectionTransition",
                    ),
                    backgroundColor = animatedBackgroundColor,
                    onToggleChanged = onToggleChanged,
                    index = index,
                    item = dayToggle,
                    daysWithSessionReminderSchedulers = daysWithSessionReminderSchedulers,
                )
            }
        }
    }
}
