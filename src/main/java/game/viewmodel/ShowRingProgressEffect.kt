/*
 * Builds the calibration ring's drawing state from progress and colours while a calibration circle
 * position exists, and sets it to null otherwise.
 */
package game.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.game.model.GameUiState
import design.dimens.RingDefaults
import ui.ball.CircleProgressState

internal class ShowRingProgressEffect(
    private val resultState: MutableState<CircleProgressState?>,
    private val game: GameUiState,
    private val progress: State<Float>,
    private val startColor: Long,
    private val endColor: Long,
    private val ringCount: Int,
    private val ringIndex: Int,
) {
    fun run() {
        resultState.value = if (game.calibrationCircleProgressPosition != null) {
            // Unlike the target ring, progress passes through uncapped and no mark point is ever
            // drawn.
            CircleProgressState(
                progressLevel = progress.value,
                startColor = startColor,
                endColor = endColor,
                ringCount = ringCount,
                ringOrder = ringIndex,
                strokeWidth = RingDefaults.strokeWidth,
                markPoint = null,
            )
        } else {
            null
        }
    }
}
