/*
 * Collects reusable lazy-list item lambdas: shimmer placeholders for header, primary, secondary
 * and footer content, plus spacers.
 */
package ui.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import shimmer.ShimmerShape
import skeleton.ShimmerContents

object ItemComposables {
    /**
     * These are stored lambdas with a LazyItemScope receiver, so they can be passed directly as
     * the content of a lazy list item.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        ShimmerShape(content = ShimmerContents.header)
    }

    /**
     * spacer, spacer2, itemSpacer and spacer3 all draw the same VerticalSpace, but each is a
     * separate lambda, so editing one leaves the others unchanged.
     */
    val spacer: @Composable LazyItemScope.() -> Unit = {
        VerticalSpace()
    }

    val loadingItem2: @Composable LazyItemScope.() -> Unit = {
        ShimmerShape(content = ShimmerContents.primary)
    }

    val lineSpacer: @Composable LazyItemScope.() -> Unit = {
        LineSpace()
    }

    val spacer2: @Composable LazyItemScope.() -> Unit = {
        VerticalSpace()
    }

    val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        VerticalSpace()
    }

    val loadingItem3: @Composable LazyItemScope.() -> Unit = {
        ShimmerShape(content = ShimmerContents.secondary)
    }

    val spacer3: @Composable LazyItemScope.() -> Unit = {
        VerticalSpace()
    }

    val loadingItem4: @Composable LazyItemScope.() -> Unit = {
        ShimmerShape(content = ShimmerContents.footer)
    }
}
