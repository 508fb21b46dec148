/*
 * One repetition's row: 1-based order, tag, scaled level, raw value, side, direction, feedback.
 */
package pt.pelranor.algorithmsvision.exercise

data class RepetitionResultData(
    val order: Int,
    val state: String,
    val level: Float,
    val value: Float,
    val side: String,
    val direction: String,
    val constraintId: String?,
)
