/*
 * Fills a lazy list in a fixed order. First comes a ChatHeaderItem built from title, onAction and
 * showHeader, then a PaddedHeaderItem built from the enabled flag, the four paddings and subtitle.
 * One entry follows per element of items, and the shared ScreenLambdas.listFooter comes last. Each
 * item body is wrapped in a ComposableLambda with its own key.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import app.schedule.WeekDayPlan
/** Items of the plan list: header, summary, one entry per day and a footer. */
class ListContentLambda(
    @JvmField val items: List<WeekDayPlan>,
    @JvmField val title: String,
    @JvmField val showHeader: Boolean,
    @JvmField val onAction: () -> Unit,
    @JvmField val isEnabled: Boolean,
    @JvmField val subtitle: String,
    @JvmField val paddingStart: Int,
    @JvmField val paddingTop: Int,
    @JvmField val paddingEnd: Int,
    @JvmField val paddingBottom: Int,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val lazyColumn = o as LazyListScope
        // showHeader becomes the header's isSelected, so it picks which subtitle string the header
        // shows.
        val header = ChatHeaderItem(title, onAction, showHeader)
        LazyListScope.a(lazyColumn, null, ComposableLambda(-785782253, header, true), 3)
        val summary = PaddedHeaderItem(isEnabled, paddingStart, paddingTop, paddingEnd, paddingBottom, subtitle)
        LazyListScope.a(lazyColumn, null, ComposableLambda(773111996, summary, true), 3)
        val itemsProvider = items
        val size = itemsProvider.size
        val contentType = ItemLookup(itemsProvider)
        val itemContent = ItemContent(itemsProvider)
        lazyColumn.e(size, null, contentType, ComposableLambda(802480018, itemContent, true))
        LazyListScope.a(lazyColumn, null, ScreenLambdas.listFooter, 3)
        return Unit
    }
}
