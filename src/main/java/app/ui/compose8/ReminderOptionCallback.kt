/*
 * Handles a tap on an option chip. It always stores the option's key as the selection first, so
 * the card locks right away. It then either opens the custom date dialog or reports the schedule
 * at once.
 */
package app.ui.compose8

import androidx.compose.runtime.MutableState
import app.chat.domain.ChatItem

internal class ReminderOptionCallback(
    private val selectedOptionState: MutableState<String?>,
    private val customDialogVisibleState: MutableState<Boolean>,
    private val onOptionSelected: (ChatItem.ReminderSchedule) -> Unit,
    private val repeatEnabledState: MutableState<Boolean>,
    private val action: ChatItem.ReminderSchedule
) : (ChatItem.ReminderScheduleOption) -> Unit {
    override fun invoke(option: ChatItem.ReminderScheduleOption) {
        selectedOptionState.value = option.key

        // For "custom", onOptionSelected is called only once ReminderCustomDateCallback gets a
        // date from the dialog.
        if (option.key == "custom") {
                customDialogVisibleState.value = true
        }
        else {
            // The copy keeps the action's existing reminderTime.
            onOptionSelected(
                action.copy(
                    isCalendarEnabled= repeatEnabledState.value,
                    selectedOption= option.key
                )
            )
        }
    }
}
