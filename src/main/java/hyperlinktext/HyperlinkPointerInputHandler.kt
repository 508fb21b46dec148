/*
 * Turns pointer input into tap, long-press and press callbacks through detectTapGestures. Presses
 * are forwarded to the interaction source as press and release events for the indication to
 * observe. Taps are converted to a character index through the most recent layout. Long presses
 * pass the raw position straight to onLongClick.
 */
package hyperlinktext

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextLayoutResult

class HyperlinkPointerInputHandler(
    val onLongClick: (Offset) -> Unit,
    private val interactionSource: MutableInteractionSource,
    private val layoutResult: MutableState<TextLayoutResult?>,
    val onClick: (Pair<Int, Offset>) -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onLongPress = onLongClick,
            onPress = {
                HyperlinkPressIndicator(
                    interactionSource = interactionSource
                ).invoke(this@detectTapGestures, it)
            },
            onTap = {
                layoutResult.value?.getOffsetForPosition(it)?.let { index ->
                    onClick(Pair(index, it))
                }
            }
        )
    }

    // Emits a press on touch down and its release once the pointer is lifted
    private class HyperlinkPressIndicator(private val interactionSource: MutableInteractionSource) {
        suspend fun invoke(pointerScope: PressGestureScope, position: Offset) {
            val pressInteraction = PressInteraction.Press(position)
            interactionSource.emit(pressInteraction)
            // Suspends until the pointer lifts or the gesture is cancelled; Release is emitted
            // either way, so every Press gets a matching Release.
            pointerScope.tryAwaitRelease()
            interactionSource.emit(PressInteraction.Release(pressInteraction))
        }
    }
}
