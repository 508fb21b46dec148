/*
 * Fills a lazy list in a fixed order: a spacer of the given spacing, the header, the body, a
 * sizeEight spacer, five repeated items, then a sizeSixteen spacer.
 */
package app.compose.lambda

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens

class SpacedLazyListContent(val spacing: Dp) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope): Unit = p1.run {
        itemSpacer(spacing = spacing)

        item(content = ComposableLambdas.headerLambda)

        item(content = ComposableLambdas.bodyLambda)

        itemSpacer(spacing = Dimens.sizeEight)

        items(
            count = 5,
            itemContent = ComposableLambdas.itemsLambda
        )

        itemSpacer(spacing = Dimens.sizeSixteen)
    }
}
