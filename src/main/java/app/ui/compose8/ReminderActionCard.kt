/*
 * Draws a reminder card for a ChatItem.ReminderSchedule, made of a repeat toggle, a list of option
 * chips and a date-time picker dialog used by the "custom" option. Local Compose state holds the
 * chosen option key, the repeat flag, whether the dialog is showing and the formatted custom date
 * text. ReminderOptionCallback and ReminderCustomDateCallback write to this state and report the
 * chosen schedule through onOptionSelected, each time copying the current repeat flag into it.
 * Once an option key is set, the toggle and every chip are disabled.
 */
package app.ui.compose8

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.chat.domain.ChatItem
import app.ui.dimens11.Dimens
import ui.utils.formatDateTime
import app.ui.dialogs.is24HourFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@Composable
fun ReminderActionCard(
    modifier: Modifier = Modifier,
    action: ChatItem.ReminderSchedule,
    onOptionSelected: (ChatItem.ReminderSchedule) -> Unit
) {
    val reminderTime = action.reminderTime
    val repeatEnabled = action.isCalendarEnabled
    val selectedOption = action.selectedOption

    // Keyed on the incoming selectedOption, so a new value from action replaces the local choice,
    // while a chip click keeps its value across recompositions.
    val selectedOptionState =
        remember(selectedOption) { mutableStateOf(selectedOption) }

    // Keyed the same way, so a changed isCalendarEnabled on action overrides any local toggling.
    val repeatEnabledState =
        remember(repeatEnabled) { mutableStateOf(repeatEnabled) }

    // Not keyed on action, so the dialog's visibility is left as it is when the action changes.
    val customDialogVisibleState =
        remember { mutableStateOf(false) }

    val use24Hour = is24HourFormat()
    // Turns the stored UTC timestamp into display text, so a reopened card shows the saved custom
    // date on the custom chip; a null reminderTime gives null, and the chip keeps its own label
    // and bell icon.
    val customDateTextState = remember(reminderTime) {
        mutableStateOf(
            reminderTime?.let {
                // A string that does not match the pattern throws during parsing; runCatching
                // turns that into null rather than a crash.
                runCatching {
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        Locale.getDefault()
                    ).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it)?.let { d ->
                        formatDateTime(d, use24Hour)
                    }
                }.getOrNull()
            }
        )
    }

    // Once an option is chosen, the card's controls are locked
    val hasReminder = selectedOptionState.value != null

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.sizeEight,
                top = Dimens.sizeSixteen,
                end = Dimens.sizeEight,
                bottom = Dimens.sizeEight
            ),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingTinyAlias)
    ) {

        // Repeat Toggle

        ReminderToggle(
            enabled = !hasReminder,
            checked = repeatEnabledState.value,
            onCheckedChange = { checked ->
                repeatEnabledState.value = checked
            }

        )


        // Reminder Options

        ReminderOptionList(
            action, selectedOptionState.value,
            hasReminder, customDateTextState.value,
            ReminderOptionCallback(selectedOptionState,
                customDialogVisibleState, onOptionSelected, repeatEnabledState, action)
        )
    }


    // Custom Date Picker Dialog

    ReminderDateTimePicker(
        customDialogVisibleState.value,
        false,
        ReminderCustomDateCallback(customDialogVisibleState, customDateTextState, onOptionSelected, repeatEnabledState, action),
        { customDialogVisibleState.value = false }
    )
}
