package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Vector2D

/**
 * Drawable shape cue made of six reference points and one radius.
 */
data class FeetTargetLocationShape(
    val centerLeftCoordinates: Vector2D,
    val centerRightCoordinates: Vector2D,
    val frontCoordinates: Vector2D,
    val backCoordinates: Vector2D,
    val toeCoordinates: Vector2D,
    val heelCoordinates: Vector2D,
    val radius: Float
) : VisualCueDrawable {

    /**
     * Shows only the two centres and the radius; the front, back, toe and heel points are not
     * printed.
     */
    override fun toString(): String {
        return "FeetTargetLocationShape{centerLeftCoordinates=$centerLeftCoordinates, " +
            "centerRightCoordinates=$centerRightCoordinates, radius=$radius}"
    }
}
