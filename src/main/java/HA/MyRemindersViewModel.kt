/*
 * Drives the reminders screen state from two flows. One counts how many days, up to a stored
 * maximum, still lack a session reminder and writes that count into the state. The other observes
 * all stored reminders and sets isLoading before the first emission, then clears it after each
 * one. Both are passed to stateInScope with viewModelScope, starting from an empty list and from
 * null.
 */
package HA

import androidx.lifecycle.viewModelScope
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.reminders.FeedbackSubmitter
import app.reminders.FlowWrapper
import app.reminders.JsonBuilder
import app.reminder.db.ReminderDao
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.stateInScope
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import notifications.NotificationStatus
import reminders.ReminderAnalytics

@HiltViewModel
class MyRemindersViewModel
@Inject
constructor(
    val notificationPermissions: NotificationStatus,
    private val reminderEvents: ReminderAnalytics,
    appSharedPreferences:
    MemberPreferences,
    builder: JsonBuilder,
    feedbackSubmitter: FeedbackSubmitter,
) : BaseStateViewModel<MyRemindersUiState>() {

    // Read once at construction, so a later change to the stored maximum does not alter the count.
    private val reminderDaysTarget = appSharedPreferences.maxReminderDays

    // Keeps the number of days still missing a reminder in the UI state.
    val daysWithSessionReminders =
            feedbackSubmitter
                .getDaysWithSessionReminder()
                .onEach { requests ->
                    val noRemindersCount = kotlin.math.max(
                        reminderDaysTarget - (requests as List<*>).size,
                        0,
                    )
                    state.value =
                        state.value.copy(
                            missingDaysWithReminders = noRemindersCount,
                        )
                }.stateInScope(
            viewModelScope,
            emptyList<Any?>(),
        )

    val reminders =
            FlowWrapper((builder.value as ReminderDao).observeAll(), 0)
                .onStart {
                    // Runs when collection starts, so the screen shows loading until the first
                    // reminder list arrives.
                    updateState { copy(isLoading = true) }
                }
                .onEach {
                    // Every emission, including later database updates, clears the loading flag.
                    updateState { copy(isLoading = false) }
                }.stateInScope(
            viewModelScope,
            null,
        )

    override val uiState: MyRemindersUiState get() = MyRemindersUiState()
}
