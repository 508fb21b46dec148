package app.reminders.updatereminder

import com.talratix.guarda.domain.WeekDay
import kotlinx.coroutines.flow.first

/** Loads the reminder and the weekdays with session reminder schedulers into the UI state. */
suspend fun UpdateReminderViewModel.fetch() {

    // A missing reminderId falls back to -1; a null reminder shows an error whose retry repeats
    // Fetch.
    val reminder = settingsProvider.getSessionReminder(savedStateHandle["reminderId"] ?: -1)
    val eventIds = eventIdProvider.getDaysWithSessionReminder().first() as List<WeekDay>

    if (reminder == null) {
        stateHolder.value.value =
            (stateHolder.value.value as UpdateReminderUiState).copy(screen = ScreenState.Error(UpdateOperation.Fetch))
    } else {
        originalReminder = reminder.copy()
        updateState(showReminderContent(reminder, eventIds))
    }
}
