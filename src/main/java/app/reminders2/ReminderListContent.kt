/*
 * Adds one item to a lazy list, and that item's content is a ReminderListItem built from all nine
 * constructor values, passed on unchanged. Each invoke creates a fresh ReminderListItem inside a
 * ComposableLambda, so these fields only carry the caller's values down to the item.
 */
package app.reminders2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import reminders2.Reminder
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption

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
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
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
        LazyListScope.a(scope, null, ComposableLambda(72942853, item, true), 3)
    }
}
