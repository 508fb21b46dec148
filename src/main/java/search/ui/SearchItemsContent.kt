/*
 * Row content for the two banner rows that SearchLazyContent adds through ITEMS_LAMBDA; every row
 * draws the same SearchFooterButton whatever its index, unless the composer lets it skip.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class SearchItemsContent : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 129) != 128, changed and 1)) {
            SearchFooterButton(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
