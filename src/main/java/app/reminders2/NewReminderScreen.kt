/*
 * Builds the screen for creating a reminder. It reads the view model's state and two collected
 * flows, shows a loading screen while either loading flag is set, and otherwise renders the
 * settings list with a save button. Every save path ends in one callback that calls saveReminder
 * with the add-to-calendar choice. When calendar sync is on but the calendar permissions are not
 * all granted, the save button requests the permission bottom sheet instead of saving. The view
 * model gets the sheet and save callbacks on first composition, and permission changes feed back
 * into the add-to-calendar flag.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package app.reminders2

import android.Manifest
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import app.common.showToast
import app.content.LoadingScreen
import app.pair.screenBackground
import app.ui.modifier.withTestTag
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import app.reminder.save.NewReminderViewModel
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import app.ui.support.SystemBarsEffect
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption
import reminders2.Reminder
import reminders2.ReminderTime
import reminders2.WeekDayToggle

/**
 * Main composable function for the New Reminder screen.
 *
 * This screen manages reminder creation and updates, including notifications and
 * calendar integrations, while handling UI state and permissions.
 *
 * @param lazyListState State for managing LazyColumn behavior.
 * @param viewModel ViewModel containing business logic and UI state.
 * @param onNotifyMeButtonClick Callback invoked when a notify-me time option is picked.
 * @param navigationAction Navigation callback handed to the save action.
 */
@Composable
fun NewReminderScreen(
    lazyListState: LazyListState,
    viewModel: NewReminderViewModel,
    onNotifyMeButtonClick: (NotifyMeTimeOption) -> Unit,
    navigationAction: () -> Unit,
) {
    val context = LocalContext.current

    // A snapshot for this composition. The positive-button lambda below rereads
    // viewModel.state.value at click time, so it sees the flag's current value rather than this
    // copy.
    val uiState = viewModel.state.value
    val notifyMeState by viewModel.notifyMeSelected.collectAsState()
    val daysWithSessionReminders by viewModel.daysWithSessionReminderSchedulers.collectAsState()

    // Shows the pending toast
    LaunchedEffect(uiState.isToShowToast) {
        // The effect reruns only when isToShowToast changes value. A change to false reaches
        // takeIf and shows nothing.
        uiState
            .takeIf { it.isToShowToast }
            ?.let {
                context.showToast(
                    msgRes = it.toastMessageRes,
                    isError = it.isErrorToast
                )
            }
    }

    // Remembered across recompositions. The view model's callback sets it to true, the positive
    // button resets it to false, and CalendarPermissionsBottomSheetEffect reads it.
    val showPermissionBottomSheet = remember { mutableStateOf(false) }
    // Every save goes through here, whether it comes from the button, the sheet's positive button
    // or the view model's goBackOnSuccess. Only the addToCalendar argument differs between them.
    val onSaveReminder: (Boolean) -> Unit = { addToCalendar ->
        viewModel.saveReminder(context, addToCalendar, navigationAction)
    }

    // Hands the bottom sheet and save callbacks to the view model on first composition.
    LaunchedEffect(Unit) {
        // A Unit key runs this once each time the screen enters composition. goBackOnSuccess
        // always saves with addToCalendar set to false.
        viewModel.updatePermissionsBottomSheetVisibility(
            showPermissionBottomSheet = { showPermissionBottomSheet.value = true },
            goBackOnSuccess = { onSaveReminder(false) }
        )
    }

    val calendarPermissions = listOf(
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR
    )

    // Tracks READ_CALENDAR and WRITE_CALENDAR together, so allPermissionsGranted is true only when
    // both are granted.
    val calendarPermissionsState = rememberMultiplePermissionsState(
        permissions = calendarPermissions
    )

    SystemBarsEffect()

    // Side effects for permissions
    CalendarPermissionsBottomSheetEffect(
        calendarPermissionsState = calendarPermissionsState,
        showPermissionBottomSheet = showPermissionBottomSheet,
        onPositiveButtonClicked = {
            showPermissionBottomSheet.value = false
            onSaveReminder(viewModel.state.value.isAddToCalendar)
        },
        onNegativeButtonClicked = {
            viewModel.onAddToCalendarChanged(false)
        }
    )

    // Reruns whenever the grant state or the rationale flag changes, including right after the
    // user answers the system dialog.
    LaunchedEffect(
        calendarPermissionsState.allPermissionsGranted,
        calendarPermissionsState.shouldShowRationale
    ) {
        if (calendarPermissionsState.allPermissionsGranted) {
            if (!calendarPermissionsState.shouldShowRationale) {
                // Uses the Boolean overload, unlike the lambda overload called on first
                // composition.
                viewModel.updatePermissionsBottomSheetVisibility(true)
            }
        } else {
            // Calendar sync is switched off once the request was made and no rationale is shown anymore
            val addToCalendar = !(uiState.hasAskedCalendarPermission && !calendarPermissionsState.shouldShowRationale)
            // Example: if the request was already made and no rationale is shown, the flag becomes
            // !(true && true) = false. If the request was never made, or a rationale is shown, it
            // stays true. uiState here is the value captured when the effect launched.
            viewModel.updateState { copy(isAddToCalendar = addToCalendar) }
        }
    }

    // UI Rendering
    when {
        // Either flag alone is enough to replace the whole content with the loading screen.
        uiState.isLoading || uiState.syncRemindersLoading -> {
            LoadingScreen()
        }

        else -> {
            // Each content callback forwards to the matching view model method, except notify-me,
            // which goes to the caller, and save, which goes through onSaveReminder.
            NewReminderContent(
                lazyListState = lazyListState,
                calendarPermissionsState = calendarPermissionsState,
                numOfCommittedSessions = uiState.numOfCommittedSessions,
                daysWithSessionReminderSchedulers = daysWithSessionReminders as List<Any>,
                notifyMeSelected = notifyMeState,
                reminder = uiState.reminder,
                isAddToCalendar = uiState.isAddToCalendar,
                updatePermissionsBottomSheetVisibility = { viewModel.updatePermissionsBottomSheetVisibility(it) },
                onToggleChanged = { position, weekDay -> viewModel.onUpdateWeekDays(position, weekDay) },
                onNotifyMeButtonClick = onNotifyMeButtonClick,
                onUpdateReminderTime = { viewModel.onUpdateReminderTime(it) },
                onCheckedChanged = { viewModel.onAddToCalendarChanged(it) },
                onSaveButtonClick = onSaveReminder
            )
        }
    }
}

