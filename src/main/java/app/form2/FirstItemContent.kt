/*
 * A lazy-list item that draws a shimmer placeholder from ProductSkuUpdater.header;
 * ItemComposableSingletons uses it as its first item.
 */
package app.form2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.skeleton.ProductSkuUpdater
import app.ui.shimmer.shimmer

// First item content
internal class FirstItemContent {
    @Composable
    operator fun LazyItemScope.invoke() {
        shimmer(
            content = ProductSkuUpdater.header
        )
    }
}
