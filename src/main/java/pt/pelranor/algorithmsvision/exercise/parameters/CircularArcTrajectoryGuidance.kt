/*
 * Immutable description of a circular arc cue: centre, radius, start and stop angles, a joint
 * intersection angle and the stroke width used to draw it.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector2D

data class CircularArcTrajectoryGuidance(
    val centerCoordinates: Vector2D,
    val radius: Float,
    val startAngle: Angle,
    val stopAngle: Angle,
    val jointArcIntersectionAngle: Angle,
    val trajectoryStrokeWidth: Float
) : VisualCueDrawable {

    /**
     * Replaces the generated data-class text with a brace format that lists all six fields.
     */
    override fun toString(): String {
        return "CircularArcTrajectoryGuidance{centerCoordinates=$centerCoordinates, radius=$radius, " +
            "startAngle=$startAngle, stopAngle=$stopAngle, " +
            "jointArcIntersectionAngle=$jointArcIntersectionAngle, trajectoryStrokeWidth=$trajectoryStrokeWidth}"
    }
}