/**
 * Reminder settings list with the save button below it.
 */
@Composable
fun NewReminderContent(
    lazyListState: LazyListState,
    calendarPermissionsState: MultiplePermissionsState?,
    numOfCommittedSessions: Int,
    daysWithSessionReminderSchedulers: List<Any>,
    reminder: Reminder,
    notifyMeSelected: NotifyMeTimeOption,
    isAddToCalendar: Boolean,
    updatePermissionsBottomSheetVisibility: (Boolean) -> Unit,
    onToggleChanged: (Int, WeekDayToggle) -> Unit,
    onNotifyMeButtonClick: (NotifyMeTimeOption) -> Unit,
    onUpdateReminderTime: (ReminderTime) -> Unit,
    onCheckedChanged: (Boolean) -> Unit,
    onSaveButtonClick: (Boolean) -> Unit,
) {
    // weight(1f) lets the list take all height left after the spacers and button, so the save
    // button stays pinned below the scrolling list.
    Column(
        modifier = Modifier
            .screenBackground()
            .fillMaxSize()
            .padding(horizontal = Dimens.screenPadding)
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = lazyListState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            newReminderItems(
                numOfCommittedSessions = numOfCommittedSessions,
                daysWithSessionReminderSchedulers = daysWithSessionReminderSchedulers,
                reminder = reminder,
                onToggleChanged = onToggleChanged,
                notifyMeSelected = notifyMeSelected,
                isAddToCalendar = isAddToCalendar,
                onNotifyMeButtonClick = onNotifyMeButtonClick,
                onUpdateReminderTime = onUpdateReminderTime,
                onCheckedChanged = onCheckedChanged
            )
        }

        Spacer(modifier = Modifier.height(Dimens.spacingMedium))

        // With no selected week day the button is disabled and onClick never runs.
        OutlinedTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag("session_reminders_reminder_save_reminder_button"),
            text = stringResource(2131958741),
            // Saving needs at least one selected week day
            enabled = reminder.weekDays.any { it.isSelected },
            onClick = {
                if (isAddToCalendar && calendarPermissionsState?.allPermissionsGranted != true) {
                    // Example: with isAddToCalendar true and a null permission state, null != true
                    // holds, so the sheet is requested and nothing is saved yet. With only one of
                    // the two permissions granted, the same path is taken.
                    updatePermissionsBottomSheetVisibility(true)
                } else {
                    // Reached when calendar sync is off, whatever the permissions, or when sync is
                    // on and both permissions are granted.
                    onSaveButtonClick(isAddToCalendar)
                }
            }
        )

        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
    }
}
