/*
 * Item content for the wheel's lazy list. Each entry gets vertical padding and itemHeight, plus a
 * remembered SelectorItemClick for its index. It is drawn by SelectorWheelItem with its label and
 * its distance from the selected index. Only index is tracked in changed; the constructor values
 * are read directly.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.composables

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import modifiers.clickableItem

import kotlin.jvm.functions.Function0

/**
 * A single wheel entry; clicking it scrolls the list to that entry.
 */
class ToggleItemContent(
    val itemHeight: Float,
    val selectedIndex: State<*>,
    val toggles: List<*>,
    val coroutineScope: CoroutineScope,
    val listState: LazyListState
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int): Unit {
        var dirty = changed
        // Only index has a dirty group: 32 when it differs from the last pass, 16 when not.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
            val verticalPadding = Dimens.itemVerticalPadding
            val modifier = Modifier.padding(vertical = verticalPadding).height(itemHeight)
            val coroutineScope = this.coroutineScope
            val scopeChanged = composer.changed(coroutineScope)
            val listState = this.listState
            // The click object is rebuilt when coroutineScope, the listState instance or the index
            // changed, so it does not keep an outdated index.
            val invalid = scopeChanged or composer.changedInstance(listState) or ((dirty and 0x70) == 32)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = SelectorItemClick(coroutineScope, listState, index)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickableModifier = clickableItem(modifier, null, false, null, onClick as Function0<Unit>, composer, 7)
            // Distance from the selection: index 5 with selectedIndex 3 gives 2, and index 1 also
            // gives 2.
            SelectorWheelItem(
                Math.abs(index - (selectedIndex.value as Number).toInt()),
                0,
                composer,
                clickableModifier,
                toggles[index] as String
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
