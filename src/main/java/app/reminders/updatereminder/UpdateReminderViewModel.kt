/*
 * Backs the screen for editing or deleting one session reminder, keeping the edited reminder and
 * screen flags in the base class's state. Edit methods copy the reminder inside state.
 * deleteReminder and updateReminder first reconcile the linked device-calendar event, then call
 * the reminder store in viewModelScope, and finally record toast data and either call the caller's
 * onSuccess or navigate to HomeDestination. After a successful save, updateReminder also asks the
 * badge manager to assign a reminders badge.
 */
package app.reminders.updatereminder

import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.R
import app.chipper2.EventLogger
import app.logging.error
import extensions.stateInScope
import app.navigation18.NavDefaults.defaultOptions as HomeDestination
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.reminder.ReminderRules
import app.reminders.CalendarEventCreator
import app.reminders.CalendarEventDeleter
import app.reminders.CalendarEventUpdater
import app.reminders.DeleteSessionReminderSchedulerUseCase
import app.reminders.FeedbackSubmitter
import app.reminders.SessionReminderScheduler
import app.reminders.UpdateSessionReminderUseCase
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import app.result.Result2
import app.ext.getLogger
import badges.assign.AssignBadgeManager
import kotlinx.coroutines.flow.first
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import modal.ModalComponentState
import reminders2.Reminder
import reminders2.ReminderTime
import reminders2.WeekDayToggle
import java.util.TimeZone

/**
 * calendarEventWriter is used here only for its context, whose contentResolver rewrites an
 * existing event; eventIdProvider supplies the days-with-reminder flow read for badge assignment.
 */
