/*
 * Copies the current sparkle size from a state value into the ball state on each run.
 */
package game.viewmodel

import androidx.compose.runtime.State
import ui.ball.BallState

internal class GetStarted(
    private val state: BallState,
    private val sparkleSize: State<Float>,
) {
    fun run() {
        state.sparkleSize = sparkleSize.value
    }
}
