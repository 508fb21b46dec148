/*
 * Ball reading whose direction compares value with its predecessor's; the first reading is neither
 * rising nor falling, and append drops a predecessor that is not a GenericBallState.
 */
package app.database.util

data class GenericBallState(
        override val value: Float, override val timestampMs: Long, override val previousBallState: GenericBallState?
                           ) : BallState {

    override fun isFalling() = previousBallState?.let { value < it.value } == true

    override fun isRising() = previousBallState?.let { value > it.value } == true

    override fun append(value: Float, timestampMs: Long, previousBallState: BallState?)
            = GenericBallState(value, timestampMs, previousBallState as? GenericBallState)
}
