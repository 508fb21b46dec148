/*
 * Divides the y difference between the foot index and the elbow by the upper-arm limb angle, and
 * returns the quotient through Angle.fromDegreesClamped. The 2D positions supply the y values.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector2D

class RatioElbowFloorArmLengthRom : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, otherPacket: VisionMotionPacket?): Angle {
        val elbow = packet.getLandmark(LandmarkName.ELBOW)!!

        val primaryArmAngleRads: Double
        val primaryFootIndex: Vector2D
        val primaryElbow: Vector2D
        // An ELBOW with smaller z than OPPOSITE_ELBOW selects UPPER_ARM and the CAMERA_ landmarks.
        // Equal or larger z selects the OPPOSITE_ set.
        if (elbow.z < packet.getLandmark(LandmarkName.OPPOSITE_ELBOW)!!.z) {
            primaryArmAngleRads = packet.getLimbAngle(LimbName.UPPER_ARM)
            primaryFootIndex = packet.getPosition(LandmarkName.CAMERA_FOOT_INDEX)
            primaryElbow = packet.getPosition(LandmarkName.CAMERA_ELBOW)
        } else {
            primaryArmAngleRads = packet.getLimbAngle(LimbName.OPPOSITE_UPPER_ARM)
            primaryFootIndex = packet.getPosition(LandmarkName.OPPOSITE_CAMERA_FOOT_INDEX)
            primaryElbow = packet.getPosition(LandmarkName.OPPOSITE_CAMERA_ELBOW)
        }

        // Example: foot index y 1.2, elbow y 0.9 and a limb angle of 0.5 rad give 0.6. A limb
        // angle of zero makes the quotient infinite or NaN.
        val ratio = (primaryFootIndex.y - primaryElbow.y) / primaryArmAngleRads
        return Angle.fromDegreesClamped(ratio)
    }
}
