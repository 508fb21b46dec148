/*
 * Ball reading whose rising and falling compare pressureValue with the predecessor's, not value;
 * with no predecessor it is neither rising nor falling.
 */
package app.database.util

data class FunctionalExerciseBallState(
    override val value: Float,
    override val timestampMs: Long,
    override val previousBallState: FunctionalExerciseBallState?,
    val pressureValue: Int
) : BallState {

    override fun isFalling() = previousBallState?.let { pressureValue < it.pressureValue } == true

    override fun isRising() = previousBallState?.let { pressureValue > it.pressureValue } == true

    /**
     * Keeps this pressureValue; a predecessor of another BallState type becomes null.
     */
    override fun append(
        value: Float, timestampMs: Long, previousBallState: BallState?
    ) = FunctionalExerciseBallState(
        value, timestampMs, previousBallState as? FunctionalExerciseBallState, pressureValue
    )

}
