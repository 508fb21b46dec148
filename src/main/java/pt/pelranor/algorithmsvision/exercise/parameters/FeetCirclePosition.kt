/*
 * Drawable circle cue whose centerX defaults to 0.5 and radius to 0.35, so only centerY must be
 * given.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

data class FeetCirclePosition(
    val centerX: Float = 0.5f,
    val centerY: Float,
    val radius: Float = 0.35f
) : VisualCueDrawable {

    override fun toString(): String {
        return "FeetCirclePosition{centerX=$centerX, centerY=$centerY, radius=$radius}"
    }
}
