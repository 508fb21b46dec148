/*
 * Keeps the state of the screen where a new reminder is made, and saves that reminder. Each pick
 * on the screen (week days, time, notify-me option, add-to-calendar) changes the state through
 * updateState, and init fills in the committed-session count and the calendar-permission flag from
 * preferences. A notify-me pick is stored as a name in sessionTimeFlow, turned back into an enum
 * and copied into the reminder. A second flow keeps the loading flag on until the first list of
 * scheduled days arrives. saveReminder marks the screen as syncing, then runs the save in
 * viewModelScope.
 */
package app.reminder.save

import android.content.Context
import app.reminders2.MultiActionRunner
import com.talratix.guarda.R
import extensions.stateInScope as toStateFlow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import reminders2.ReminderTime
import reminders2.WeekDayToggle
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.reminders.CalendarEventCreator
import app.reminders.FeedbackSubmitter
import app.reminders.StoreSessionReminderSchedulersUseCase
import badges.assign.AssignBadgeManager
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import androidx.lifecycle.viewModelScope
import reminders.ReminderAnalytics

@HiltViewModel
class NewReminderViewModel @Inject constructor(
    private val reminderEvents: ReminderAnalytics,
    val appSharedPreferences: MemberPreferences,
    val reminderRepository: AssignBadgeManager,
    val reminderScheduler: CalendarEventCreator,
    val dispatcherProvider: FeedbackSubmitter,
    val reminderSettings: StoreSessionReminderSchedulersUseCase,
) : BaseStateViewModel<NewReminderUiState>() {

    /**
     * Both flags are sent as the strings "true" or "false", and each is "false" when the caller
     * leaves it out.
     */
    private fun trackNoPermission(
        settings: Boolean = false,
        onlySaveReminder: Boolean = false,
    ) {
        reminderEvents.analyticsTracker.logEventWithDefaults(
            eventName = "MA_reminders_no_permission",
            category = "Session Reminders",
            mapOf(
                "settings" to settings.toString(),
                "only_save_reminder" to onlySaveReminder.toString(),
            ),
        )
    }

    /**
     * The start value must be the name of a NotifyMeTimeOption constant, because valueOf below
     * throws on any other string.
     */
    private val sessionTimeFlow = MutableStateFlow("SESSION_TIME")

    val notifyMeSelected = sessionTimeFlow
        .transform<String, String> { emit(it) }
        .map { NotifyMeTimeOption.valueOf(it) }
        .onEach { option ->
            updateState {
                // Each option that is emitted, the first one included, is written into the
                // reminder held in state.
                copy(reminder = state.value.reminder.copy(notifyMeOption = option))
            }
        }
        .toStateFlow(viewModelScope, NotifyMeTimeOption.SESSION_TIME)

    // The loading flag stays on until the first list of schedulers arrives
    val daysWithSessionReminderSchedulers = dispatcherProvider.getDaysWithSessionReminder()
        .onStart { updateState { copy(isLoading = true) } }
        .onEach { updateState { copy(isLoading = false) } }
        .toStateFlow(viewModelScope, emptyList<Any?>())

    /**
     * This runs after the property initializers above, so the stored preference values are set on
     * top of the default state.
     */
    init {
        updateState {
            copy(
                numOfCommittedSessions = appSharedPreferences.maxReminderDays,
                hasAskedCalendarPermission = appSharedPreferences.hasAskedCalendarPermission,
            )
        }
    }

    override val uiState: NewReminderUiState
        get() = NewReminderUiState()

    /** The day at [position] of the reminder's week takes [weekDay]'s selection. */
    fun onUpdateWeekDays(position: Int, weekDay: WeekDayToggle) {
        // position must be from 0 to weekDays.size - 1, or set throws; for example, position 2
        // replaces the third day. The list is copied first, so the old state's list is left as it
        // was.
        updateState { copy(reminder = reminder.copy(weekDays = reminder.weekDays.toMutableList().apply { set(position, weekDay) })) }
    }

    fun onUpdateReminderTime(reminderTime: ReminderTime) {
        updateState { copy(reminder = reminder.copy(reminderTime = reminderTime)) }
    }

    /**
     * Shows or hides the calendar permissions' sheet; shown, the sheet's own action (the screen's
     * sheet state) runs.
     */
    fun updatePermissionsBottomSheetVisibility(showPermissionsBottomSheet: Boolean) {
        // Only the visibility flag is passed here; both callback slots are null.
        updateState(BottomSheetStateUpdater(showPermissionsBottomSheet, null, this, null))
        // The action is read after the update, so it is the one stored by the other overload.
        if (showPermissionsBottomSheet) state.value.primaryBottomSheetAction()
    }

    /** Keeps the screen's sheet action and the save that follows a granted permission. */
    fun updatePermissionsBottomSheetVisibility(showPermissionBottomSheet: () -> Unit, goBackOnSuccess: () -> Unit) {
        // The current visibility is kept, and only the two callbacks are replaced.
        updateState(BottomSheetStateUpdater(state.value.isToShowPermissionsBottomSheet, showPermissionBottomSheet, this, goBackOnSuccess))
    }

    /** The notify-me option picked on its screen: the reminder's alerts come that long before its time. */
    fun onNotifyMeOptionSelected(option: NotifyMeTimeOption) {
        // Only the name is stored here; notifyMeSelected maps it back to the enum and puts it into
        // the reminder.
        sessionTimeFlow.value = option.name
    }

    fun onAddToCalendarChanged(isAddToCalendar: Boolean) {
        updateState { copy(isAddToCalendar = isAddToCalendar) }
    }

    /**
     * Keeps the reminder (its alarms set, the backend told) and, once kept, tells the app's screens
     * (the pending actions and calendars' broadcast) and runs [navigationAction].
     */
    fun saveReminder(context: Context, addToCalendar: Boolean, navigationAction: () -> Unit) {
        // These flags are set before the coroutine starts, so the screen shows syncing at once.
        updateState { copy(syncRemindersLoading = true, isAddToCalendar = addToCalendar) }
        viewModelScope.launch {
            // The toast message id goes in an IntRef, the BooleanRef starts as false, and
            // addToCalendar is passed twice.
            saveReminderSuspend(IntRef().apply { element = R.string.reminders_back_toast_message }, BooleanRef(),
                addToCalendar, addToCalendar, MultiActionRunner(0, context, navigationAction))
        }
    }
}
