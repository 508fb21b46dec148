/*
 * Builds the Compose UI of a calendar card for a given MemberUnitType. MemberUnitCalendar chooses
 * between caller-supplied weekly content and MonthlyCalendarPanel. MonthlyCalendarPanel keeps its
 * own expanded and settings-visibility state and uses them to switch between a weekly row, a month
 * view and a reminders card. Each region sits inside SwitchRow, with a flag built from the
 * caller's booleans and the local expanded state. Containers share one bottom-rounded shape sized
 * by Dimens.spacingS, which is painted as the background and then used to clip. CalendarSection
 * and CalendarDayRow are standalone strips of spacers around CalendarDivider, coloured by a flag.
 */
package app.calendar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.domain.member.MemberUnitType
import divider.AppDivider
import app.callbacks4.LoadingPlaceholder
import app.sections.MonthlyCalendar
import app.sections.WeeklyCalendar
import app.ui.modifiers.withTestTag
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import androidx.compose.material3.TextButton
import app.compose.screen.ThemeLocals.LocalAppTypography

@Composable
internal fun CalendarSection(enabled: Boolean) {
    // Enabled sections take primaryContainer and disabled ones take surface. Both are read from
    // LocalAppColors during composition, so the colour follows the current theme.
    val background = if (enabled) {
        LocalAppColors.current.primaryContainer
    } else {
        LocalAppColors.current.surface
    }

    // One bottom-rounded shape is used for both the background and the clip, so the fill and any
    // child drawing share the rounded lower corners while the top corners stay square.
    Column(
        modifier = Modifier
            .background(background, RoundedCornerShape(bottomEnd = Dimens.spacingS, bottomStart = Dimens.spacingS))
            .clip(RoundedCornerShape(bottomEnd = Dimens.spacingS, bottomStart = Dimens.spacingS)),
    ) {
        Spacer(Modifier.height(Dimens.spacingS))
        // Passing a fresh Modifier means the divider gets only CalendarDivider's own horizontal
        // padding.
        CalendarDivider(modifier = Modifier)
        Spacer(Modifier.height(Dimens.spacingS))
        // WeekDayPlaceholder() goes back once WeekDayRow.kt (its week-day cells) is built.
        Spacer(Modifier.height(Dimens.spacingS))
    }
}

@Composable
fun MemberUnitCalendar(
    memberUnitType: MemberUnitType,
    isWeekly: Boolean,
    isExpanded: Boolean,
    isEnabled: Boolean = false,
    showHeader: Boolean,
    isSelected: Boolean,
    showWeekDays: Boolean,
    showReminders: Boolean,
    timestampMillis: Int,
    calendarHeaderText: String,
    weeklyCalendar: WeeklyCalendar,
    monthlyCalendar: MonthlyCalendar,
    pageIndex: Int,
    calendarEvents: Color,
    dateRange: Color,
    placeholderContent: @Composable ColumnScope.() -> Unit,
    onRemindersButtonClick: () -> Unit,
    onWeekDayClick: (Int) -> Unit,
    onMonthlyViewClick: () -> Unit,
    onMonthDaySelected: (Int) -> Unit,
    onMonthSelected: (Int, Int) -> Unit,
) {
    // Only a timestampMillis of exactly 1 counts as loading; any other value, including 0, counts
    // as loaded.
    val isLoading = timestampMillis == 1

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(calendarEvents, RoundedCornerShape(bottomEnd = Dimens.spacingS, bottomStart = Dimens.spacingS)),
    ) {
        // When isWeekly is true and the card is not loading, only placeholderContent can appear,
        // and only if showWeekDays or isEnabled is true; otherwise the column shows just its
        // background. All other cases, including every loading state, take the SwitchRow branch.
        if (isWeekly && !isLoading) {
            if (isLoading) {
                LoadingPlaceholder()
            } else if (showWeekDays || isEnabled) {
                placeholderContent()
            }
        } else {
            // SwitchRow gets the inverse of isLoading. For example, timestampMillis = 1 with
            // isWeekly true passes false here, while timestampMillis = 5 with isWeekly false
            // passes true.
            SwitchRow(isEnabled = !isLoading) {
                MonthlyCalendarPanel(
                    memberUnitType = memberUnitType,
                    isWeekly = isWeekly,
                    isExpanded = isExpanded,
                    showHeader = showHeader,
                    isSelected = isSelected,
                    showWeekDays = showWeekDays,
                    showReminders = showReminders,
                    calendarHeaderText = calendarHeaderText,
                    weeklyCalendar = weeklyCalendar,
                    monthlyCalendar = monthlyCalendar,
                    dateRange = dateRange,
                    pageIndex = pageIndex,
                    onRemindersButtonClick = onRemindersButtonClick,
                    onWeekDayClick = onWeekDayClick,
                    onMonthlyViewClick = onMonthlyViewClick,
                    onMonthDaySelected = onMonthDaySelected,
                    onMonthSelected = onMonthSelected,
                )
            }
        }
    }
}

