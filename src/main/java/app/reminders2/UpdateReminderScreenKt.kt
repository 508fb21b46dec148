/*
 * Compose UI for editing an existing reminder, including an optional calendar entry that needs the
 * calendar read and write permissions. UpdateReminderScreen reads the view model's state and shows
 * the editor, an error screen or a loading screen. ReminderEditorContent lays out the reminder
 * rows above the action buttons. ReminderActionButtons either opens the permission prompt or saves
 * right away. A successful save or delete sends an app broadcast and then closes the screen, and a
 * permission grant that the user confirmed completes the save through an effect that watches the
 * permission state.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package app.reminders2

import com.talratix.guarda.R
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption
import reminders2.Reminder
import reminders2.ReminderTime
import reminders2.WeekDayToggle
import app.ui.dimens11.Dimens
import app.ui.button.OutlinedTextButton
import app.ui.button.SecondaryButton
import app.content.LoadingScreen
import app.ui.support.SystemBarsEffect
import app.reminders.updatereminder.ScreenState
import app.reminders.updatereminder.UpdateOperation
import app.reminders.updatereminder.fetch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.reminders.updatereminder.UpdateReminderViewModel
import app.pair.screenBackground
import app.pair.testTagged
import app.common.sendAppBroadcast
import app.common.showToast
import app.ui.error.ErrorScreen
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.window.Dialog
import modal.ModalComponentState

/**
 * Shown while modalState.visible is true; tapping outside only hides it through
 * updateVisibility(false), while the button runs onDismiss, which in this file closes the screen
 * without sending the broadcast.
 */
@Composable
fun PermissionsBottomSheet(modalState: ModalComponentState, onDismiss: () -> Unit) {
    AnimatedVisibility(visible = modalState.visible.value) {
        // Unsaved changes: leaving drops them, dismissing keeps the screen.
        Dialog(onDismissRequest = { modalState.updateVisibility(false) }) {
            TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.screen_leave_unsaved_button_text)) }
        }
    }
}

/**
 * showPermissionsSheet carries the add-to-calendar choice; the update button is clickable only
 * when isUpdateEnabled, while delete is never disabled here.
 */
@Composable
fun ReminderActionButtons(
    permissionsState: MultiplePermissionsState?,
    showPermissionsSheet: Boolean,
    isUpdateEnabled: Boolean,
    updatePermissionsBottomSheetVisibility: (Boolean) -> Unit,
    onUpdateReminderButtonClick: (Boolean) -> Unit,
    onDeleteReminderButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(bottom = Dimens.sizeSixteen)
    ) {
        OutlinedTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTagged("session_reminders_reminder_update_reminder_button"),
            text = stringResource(R.string.session_edit_reminder_button_text),
            enabled = isUpdateEnabled,
            onClick = {
                // Calendar entries need the calendar permissions, ask for them first
                if (showPermissionsSheet && permissionsState?.allPermissionsGranted != true) {
                    updatePermissionsBottomSheetVisibility(true)
                } else {
                    // When this branch is reached, either add-to-calendar is off or both
                    // permissions are already granted, so the flag passed on is safe to act on as
                    // the calendar choice.
                    onUpdateReminderButtonClick(showPermissionsSheet)
                }
            }
        )

        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))

        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTagged("session_reminders_reminder_delete_reminder_button"),
            text = stringResource(R.string.sessions_delete),
            onClick = onDeleteReminderButtonClick,
        )
    }
}