class UpdateReminderViewModel (
    internal val savedStateHandle: SavedStateHandle,
    internal val appSharedPreferences: MemberPreferences,
    private val calendarSync: AssignBadgeManager,
    private val reminderUpdater: CalendarEventCreator,
    private val calendarEventRemover: CalendarEventDeleter,
    private val reminderDeleter: DeleteSessionReminderSchedulerUseCase,
    internal val settingsProvider: SessionReminderScheduler,
    internal val eventIdProvider: FeedbackSubmitter,
    private val calendarEventWriter: CalendarEventUpdater,
    private val reminderSaver: UpdateSessionReminderUseCase
) : BaseStateViewModel<UpdateReminderUiState>() {

    /**
     * Made visible by runIfNoUnsavedChanges when the user tries to leave with edits that differ
     * from originalReminder.
     */
    val snackbarEvent = ModalComponentState()
    /**
     * Baseline for the unsaved-changes check; while it is null the check is skipped and leaving
     * always proceeds.
     */
    internal var originalReminder: Reminder? = null
    
    // Mutable flow for notify me option
    internal val notifyMeOption = MutableStateFlow(state.value.reminder?.notifyMeOption?.name ?: NotifyMeTimeOption.SESSION_TIME.name)
    
    // Public StateFlow for UI consumption
    val notifyMeOptionSelected = notifyMeOption
        .transform { value: String -> emit(value) }
        .map { valueStr ->
            NotifyMeTimeOption.valueOf(valueStr)
        }
        .onEach { updatedOption ->
            state.value = state.value.copy(
                reminder = state.value.reminder?.copy(notifyMeOption = updatedOption)
            )
        }
        .stateInScope(viewModelScope, NotifyMeTimeOption.SESSION_TIME)
    
    /**
     * Each read builds a fresh UpdateReminderUiState with its default values, independent of
     * state.
     */
    override val uiState: UpdateReminderUiState get() {
        return UpdateReminderUiState()
    }

    init {
        // Loading starts as soon as the view model is created, in viewModelScope, so it is
        // cancelled when the view model is cleared.
        viewModelScope.launch { fetch() }
    }

    fun confirmAndRun(
        value: Boolean = false,
        shouldHideBottomSheet: Boolean = false,
        primaryAction: (() -> Unit)? = null,
        secondaryAction: (() -> Unit)? = null
    ) {
        // Only a hide request with shouldHideBottomSheet clears the sheet flag directly on state,
        // before the action below is applied; a show request skips this step.
        if (!value && shouldHideBottomSheet) {
            state.value = state.value.copy(isToShowPermissionsBottomSheet = false)
        }

        // value and both callbacks, null when omitted, go to updateState together in one
        // pel_action.
        updateState(
            pel_action(
                isToShowPermissionsBottomSheet = value,
                primaryBottomSheetAction = primaryAction,
                secondaryBottomSheetAction = secondaryAction
            )
        )
    }

    /** The day at [position] of the reminder's week takes [weekDay]'s selection. */
    fun onUpdateReminderWeekDays(position: Int, weekDay: WeekDayToggle) {
        // With no reminder loaded the toggle is ignored.
        val reminder = state.value.reminder ?: return
        // The list is copied before the slot is replaced, so the previous reminder keeps its list;
        // position 2 of a seven-entry list swaps only the third day, and a position outside 0
        // until size throws IndexOutOfBoundsException.
        updateState { copy(reminder = reminder.copy(weekDays = reminder.weekDays.toMutableList().apply { set(position, weekDay) })) }
    }

    fun onUpdateReminderTime(reminderTime: ReminderTime) {
        // If no reminder is loaded it stays null and the time is dropped.
        updateState { copy(reminder = reminder?.copy(reminderTime = reminderTime)) }
    }

    fun onAddToCalendarChanged(isAddToCalendar: Boolean) {
        updateState { copy(isAddToCalendar = isAddToCalendar) }
    }

    fun deleteReminder(
        onSuccess: () -> Unit,
        shouldDeleteFromCalendar: Boolean
    ) {
        // Without a loaded reminder nothing happens, not even the Loading screen.
        val reminder = state.value.reminder ?: return
        // Stays the message when the reminder has no calendar event, since then no calendar step
        // runs.
        var toastMsgRes = R.string.error_deleting_sync_delete_fail_no_internet_message
        var isCalendarRemovedFail = false

        state.value = state.value.copy(screen = ScreenState.Loading)

        // The calendar step runs on the calling thread, before the coroutine, and only for
        // reminders linked to an event.
        reminder.calendarEventId?.let { calendarEventId ->
            if (!shouldDeleteFromCalendar) {
                toastMsgRes = R.string.sync_delete_skipped_message
            } else {
                // A result that is neither Success nor ErrorResult keeps the default message and
                // leaves the failure flag false.
                when (val calendarResult = calendarEventRemover.deleteEvent(eventId = calendarEventId)) {
                    is Result2.Success -> toastMsgRes = R.string.sync_delete_ok_message
                    is Result2.ErrorResult -> {
                        isCalendarRemovedFail = true
                        toastMsgRes = R.string.sync_delete_failed_internet_message
                    }
                    else -> {}
                }
            }
        }
        
        viewModelScope.launch {
            // True means the store deleted the reminder; false leads to the delete error screen.
            val hasMeaningfulContent = reminderDeleter.invoke(reminderId = reminder.reminderId)

            // The toast is shown only when calendar removal failed, though a message is set in
            // every case: event 5 with shouldDeleteFromCalendar true and a failed delete gives
            // isToShowToast true with the failed-internet message.
            state.value = state.value.copy(
                isToShowToast = isCalendarRemovedFail,
                toastMessageRes = toastMsgRes,
                primaryBottomSheetAction = {}
            )

            // On success the screen is not moved out of Loading here.
            if (hasMeaningfulContent) {
                onSuccess()
            } else {
                state.value = state.value.copy(screen = ScreenState.Error(UpdateOperation.Delete))
            }
        }
    }

    fun runIfNoUnsavedChanges(onSuccess: () -> Unit) {
        // Both must be non-null to compare; the reminders are compared with equals, so a changed
        // week day or time counts as a change.
        if (state.value.reminder != null && originalReminder != null) {
            val isDataChanged = state.value.reminder != originalReminder
            if (isDataChanged) {
                // The snackbar is shown instead of calling onSuccess.
                snackbarEvent.updateVisibility(true)
                return
            }
        }
        
        onSuccess()
    }

    fun updateReminder(
        onSuccess: () -> Unit,
        shouldUpdateCalendar: Boolean
    ) {
        // The calendar step sets this message and flag; whichever result branch runs below writes
        // them to state.
        var displayMessageResId = R.string.sync_reminder_success_message
        var isErrorSynced = false
        // Reassigned when the calendar step creates an event or clears the link, and that version
        // is what gets saved.
        var reminderData = state.value.reminder ?: return

        // Fixed before the coroutine and passed to the store as isTimeChanged; true only when the
        // reminder is on the calendar and the caller asked to update it.
        val shouldSync = state.value.isAddToCalendar.let { it && shouldUpdateCalendar }
        state.value = state.value.copy(screen = ScreenState.Loading, isToShowPermissionsBottomSheet = false)

        viewModelScope.launch {

            // isAddToCalendar is read again here, so a toggle between the call and this line
            // changes the branch but not shouldSync. With calendar on and no update requested, the
            // event is left untouched and only the store is written.
            if (state.value.isAddToCalendar && (!shouldUpdateCalendar)) {
                displayMessageResId = R.string.sync_activity_message
            } else {
                if (!state.value.isAddToCalendar) {
                    // Calendar off: the event is deleted only when shouldUpdateCalendar is true
                    // and its result is ignored, but the link is cleared either way, so the saved
                    // reminder holds no event id.
                    reminderData.calendarEventId?.let { calendarEventId ->
                        if (shouldUpdateCalendar) {
                            calendarEventRemover.deleteEvent(eventId = calendarEventId)
                        }
                    }
                    displayMessageResId = R.string.sync_reminder_success_message
                    reminderData = reminderData.copy(calendarEventId = null)
                } else if (reminderData.calendarEventId == null) {
                    // Calendar on with no linked event: if creation fails, the reminder is saved
                    // without an id, with isErrorSynced true, sync_alarm_error_message, and
                    // shouldSync still true.
                    val calendarRowId = reminderUpdater.createCalendarEvent(
                        reminder = reminderData
                    )
                    when (calendarRowId) {
                        is Result2.Success -> {
                            displayMessageResId = R.string.sync_alarm_success_message
                            // The saved reminder is the one the creator returned, not the edited
                            // one.
                            reminderData = calendarRowId.data
                        }
                        is Result2.ErrorResult -> {
                            isErrorSynced = true
                            displayMessageResId = R.string.sync_alarm_error_message
                        }
                        else -> {}
                    }
                } else {
                    // Calendar on with a linked event: the event is rewritten rather than
                    // recreated, and only the first component of the next slot is kept, as the
                    // start in milliseconds.
                    val (dateTimeInMillis) = ReminderRules.findNextReminderSlot(reminderData)
                    val rruleString = ReminderRules.buildWeeklyRule(reminderData.weekDays)
                    val eventValues = ContentValues().apply {
                        put(CalendarContract.Events.DTSTART, dateTimeInMillis)
                        // Start and rule are read in the device's current default zone.
                        put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                        put(CalendarContract.Events.RRULE, rruleString)
                    }

                    // Rewrite the existing calendar event in place
                    val updateResult = try {
                        // This branch runs only with a non-null id, so the 0L fallback is not
                        // reached.
                        val eventUri = ContentUris.withAppendedId(
                            CalendarContract.Events.CONTENT_URI,
                            reminderData.calendarEventId ?: 0L
                        )
                        // The count of updated rows is not checked, so only an exception marks the
                        // update as failed.
                        calendarEventWriter.context.contentResolver.update(eventUri, eventValues, null, null)
                        Result2.Success(Unit)
                    } catch (e: Exception) {
                        EventLogger.DEBUG_LOGGER.error("Error updating event in calendar", throwable = e)
                        ApiResultFallback
                    }
                    when (updateResult) {
                        is Result2.Success -> displayMessageResId = R.string.sync_alarm_success_message
                        is Result2.ErrorResult -> {
                            isErrorSynced = true
                            displayMessageResId = R.string.sync_alarm_error_message
                        }
                        else -> {}
                    }
                }
            }

            // The store save runs in every calendar branch, including after a calendar failure.
            val updateResult = reminderSaver.updateReminder(
                reminder = reminderData,
                isTimeChanged = shouldSync
            )
            val resultResponse = when (updateResult) {
                is Result2.Success -> try {
                    // The committed-session count is passed as badges achieved, and the number of
                    // days with reminders as the target.
                    val numBadgesAchieved = state.value.numOfCommittedSessions
                    // Only the first emission is taken; three days with reminders gives a target
                    // of 3. A value that is not a List throws and lands in the catch below.
                    val milestones = eventIdProvider.getDaysWithSessionReminder().first() as List<*>
                    val badgeResult = calendarSync.assignRemindersBadgeIfNeeded(
                        numBadgesAchieved,
                        milestones.size
                    )
                    // A badge error does not fail the update: toast data is written, then the
                    // caller continues unless the network was unavailable, which sends the user
                    // home.
                    if (badgeResult is Result2.ErrorResult) {
                        state.value = state.value.copy(
                            isToShowToast = isErrorSynced,
                            toastMessageRes = displayMessageResId,
                            primaryBottomSheetAction = {}
                        )
                        if (badgeResult is NetworkUnavailableResult) {
                            navigateTo(HomeDestination)
                        } else {
                            onSuccess()
                        }
                    }
                    // A badge result that is neither Success nor an error writes no toast and
                    // calls nothing.
                    if (badgeResult is Result2.Success) {
                        state.value = state.value.copy(
                            isToShowToast = isErrorSynced,
                            toastMessageRes = displayMessageResId,
                            primaryBottomSheetAction = {}
                        )
                        onSuccess()
                    }
                    // The badge outcome was handled above, so the save result becomes
                    // resultResponse.
                    updateResult
                } catch (e: Exception) {
                    // Exceptions from the flow read, cast, badge call or callbacks become
                    // ApiResultFallback, which then goes through the final check below.
                    getLogger().error("failed to map result: ${e.message}")
                    ApiResultFallback
                }
                else -> updateResult
            }
            
            // This catches save errors and exceptions thrown in the badge step; badge errors were handled above.
            if (resultResponse is Result2.ErrorResult) {
                // Toast data is written the same way as in the badge branches.
                state.value = state.value.copy(
                    isToShowToast = isErrorSynced,
                    toastMessageRes = displayMessageResId,
                    primaryBottomSheetAction = {}
                )
                // Network loss sends the user home and ApiResultFallback lets the caller continue;
                // any other error writes toast data only.
                if (resultResponse is NetworkUnavailableResult) {
                    navigateTo(HomeDestination)
                } else if (resultResponse is ApiResultFallback) {
                    onSuccess()
                }
            }
        }
    }

}
