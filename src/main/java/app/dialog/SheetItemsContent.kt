/*
 * Builds a lazy list body with one title row from SheetTitleItem, then one row per entry of items,
 * each drawn by SheetItemRenderer.
 */
package app.dialog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class SheetItemsContent(
    private val items: List<Any?>,
    private val title: String,
    private val titleColor: Color,
    private val titleStyle: TextStyle,
    private val content: @Composable (Any?) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            SheetTitleItem(title, titleColor, titleStyle).invoke()
        }

        // An empty list yields only the title row; a new renderer object is created for each row
        // as it is composed.
        val count = items.size
        lazyListScope.items(
            count = count,
            itemContent = { index -> SheetItemRenderer(items, content).invoke(index) }
        )
    }
}