@Composable
fun UpdateReminderScreen(
    lazyListState: LazyListState,
    viewModel: UpdateReminderViewModel,
    onNotifyMeButtonClick: (NotifyMeTimeOption) -> Unit,
    onFinishScreen: () -> Unit
) {
    val context: Context = LocalContext.current

    // Passed by reference to the view model as the completion callback for update and delete; the
    // broadcast goes out before the screen finishes, so listeners are notified even though this
    // screen is leaving.
    fun sendHomeWeeklyCalendarBroadcastAndFinish() {
        context.sendAppBroadcast("updatePendingActionsAndWeeklyAndMonthlyCalendarRemindersAction")
        onFinishScreen()
    }

    val screenState = viewModel.state.value

    // Recomposes whenever the view model emits a different notify-me option.
    val notifyMeSelected by viewModel.notifyMeOptionSelected.collectAsState()

    // Set once the user agreed to grant the calendar permissions
    val permissionsRequested = remember { mutableStateOf(false) }

    // Remembered across recompositions; allPermissionsGranted is true only when both calendar
    // permissions are held.
    val permissionsState = rememberMultiplePermissionsState(
        listOf(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR),
    )

    // Keyed on the flag, so a toast appears when it turns true; showing another one needs the flag
    // to go false and then true again.
    LaunchedEffect(screenState.isToShowToast) {
        if (screenState.isToShowToast)
            context.showToast(screenState.toastMessageRes, screenState.isErrorToast)
    }

    val onUpdateReminderButtonClick: (Boolean) -> Unit = { addToCalendar ->
        viewModel.updateReminder(::sendHomeWeeklyCalendarBroadcastAndFinish, addToCalendar)
    }

    // Delete passes the current grant state rather than the add-to-calendar choice, so a calendar
    // cleanup is tied to whether access is held right now.
    val onDeleteReminderButtonClick: () -> Unit = {
        viewModel.deleteReminder(::sendHomeWeeklyCalendarBroadcastAndFinish, permissionsState.allPermissionsGranted)
    }

    // Registered once per entry into composition. Confirming sets the flag and asks for the
    // calendar permissions; the update then runs from the grant callback below. Dismissing saves
    // at once with whatever calendar access is already granted.
    LaunchedEffect(Unit) {
        viewModel.confirmAndRun(
            primaryAction = {
                permissionsRequested.value = true
                permissionsState.launchMultiplePermissionRequest()
            },
            secondaryAction = {
                viewModel.updateReminder(
                    ::sendHomeWeeklyCalendarBroadcastAndFinish,
                    permissionsState.allPermissionsGranted
                )
            }
        )
    }

    SystemBarsEffect()
    val reminder = screenState.reminder

    // Reruns whenever the grant or rationale state changes. For example, after confirming, a grant
    // of both permissions clears the flag first, so a later rerun cannot save twice, and then
    // saves with calendar access. A denial with no rationale to show turns add-to-calendar off and
    // leaves the flag set.
    LaunchedEffect(permissionsState.allPermissionsGranted, permissionsState.shouldShowRationale) {
        if (permissionsState.allPermissionsGranted) {
            if (permissionsRequested.value) {
                permissionsRequested.value = false
                viewModel.updateReminder(
                    ::sendHomeWeeklyCalendarBroadcastAndFinish,
                    permissionsState.allPermissionsGranted
                )
            }
        } else if (permissionsRequested.value && !permissionsState.shouldShowRationale) {
            viewModel.onAddToCalendarChanged(false)
        }
    }

    // screen picks which of the three views is drawn; the permission dialog below is drawn in
    // every case.
    when (screenState.screen) {
        is ScreenState.Content -> {
            val daysWithReminders = screenState.daysWithSessionReminderSchedulers
            // A Content state is expected to carry a reminder; a null one would throw here.
            ReminderEditorContent(
                lazyListState,
                permissionsState,
                reminder!!,
                screenState.numOfCommittedSessions,
                daysWithReminders,
                notifyMeSelected,
                screenState.isAddToCalendar,
                { viewModel.confirmAndRun(it) },
                viewModel::onUpdateReminderWeekDays,
                viewModel::onUpdateReminderTime,
                onNotifyMeButtonClick,
                viewModel::onAddToCalendarChanged,
                onUpdateReminderButtonClick,
                onDeleteReminderButtonClick
            )
        }

        is ScreenState.Error -> ErrorScreen(
            title = stringResource(R.string.screen_error_title),
            description = stringResource(R.string.screen_error_message),
            buttonText = stringResource(R.string.screen_error_button_text),
            onButtonClick = {
                // Retries the operation that failed: the reminder's fetch, or its deletion.
                when (screenState.screen.operationToRetry) {
                    // Launched in the view model's scope, so the retry keeps running even if this
                    // screen leaves composition.
                    UpdateOperation.Fetch -> viewModel.viewModelScope.launch { viewModel.fetch() }
                    UpdateOperation.Delete -> viewModel.deleteReminder(
                        ::sendHomeWeeklyCalendarBroadcastAndFinish,
                        permissionsState.allPermissionsGranted
                    )
                    // With nothing to retry, the error button does nothing.
                    UpdateOperation.None -> {}
                }
            }
        )

        is ScreenState.Loading -> LoadingScreen()
    }

    // The view model's snackbarEvent state decides when the leave-without-saving dialog appears.
    PermissionsBottomSheet(viewModel.snackbarEvent, onFinishScreen)
}

/**
 * Stateless layout: all values come in as parameters and every change is reported back through the
 * callbacks.
 */
@Composable
fun ReminderEditorContent(
    lazyListState: LazyListState,
    permissionsState: MultiplePermissionsState?,
    reminder: Reminder,
    numOfCommittedSessions: Int,
    daysWithSessionReminderSchedulers: List<WeekDay>,
    notifyMeSelected: NotifyMeTimeOption,
    addToCalendar: Boolean,
    updatePermissionsBottomSheetVisibility: (Boolean) -> Unit,
    onWeekDayChanged: (weekDayId: Int, toggle: WeekDayToggle) -> Unit,
    onTimeButtonClick: (ReminderTime) -> Unit,
    onNotifyMeButtonClick: (NotifyMeTimeOption) -> Unit,
    onCheckedChanged: (isChecked: Boolean) -> Unit,
    onUpdateReminderButtonClick: (Boolean) -> Unit,
    onDeleteReminderButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .screenBackground()
            .fillMaxSize()
            .padding(horizontal = Dimens.sizeSixteen)
    ) {
        // The weight takes up the remaining height, so the list scrolls while the buttons stay
        // pinned below it.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = lazyListState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The new reminder's rows: the week days, then the time, notify-me option and calendar.
            newReminderItems(
                numOfCommittedSessions,
                daysWithSessionReminderSchedulers,
                reminder,
                onWeekDayChanged,
                notifyMeSelected,
                addToCalendar,
                onNotifyMeButtonClick,
                onTimeButtonClick,
                onCheckedChanged
            )
        }

        Spacer(modifier = Modifier.height(Dimens.sizeTwelve))

        // Update is allowed only when at least one week day is selected; an empty or
        // all-unselected week list disables it.
        val isEnabled = reminder.weekDays.any { it.isSelected }

        // The add-to-calendar choice doubles as the flag that decides whether the update click
        // must check permissions first.
        ReminderActionButtons(
            permissionsState,
            addToCalendar,
            isEnabled,
            updatePermissionsBottomSheetVisibility,
            onUpdateReminderButtonClick,
            onDeleteReminderButtonClick
        )
    }
}
