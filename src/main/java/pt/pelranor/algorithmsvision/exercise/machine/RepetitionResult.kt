/*
 * Holds the immutable outcome of one repetition (tag, value, percentage, side, direction and
 * optional feedback), which toString prints as comma-separated fields.
 */
package pt.pelranor.algorithmsvision.exercise.machine

import geometry.Percentage2
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.body.data.ExecutionSide

class RepetitionResult(
    val repetitionTag: String,
    val value: Float,
    val repetitionPercentage: Percentage2,
    val repetitionSide: ExecutionSide,
    val repetitionDirection: ExecutionDirection,
    val feedback: String?,
) {
    /**
     * The empty result uses -Float.MAX_VALUE, the lowest finite Float, so any real value compares
     * greater.
     */
    constructor(): this(
        repetitionTag = "",
        value = -Float.MAX_VALUE,
        repetitionPercentage = Percentage2.LOWEST,
        repetitionSide = ExecutionSide.NONE,
        repetitionDirection = ExecutionDirection.NONE,
        feedback = null
    )
    override fun toString(): String {
        return "$repetitionTag, $value, $repetitionPercentage, $repetitionSide, $repetitionDirection, $feedback"
    }
}
