package app.reminders2

import reminders2.Reminder
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption

/**
 * A new ReminderListItem is built on every invoke from the values captured here.
 */
class ReminderListContent(
    val columnCount: Int,
    val items: List<*>,
    val state: Reminder,
    val onChange: (Any?, Any?) -> Unit,
    val selectedOption: NotifyMeTimeOption,
    val enabled: Boolean,
    val onSelect: (NotifyMeTimeOption) -> Unit,
    val onDismiss: (Any?) -> Unit,
    val onConfirm: (Any?) -> Unit,
) : (v0.C_2) -> Unit {
    override fun invoke(scope: v0.C_2) {
        val item = ReminderListItem(
            columnCount,
            items,
            state,
            onChange,
            selectedOption,
            enabled,
            onSelect,
            onDismiss,
            onConfirm,
        )
        v0.C_2.a(scope, null, a1.i_2(72942853, item, true), 3)
    }
}
