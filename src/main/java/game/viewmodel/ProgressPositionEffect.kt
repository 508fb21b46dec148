package game.viewmodel

import S0.B1_2
import S0.t0_2
import app.game.model.GameUiState
import app.exercise3.GameResourcesState
import design.dimens.RingDefaults
import ui.ball.CircleProgressState

internal class ProgressPositionEffect(
    private val positionState: t0_2<CircleProgressState?>,
    private val game: GameUiState,
    private val progress: B1_2<Float>,
    private val startColor: Long,
    private val endColor: Long,
    private val ringCount: Int,
    private val ringIndex: Int,
    private val style: GameResourcesState,
) {
    fun run() {
        positionState.value = if (game.targetCircleProgressPosition != null) {
            // Caps progress at 1. Values below 0 are not clamped.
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
            null
        }
    }
}
