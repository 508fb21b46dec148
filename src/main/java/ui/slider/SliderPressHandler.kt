/*
 * Builds a slider press handler that, given a press offset, first shifts the value inside a
 * user-input mutation of the draggable state. It then emits a press interaction and a closing one
 * on the shared source. The change callback is read from its state at call time, so a swapped
 * callback applies without rebuilding the handler.
 */
package ui.slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import java.util.concurrent.CancellationException
import p0.d
import p0.r0_2
import r0.n_2
import slider.SliderDraggableState

internal class SliderPressHandler(
    val mutatorMutex: SliderDraggableState,
    val interactionSource: MutableInteractionSource,
    val onValueChangeState: MutableState<(Float) -> Unit>,
    val enabled: Boolean,
    val width: Float,
    val valueState: MutableFloatState
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {

        val wrapper: suspend r0_2.(Offset) -> Unit = { offset ->
            mutatorMutex.mutate(MutatePriority.UserInput) {
                // x coordinate unpacked from the high 32 bits of the press offset
                val x = Float.fromBits((offset.a shr 32).toInt())
                // When enabled the position is mirrored: width 100 and x 30 give 70, so the delta
                // passed is 70 minus the current value.
                a((if (enabled) width - x else x) - valueState.value)
            }

            val pressObj = n_2.b_2(offset)
            interactionSource.b(pressObj)
            val event = try {
                val accepted = h1()
                // Runs for both outcomes of the check above, before the closing interaction is
                // chosen.
                onValueChangeState.value.invoke(0f)
                if (accepted) {
                    n_2.c_2(pressObj)
                } else {
                    n_2.a_2(pressObj)
                }
            } catch (c: CancellationException) {
                // Cancellation closes the press with the same interaction as a rejected press.
                n_2.a_2(pressObj)
            }

            interactionSource.b(event)
        }
        d(null, wrapper, null)
    }
}
