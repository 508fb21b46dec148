/*
 * A lazy-list item that draws a shimmer placeholder from ProductSkuUpdater.subheader;
 * ItemComposableSingletons uses it as its second item.
 */
package app.form2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.skeleton.ProductSkuUpdater
import app.ui.shimmer.shimmer

// Second item content
internal class SecondItemContent {
    @Composable
    operator fun LazyItemScope.invoke() {
        shimmer(
            content = ProductSkuUpdater.subheader
        )
    }
}
