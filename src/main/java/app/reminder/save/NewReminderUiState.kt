/*
 * Holds what the new-reminder screen renders: loading flags, the reminder being edited, calendar
 * and toast flags, and two bottom-sheet callbacks; changes are made through copy.
 */
package app.reminder.save

import com.talratix.guarda.R
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption
import java.util.Calendar
import reminders2.Reminder
import reminders2.ReminderTime
import reminders2.WeekDayToggles
import uistate.UiState

data class NewReminderUiState(
    val isLoading: Boolean,
    val syncRemindersLoading: Boolean,
    val numOfCommittedSessions: Int,
    val reminder: Reminder,
    val hasAskedCalendarPermission: Boolean,
    val isAddToCalendar: Boolean,
    val isToShowPermissionsBottomSheet: Boolean,
    val isToShowToast: Boolean,
    val isErrorToast: Boolean,
    val toastMessageRes: Int,
    val primaryBottomSheetAction: () -> Unit,
    val secondaryBottomSheetAction: () -> Unit,
) : UiState() {
    /**
     * The no-argument form starts with isAddToCalendar true, every other flag false, zero
     * sessions, no-op actions, and a reminder stamped with the time the state is built.
     */
    constructor() : this(
        false,
        false,
        0,
        Reminder(
            0,
            WeekDayToggles.defaultToggles,
            ReminderTime.DEFAULT,
            NotifyMeTimeOption.SESSION_TIME,
            Calendar.getInstance().time,
            null
        ),
        false,
        true,
        false,
        false,
        false,
        R.string.reminders_back_toast_message,
        {},
        {},
    )
}
