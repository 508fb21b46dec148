/*
 * Holds the start, control and end of the slider's quadratic curve.
 */
package brarolio

data class SliderPath(
    val startX: Float = 0.0f,
    val midX: Float = 0.0f,
    val endX: Float = 0.0f,
    val startY: Float = 0.0f,
    val midY: Float = 0.0f,
    val endY: Float = 0.0f,
)
