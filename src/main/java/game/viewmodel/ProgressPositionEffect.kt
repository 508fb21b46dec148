/*
 * Builds the target ring's drawing state from the progress value and colours while the game has a
 * target circle position, and clears it otherwise. The sparkle mark point is shown only once a
 * non-pelvic count has happened.
 */
package game.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.game.model.GameUiState
import app.exercise3.GameResourcesState
import design.dimens.RingDefaults
import ui.ball.CircleProgressState

internal class ProgressPositionEffect(
    private val positionState: MutableState<CircleProgressState?>,
    private val game: GameUiState,
    private val progress: State<Float>,
    private val startColor: Long,
    private val endColor: Long,
    private val ringCount: Int,
    private val ringIndex: Int,
    private val style: GameResourcesState,
) {
    fun run() {
        positionState.value = if (game.targetCircleProgressPosition != null) {
            // Progress is capped at 1, so 1.3 draws a full ring, while values below zero pass
            // through unchanged.
            val p = progress.value.let { if (it > 1.0f) 1.0f else it }
            CircleProgressState(
                progressLevel = p,
                startColor = startColor,
                endColor = endColor,
                ringCount = ringCount,
                ringOrder = ringIndex,
                strokeWidth = RingDefaults.strokeWidth,
                markPoint = style.ballSparkles.takeIf { game.hasNonPelvicCounted },
            )
        } else {
            // Null clears the ring when no target position is set.
            null
        }
    }
}
