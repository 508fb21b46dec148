/*
 * HoldGestureHandler is a pointer input handler for the hold button that hands its pointer scope
 * and three callbacks built from shared press and progress state to L_2.e. It is created and
 * remembered by HoldProgressButton.
 */
package app.player.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.question.ui.ScreenLambda
import p0.L_2

internal class HoldGestureHandler(
    private val pressed: MutableState<Boolean>,
    private val onRelease: () -> Unit,
    private val onProgressEnd: (Float) -> Unit,
    private val progressState: MutableFloatState,
    private val onProgressStart: (Float) -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The first callback sets pressed and calls onRelease, and the second reports
        // progressState's value to onProgressEnd and then clears pressed.
        L_2.e(
            this,
            ActionDispatcher(0, pressed, onRelease),
            ReactionAction(onProgressEnd, progressState, pressed, 0),
            ScreenLambda(this, progressState, onProgressStart, 1),
        )
    }
}
