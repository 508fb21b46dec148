/*
 * Acts as a one-argument function whose branch is fixed by caseIndex. Case 0 turns a SessionState2
 * into a Metric or null. Any other index returns a copy of a GameUiState with animationName and
 * the animation options built from metricName. Each branch casts its input unchecked, so the
 * caller must pass the type that matches the chosen case.
 */
package app.gamestate.calc

import animation.LottieAnimationOptions
import app.database.util.BallState
import app.database.util.SessionState2
import app.game.model.GameUiState
import app.util.calculateTotalDuration

// Case 0 computes a percentage metric over ball states; otherwise updates the game UI state.
class CalibrationAverageFunction(
    private val metricName: String,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        0 -> {
            val context = input as SessionState2
            val iterable = context.getBallStates()
            val withPrevious = ArrayList<BallState>()
            for (item in iterable) {
                val ball = item as BallState
                if (ball.getPreviousBallState() != null) {
                    withPrevious.add(ball)
                }
            }
            val rising = ArrayList<BallState>()
            for (ball in withPrevious) {
                if (ball.isRising()) {
                    rising.add(ball)
                }
            }
            if (rising.isEmpty()) {
                null
            } else {
                val empty = ArrayList<BallState>()
                for (ball in rising) {
                    if (ball.isEmpty()) {
                        empty.add(ball)
                    }
                }
                // Only balls that have a previous state and are rising count, and the value is the
                // share of their total duration spent by the empty ones. For example, a duration
                // of 3000 for the empty balls out of 12000 for all rising balls gives 25.0.
                val percentage = calculateTotalDuration(empty).toFloat() / calculateTotalDuration(rising) * 100.0f
                Metric(name = metricName, version = "v1", rawFloatValue = percentage)
            }
        }
        else -> {
            val state = input as GameUiState
            state.copy(
                animationOptions = LottieAnimationOptions.LottieAnimationOptionsBuilder(metricName),
                animationName = metricName,
            )
        }
    }
}
