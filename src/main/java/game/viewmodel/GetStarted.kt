package game.viewmodel

import S0.B1_2
import ui.ball.BallState

internal class GetStarted(
    private val state: BallState,
    private val sparkleSize: B1_2<Float>,
) {
    fun run() {
        // Copies the current value once; later changes apply only when run is called again.
        state.sparkleSize = sparkleSize.value
    }
}
