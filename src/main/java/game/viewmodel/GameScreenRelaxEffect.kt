/*
 * Sets the ball's relax-point callback and, when session configs exist, fits a straight line that
 * maps sensor input onto ball height. The line runs from the contraction start point at height
 * zero to the given index at a relax height. Its intercept and slope become the ball's sensor
 * offset and scale.
 */
package game.viewmodel

import app.exercise3.TargetState
import app.game.model.GameUiState
import app.session.calibration.MainGameConfigs
import linearequation.LinearEquation
import ui.ball.BallState

internal class GameScreenRelaxEffect(
    private val state: BallState,
    private val relaxPointListener: TargetState,
    private val session: MainGameConfigs?,
    private val game: GameUiState,
    private val relaxEnabled: Boolean,
    private val index: Int,
    private val durationTenths: Int,
) {
    fun run() {
        state.onAgilityRelaxPointAchieved = RelaxPointCallback(relaxPointListener)

        // The callback is set even without configs; only the sensor mapping needs them.
        if (session == null) return
        // Strength exercises with relax on use level 3's normalized value, or 0.15 if there is no
        // level 3. Other exercises turn tenths into a fraction, so 7 gives 0.7.
        val relaxY = if (game.isStrengthExercise && relaxEnabled) {
            session.strengthLevels.firstOrNull { it.levelNumber == 3 }?.levelNormalized ?: 0.15
        } else {
            (durationTenths.toDouble() / 10)
        }

        val x1 = session.contractionStartPoint
        val y1 = 0.0
        val x2 = index.toDouble()
        val y2 = relaxY

        val linearEquation = LinearEquation.Factory.fromPoints(x1, y1, x2, y2)
        state.sensorOffset = linearEquation.yIntercept
        state.sensorScale = linearEquation.slope
    }

    private class RelaxPointCallback(
        private val target: TargetState,
    ) : () -> Unit {
        override fun invoke() = target.onAgilityRelaxPointAchieved()
    }
}