@Composable
fun MonthlyCalendarPanel(
    memberUnitType: MemberUnitType,
    isWeekly: Boolean,
    isExpanded: Boolean,
    showHeader: Boolean,
    isSelected: Boolean,
    showWeekDays: Boolean,
    showReminders: Boolean,
    calendarHeaderText: String,
    weeklyCalendar: WeeklyCalendar,
    monthlyCalendar: MonthlyCalendar,
    dateRange: Color,
    pageIndex: Int,
    onRemindersButtonClick: () -> Unit,
    onWeekDayClick: (Int) -> Unit,
    onMonthlyViewClick: () -> Unit,
    onMonthDaySelected: (Int) -> Unit,
    onMonthSelected: (Int, Int) -> Unit,
) {
    // This local state is separate from the isExpanded parameter, and it decides which of the
    // lower rows SwitchRow enables.
    var expanded by remember { mutableStateOf(false) }
    // The value is held here and passed down with a setter, so MonthlyCalendarView reads and
    // changes it through this panel, and remember keeps it across recompositions.
    var isSettingsVisible by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(bottomEnd = Dimens.spacingS, bottomStart = Dimens.spacingS)

    // The effect runs on first composition and whenever showHeader changes, overwriting any user
    // toggle. For example, if the user opened the month view and showHeader then turns false,
    // expanded resets to false.
    LaunchedEffect(showHeader) {
        expanded = showHeader
    }

    // Tighter horizontal padding when the header row is shown
    val horizontalPadding = if (isSelected) Dimens.spacingXs else Dimens.spacingS

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(dateRange, shape)
            .clip(shape),
    ) {
        // The toggle row is gated by isSelected, the same flag that picks the narrower horizontal
        // padding.
        SwitchRow(isEnabled = isSelected) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The click flips the local state first, so onMonthlyViewClick runs after expanded
                // has already changed.
                MonthlyViewButton(
                    isExpanded = expanded,
                    onMonthlyViewClick = {
                        expanded = !expanded
                        onMonthlyViewClick()
                    },
                )
            }
        }

        // The weekly row and the month view use opposite conditions on expanded, so they are never
        // enabled together; if showWeekDays is false and expanded is false, neither is enabled.
        SwitchRow(isEnabled = showWeekDays && !expanded) {
            WeeklyCalendarRow(
                memberUnitType = memberUnitType,
                horizontalPadding = horizontalPadding,
                isWeekly = isWeekly,
                weeklyCalendar = weeklyCalendar,
                onWeekDayClick = onWeekDayClick,
            )
        }

        // MonthlyCalendarView receives the caller's isExpanded, not the local expanded that gates
        // this row.
        SwitchRow(isEnabled = expanded) {
            MonthlyCalendarView(
                isSettingsVisible = isSettingsVisible,
                onSettingsVisibleChange = { isSettingsVisible = it },
                horizontalPadding = horizontalPadding,
                weeklyCalendar = weeklyCalendar,
                memberUnitType = memberUnitType,
                monthlyCalendar = monthlyCalendar,
                calendarHeaderText = calendarHeaderText,
                isExpanded = isExpanded,
                onMonthDaySelected = onMonthDaySelected,
                onMonthSelected = onMonthSelected,
            )
        }

        // pageIndex is passed on as the card's width argument, which RemindersButton uses only to
        // pick its label.
        SwitchRow(isEnabled = showReminders && !expanded) {
            RemindersCard(width = pageIndex, onClick = onRemindersButtonClick)
        }
    }
}

@Composable
fun RemindersCard(
    width: Int,
    onClick: () -> Unit,
) {
    // The card fills the width and uses surfaceVariant with the same bottom-rounded shape for both
    // the fill and the clip.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                LocalAppColors.current.surfaceVariant,
                RoundedCornerShape(bottomEnd = Dimens.spacingS, bottomStart = Dimens.spacingS),
            )
            .clip(RoundedCornerShape(bottomEnd = Dimens.spacingS, bottomStart = Dimens.spacingS)),
    ) {
        RemindersButton(width = width, onClick = onClick)
    }
}

@Composable
fun CalendarDayRow(
    isSelected: Boolean = false,
    isEnabled: Boolean = false,
) {
    // Selected rows use primaryContainer and unselected rows use surface.
    val background = if (isSelected) {
        LocalAppColors.current.primaryContainer
    } else {
        LocalAppColors.current.surface
    }

    Column(
        modifier = Modifier
            .background(background, RoundedCornerShape(bottomEnd = Dimens.spacingS, bottomStart = Dimens.spacingS))
            .clip(RoundedCornerShape(bottomEnd = Dimens.spacingS, bottomStart = Dimens.spacingS)),
    ) {
        // When isEnabled is true, a LoadingPlaceholder is added above the divider; the spacing
        // below is the same in both cases.
        if (isEnabled) {
            LoadingPlaceholder()
        }
        // The top gap here is spacingXs, narrower than the spacingS used in CalendarSection.
        Spacer(Modifier.height(Dimens.spacingXs))
        CalendarDivider(modifier = Modifier)
        Spacer(Modifier.height(Dimens.spacingS))
        // WeekDayPlaceholder() goes back once WeekDayRow.kt (its week-day cells) is built.
        Spacer(Modifier.height(Dimens.spacingS))
    }
}

/**
 * A width of 0 selects the first string resource id, and any other value, including a negative
 * one, selects the second.
 */
@Composable
fun RemindersButton(width: Int, onClick: () -> Unit) {
    // Label depends on whether there are reminders
    val textRes = if (width == 0) 2131953450 else 2131961989

    // The app's button with the reminder icon is not built: a text button with the same label and tag.
    TextButton(modifier = Modifier.withTestTag("home_card_reminders_button"), onClick = onClick) {
        // stringResource resolves whichever id textRes holds, so the label comes from the current
        // configuration's resources.
        Text(stringResource(textRes), style = LocalAppTypography.current.labelLarge)
    }
}

@Composable
fun CalendarDivider(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and spacingS horizontal padding is appended after it, so
    // any padding the caller passes adds to this padding rather than replacing it.
    AppDivider(
        modifier = modifier.padding(horizontal = Dimens.spacingS),
        thickness = Dimens.spacingXxs,
    )
}
