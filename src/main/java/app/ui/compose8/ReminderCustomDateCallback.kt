/*
 * Receives the custom date picker's result: it hides the dialog, puts displayText on the custom
 * chip, and reports a copy of action with reminderTime set to apiDate, selectedOption set to
 * "custom" and the current repeat flag.
 */
package app.ui.compose8

import androidx.compose.runtime.MutableState
import app.chat.domain.ChatItem

internal class ReminderCustomDateCallback(
    private val customDialogVisibleState: MutableState<Boolean>,
    private val customDateTextState: MutableState<String?>,
    private val onOptionSelected: (ChatItem.ReminderSchedule) -> Unit,
    private val repeatEnabledState: MutableState<Boolean>,
    private val action: ChatItem.ReminderSchedule
) : (String, String) -> Unit {
    override fun invoke(displayText: String, apiDate: String) {
        customDialogVisibleState.value = false
        customDateTextState.value=displayText
        // copy keeps every other field of the original action unchanged.
        onOptionSelected(
            action.copy(
                isCalendarEnabled= repeatEnabledState.value,
                reminderTime= apiDate,
                selectedOption= "custom"
            )
        )
    }
}
