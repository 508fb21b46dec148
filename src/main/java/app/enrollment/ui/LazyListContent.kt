/*
 * Fills a lazy list with one row per audio option, each drawn by LazyItemContent with the same
 * answered state, highlight and callback, then appends the bottom spacer.
 */
package app.enrollment.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.common.itemSpacer
import app.activity3.AudioOption
import app.ui.list.ListDimens

class LazyListContent(
        private val items: List<AudioOption.WithAudio>,
        private val isAnswered: Boolean,
        private val highlightedOption: AudioOption?,
        private val onSelect: (AudioOption) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val list = items
        // The key is null, so rows are keyed by position; the row content is wrapped in a
        // composable lambda with a fixed key.
        p1.items(
                list.size,
                null,
                ListItemKeyLambda(list),
                composableLambdaInstance(
                        802480018,
                        true,
                        LazyItemContent(list, isAnswered, highlightedOption, onSelect),
                ),
        )
        p1.itemSpacer(ListDimens.listBottomSpacing)
    }
}
