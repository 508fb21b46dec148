/*
 * Fills a lazy list in two runs: one indexed item per entry of items, drawn by WeekDayItem, then
 * itemCount single items drawn by WeekDaysItem with their loop index; both renderers get the
 * combined count.
 */
package app.reminders.nav

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

class LazyRowItemsContent(val items: List<DayOption>, val itemCount: Int) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
    // Combined count of both runs, e.g. 7 entries plus 2 extra items gives 9.
    val size = items.size + itemCount
    val itemsIndexed = items.size
    scope.items(itemsIndexed, null, ItemContentType(items, 0), composableLambdaInstance(2039820996, true,
     WeekDayItem(items, size)) as @Composable LazyItemScope.(Int) -> Unit)
    val itemCount = this.itemCount
    for (index in 0 until itemCount) {
        scope.item(content = composableLambdaInstance(1452882555, true,
         WeekDaysItem(index, size, items)) as @Composable LazyItemScope.() -> Unit)
    }
}
}
