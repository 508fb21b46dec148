/*
 * Writes a callback argument into a shared MutableState. Index 0 stores whether a FocusState is
 * focused and 1 stores a DpSize. Any other index stores a DrawScope's pixel size converted to
 * DpSize with that scope's density.
 */
package app.form2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.DpSize

private class FocusStateLambda(private val state: MutableState<Any?>, private val index: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> state.value = (p1 as FocusState).isFocused
            1 -> state.value = p1 as DpSize
            else -> state.value = with(p1 as DrawScope) { size.toDpSize() }
        }
    }
}
