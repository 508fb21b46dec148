/*
 * Fills a lazy list with exactly one item, which draws the whole reminders list through
 * RemindersListItem and passes every stored value straight through. Because only one item is
 * added, the list's contents are not split into separately composed lazy items.
 */
package app.reminders2

import androidx.compose.foundation.lazy.LazyListScope
import app.reminders.model.ReminderViewState
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption

class LazyColumnContent(
    val columnCount: Int,
    val items: List<Any>,
    val viewState: ReminderViewState,
    val itemContent: (Any?, Any?) -> Unit,
    val notifyTimeOption: NotifyMeTimeOption,
    val enabled: Boolean,
    val header: (Any?) -> Unit,
    val footer: (Any?) -> Unit,
    val trailer: (Any?) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            RemindersListItem(
                columnCount,
                items,
                viewState,
                itemContent,
                notifyTimeOption,
                enabled,
                header,
                footer,
                trailer
            )
        }
    }
}
