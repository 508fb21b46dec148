/*
 * Takes the vector from the wrist with the larger y to the camera knee. It returns the angle
 * between that vector and its horizontal projection, signed by the vector's y. Coincident points
 * give zero degrees.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector2D

class CV_FOUR_POINT_ANGLE_CAM_KNEE_CAM_WRIST_WORLDXY_LOWEST_WRIST : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {

        val aLand = packet.getPosition(LandmarkName.CAMERA_WRIST)
        val a2Land = packet.getPosition(LandmarkName.OPPOSITE_CAMERA_WRIST)
        // The strict comparison sends a tie to the opposite wrist, unlike the >= in the ankle
        // variant.
        val a = if (aLand.y > a2Land.y) aLand else a2Land
        val bLand = packet
            .getPosition(LandmarkName.CAMERA_KNEE)
        val b = bLand.minus(a)

        if (b == Vector2D.ZERO) return Angle.fromDegrees(0.0)

        // For b = (3, -4), the angle to (3, 0) is about 53.13° and stays positive. For b = (3, 4),
        // the result is about -53.13°.
        val c = b.angleTo(Vector2D(b.x, 0.0))

        // negated when the vector points towards +y
        return if (b.y <= 0) c else c.negate()
    }
}
