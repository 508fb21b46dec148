/*
 * Immutable readings linked backward through previousBallState, each with a value and timestamp;
 * isFull and isEmpty test the raw value, not clampedValue.
 */
package app.database.util

interface BallState {
    val value: Float

    val timestampMs: Long

    val previousBallState: BallState?

    val clampedValue get() = value.coerceIn(0f, 100f)

    fun isFalling(): Boolean

    fun isRising(): Boolean

    fun append(value: Float, timestampMs: Long, previousBallState: BallState?): BallState

    fun isFull() = value >= 100f

    fun isEmpty() = value <= 0f

    companion object {
        /**
         * Rebuilds b with its own value and timestamp but linked to a new predecessor.
         */
        fun chain(b: BallState, previousBallState: BallState?) =
            b.append(b.value, b.timestampMs, previousBallState)
    }
}
