/*
 * Writes one int into a shared MutableIntState from a value whose type depends on kind: the height
 * of a measured size for 0, a text layout's width for 1, and the value itself cast to Int
 * otherwise.
 */
package app.assessment.ui

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

class IntStateSetter(
    private val state: MutableIntState,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                state.intValue = (value as IntSize).height
            }
            1 -> {
                val layoutResult = value as TextLayoutResult
                // The width: the upper 32 bits of the packed size
                state.intValue = layoutResult.size.width
            }
            else -> {
                state.intValue = value as Int
            }
        }
    }
}
