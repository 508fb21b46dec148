package app.reminder.save

import app.flow.toStateFlow
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.reminder.model.ExpressionState
import app.reminder.model.ReminderInput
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
    private val appSharedPreferences: MemberPreferences,
    private val reminderRepository: AssignBadgeManager,
    private val reminderScheduler: CalendarEventCreator,
    private val dispatcherProvider: FeedbackSubmitter,
    private val reminderSettings: StoreSessionReminderSchedulersUseCase,
) : BaseStateViewModel<NewReminderUiState>() {

    private fun trackNoPermission(
        settings: Boolean = false,
        onlySaveReminder: Boolean = false,
    ) {
        // Both flags are sent as the strings "true" or "false".
        reminderEvents.tracker.logEventWithDefaults(
            name = "MA_reminders_no_permission",
            source = "Session Reminders",
            mapOf(
                "settings" to settings.toString(),
                "only_save_reminder" to onlySaveReminder.toString(),
            ),
        )
    }

    private fun updateReminderSettings(
        settings: Boolean = false,
        onlySaveReminder: Boolean = false,
        showPermissionDialog: ExpressionState? = null,
        reminder: ReminderInput? = null,
    ) {
        // settings takes precedence, so when both flags are true the onlySaveReminder branch is
        // skipped.
        if (settings) {
            appSharedPreferences.isNotificationSettingsEnabled = true
            updateState { copy(isLoading = true) }
        } else if (onlySaveReminder) {
            updateState { copy(permissionDialogVisible = false) }
        }

        // This runs on every call, so leaving either argument null clears that field.
        updateState {
            copy(
                permissionState = showPermissionDialog,
                pendingReminder = reminder,
            )
        }
    }

    private val sessionTimeFlow = MutableStateFlow("SESSION_TIME")

    /**
     * valueOf throws IllegalArgumentException for any string that is not exactly a
     * NotifyMeTimeOption constant name. The initial "SESSION_TIME" maps to the same option as the
     * fallback value below.
     */
    val notifyMeSelected = sessionTimeFlow
        .transform<String, String> { emit(it) }
        .map { NotifyMeTimeOption.valueOf(it) }
        .onEach { option ->
            updateState {
                // Only notifyMeOption changes; the rest of the current reminder is kept.
                copy(reminder = state.value.reminder.copy(notifyMeOption = option))
            }
        }
        .toStateFlow(viewModelScope, NotifyMeTimeOption.SESSION_TIME)

    // The loading flag stays on until the first list of schedulers arrives
    val daysWithSessionReminderSchedulers = dispatcherProvider.getFeedbackFlow()
        .onStart { updateState { copy(loading = true) } }
        .onEach { updateState { copy(loading = false) } }
        .toStateFlow(viewModelScope, emptyList())

    init {
        updateState { copy(isLoading = appSharedPreferences.isNotificationSettingsEnabled) }
    }

    override val uiState: NewReminderUiState
        get() = NewReminderUiState()
}
