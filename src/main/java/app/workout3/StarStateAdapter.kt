/*
 * A single callback whose behaviour is chosen by kind: 0 sets a graphics layer's alpha from the
 * state, 1 stores a boolean into the state, and any other value keeps the largest draw height
 * seen.
 */
package app.workout3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class StarStateAdapter(
    private val state: MutableState<Any>,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(e: Any) {
        when (kind) {
            0 -> {
                val scope = e as GraphicsLayerScope
                // Only the Boolean true gives full opacity; false or any non-Boolean value hides
                // the layer.
                val target = if (state.value == true) 1f else 0f
                scope.alpha = target
            }
            1 -> {
                val selected = e as Boolean
                state.value = selected
            }
            else -> {
                val scope = e as DrawScope
                // Low 32 bits of the packed value hold the float
                val adjustedOffset = with(scope) { size.height.toDp() }.value
                // State must already hold a Dp here or the cast throws; with 20.dp stored, a 24.dp
                // tall draw raises it to 24.dp.
                if (Dp(adjustedOffset) > (state.value as Dp)) {
                    state.value = Dp(adjustedOffset)
                }
            }
        }
    }
}
