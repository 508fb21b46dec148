/*
 * Two pieces of the new-reminder screen that hold no state of their own. The list items draw a row
 * of round week-day toggles and then the NotifyMeSection. A tapped day is only reported as a
 * flipped copy, so the caller must put it back into reminder before the circle changes. The
 * calendar dialog lives in the caller's MutableState flag. It clears that flag itself on dismiss
 * and on "Not now", but not on "Allow".
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package app.reminders2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.compose.screen.ThemeLocals.LocalAppColors
import app.reminders.nav.NotifyMeSection
import app.ui.dimens11.Dimens
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.talratix.guarda.R
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption
import reminders2.Reminder
import reminders2.ReminderTime
import reminders2.WeekDayToggle

/**
 * The new reminder's settings: its week days (a tapped day flips its selection), then its time,
 * notify-me option and calendar switch.
 */
fun LazyListScope.newReminderItems(
    numOfCommittedSessions: Int,
    daysWithSessionReminderSchedulers: List<Any>,
    reminder: Reminder,
    onToggleChanged: (Int, WeekDayToggle) -> Unit,
    notifyMeSelected: NotifyMeTimeOption,
    isAddToCalendar: Boolean,
    onNotifyMeButtonClick: (NotifyMeTimeOption) -> Unit,
    onUpdateReminderTime: (ReminderTime) -> Unit,
    onCheckedChanged: (Boolean) -> Unit,
) {
    // The heading and the day row share one list item, so they always scroll together.
    item {
        Text(text = stringResource(R.string.reminder_repeat), modifier = Modifier.padding(vertical = Dimens.sizeSixteen))
        // SpaceEvenly spreads however many toggles weekDays holds across the full width, with
        // equal gaps at both ends.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // position is the toggle's index in reminder.weekDays. Tapping an unselected day at
            // index 2 calls onToggleChanged(2, copy with isSelected = true) and leaves reminder
            // itself untouched.
            reminder.weekDays.forEachIndexed { position, toggle ->
                Box(
                    modifier = Modifier
                        .size(Dimens.sizeFortyEight)
                        .background(if (toggle.isSelected) LocalAppColors.current.primary else LocalAppColors.current.backgroundSecondary, CircleShape)
                        .clickable { onToggleChanged(position, toggle.copy(isSelected = !toggle.isSelected)) },
                    contentAlignment = Alignment.Center
                ) {
                    // The colours swap with the circle's: a selected day shows background-coloured
                    // text on primary, an unselected one primary text on backgroundSecondary.
                    Text(
                        text = stringResource(toggle.weekDay.dayResId),
                        color = if (toggle.isSelected) LocalAppColors.current.background else LocalAppColors.current.primary
                    )
                }
            }
        }
    }
    // The second item holds the time, notify-me and calendar controls, padded apart from the day
    // row.
    item {
        Box(modifier = Modifier.padding(vertical = Dimens.sizeSixteen)) {
            // The notify-me lambda always forwards notifyMeSelected, the option as currently
            // selected. The other two callbacks are passed through unchanged.
            NotifyMeSection(
                notifyMeSelected,
                reminder.reminderTime,
                isAddToCalendar,
                { onNotifyMeButtonClick(notifyMeSelected) },
                onUpdateReminderTime,
                onCheckedChanged
            )
        }
    }
}

/**
 * While [showPermissionBottomSheet] holds, asks whether the reminder goes to the member's calendar:
 * "Allow" asks for the calendar permissions and goes on, "Not now" leaves the calendar out.
 */
@Composable
fun CalendarPermissionsBottomSheetEffect(
    calendarPermissionsState: MultiplePermissionsState,
    showPermissionBottomSheet: MutableState<Boolean>,
    onPositiveButtonClicked: () -> Unit,
    onNegativeButtonClicked: () -> Unit,
) {
    // Nothing is composed while the flag is false. Because a MutableState is read here, setting it
    // from anywhere shows or hides the dialog on the next recomposition.
    if (!showPermissionBottomSheet.value) return
    // Dismissing by back or an outside tap only hides the dialog; neither callback runs.
    Dialog(onDismissRequest = { showPermissionBottomSheet.value = false }) {
        Column(modifier = Modifier.background(LocalAppColors.current.background).padding(Dimens.sizeSixteen)) {
            Text(text = stringResource(R.string.session_reminders_calendar_permission_title))
            // The system request is launched and onPositiveButtonClicked runs right away, without
            // waiting for the grant. The flag stays true, so the dialog remains until the caller
            // clears it.
            TextButton(onClick = {
                calendarPermissionsState.launchMultiplePermissionRequest()
                onPositiveButtonClicked()
            }) { Text(text = stringResource(R.string.session_reminders_calendar_permission_allow)) }
            // The flag is cleared before the callback runs, so the callback already sees the
            // dialog as hidden.
            TextButton(onClick = {
                showPermissionBottomSheet.value = false
                onNegativeButtonClicked()
            }) { Text(text = stringResource(R.string.session_reminders_calendar_permission_not_now)) }
        }
    }
}
