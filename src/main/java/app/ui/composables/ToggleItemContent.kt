package app.ui.composables

import S0.B1_2

import app.ui.dimens11.Dimens
import modifiers.clickableItem

import kotlin.jvm.functions.Function0

import t0.E0_2

/**
 * A single wheel entry; clicking it scrolls the list to that entry.
 */
class ToggleItemContent(
    val itemHeight: Float,
    val selectedIndex: B1_2<*>,
    val toggles: List<*>,
    val coroutineScope: rL.D_2,
    val listState: v0.F_2
) : iK.q_2<v0.f_2, Int, S0.o, Int, SJ.F_2> {

    override fun invoke(itemScope: v0.f_2, index: Int, composer: S0.o, changed: Int): SJ.F_2 {
        var dirty = changed
        // Without caller info in bits 0x30, index is compared here: 32 if it changed, 16 if not.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.e(index)) 32 else 16
        }
        if (composer.r(dirty and 1, (dirty and 0x91) != 144)) {
            val verticalPadding = Dimens.itemVerticalPadding
            val modifier = E0_2.f(t0.q0_2.h(h1.k_2.a_2.a, 0.0f, verticalPadding, 1), itemHeight)
            val coroutineScope = this.coroutineScope
            val scopeChanged = composer.C(coroutineScope)
            val listState = this.listState
            // (dirty and 0x70) == 32 means index changed, so the handler is rebuilt to scroll to
            // the new position.
            val invalid = scopeChanged or composer.O(listState) or ((dirty and 0x70) == 32)
            var onClick = composer.z()
            if (invalid || onClick === S0.o.a_2.a) {
                onClick = SelectorItemClick(coroutineScope, listState, index)
                composer.s(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickableModifier = clickableItem(modifier, null, false, null, onClick as Function0<SJ.F_2>, composer, 7)
            // The first argument is the distance from the selection; index 5 with selectedIndex 3
            // gives 2, and so does index 1. Every toggles entry must be a String.
            SelectorWheelItem(
                Math.abs(index - (selectedIndex.value as Number).toInt()),
                0,
                composer,
                clickableModifier,
                toggles[index] as String
            )
        } else {
            composer.H()
        }
        return SJ.F_2.a
    }
}
