/*
 * Renders one row of the audio option list. It first records whether the row's scope or index
 * changed. When the row must be redrawn, it picks the row's enabled state and opacity and hands a
 * remembered click action to ItemContent. The click action sits in the composer slot and is
 * rebuilt only when the callback or the item changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.enrollment.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.activity3.AudioOption

class LazyItemContent(
        private val items: List<AudioOption.WithAudio>,
        private val isAnswered: Boolean,
        private val highlightedOption: AudioOption?,
        private val onSelect: (AudioOption) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
            scope: LazyItemScope,
            index: Int,
            composer: Composer,
            changed: Int
    ) {
        // Values 4 and 2 mark the scope as changed or unchanged, and 32 and 16 do the same for the
        // index, unless the caller already set those bits.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Masked with 147, the flags equal 146 only when scope and index both read unchanged, so
        // any change forces the body to run.
        if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
            val item = items.get(index)
            composer.startReplaceGroup(-2140628093)
            val isEnabled = !isAnswered

            // Answered lists dim every item; otherwise only items other than the highlighted one are dimmed.
            val alpha = if (!isAnswered) {
                val highlightedOptionVal = highlightedOption
                if (highlightedOptionVal == null || highlightedOptionVal == item) 1f else 0.5f
            } else {
                0.5f
            }

            // The non-short-circuit or makes both checks run every time, which keeps their slot
            // positions stable between passes.
            val invalid = composer.changed(onSelect) or composer.changedInstance(item)
            var onClick = composer.rememberedValue()
            if (invalid || onClick == Composer.Empty) {
                onClick = SelectItemAction(onSelect, item)
                composer.updateRememberedValue(onClick)
            }

            ItemContent(
                    null,
                    item,
                    isEnabled,
                    alpha,
                    onClick as () -> Unit,
                    composer,
                    0,
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
