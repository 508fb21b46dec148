/*
 * Divides the y difference between the foot index and the elbow by the upper-arm limb angle of one
 * side, and passes the quotient to Angle.fromDegreesClamped.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector2D

class RatioElbowFloorIndexArmLengthRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, otherPacket: VisionMotionPacket?): Angle {
        val elbow = packet.getLandmark(LandmarkName.ELBOW)!!
        val oppositeElbow = packet.getLandmark(LandmarkName.OPPOSITE_ELBOW)!!

        val primaryArmAngleRads: Double
        val primaryFootIndex: Vector2D
        val primaryElbow: Vector2D

        // Smaller z picks the ELBOW side, which means UPPER_ARM with the CAMERA_ landmarks. Equal
        // or larger z picks the OPPOSITE_ side. Both elbow lookups above use !! and throw when a
        // landmark is absent.
        if (elbow.z < oppositeElbow.z) {
            primaryArmAngleRads = packet.getLimbAngle(LimbName.UPPER_ARM)
            primaryFootIndex = packet.getPosition(LandmarkName.CAMERA_FOOT_INDEX)
            primaryElbow = packet.getPosition(LandmarkName.CAMERA_ELBOW)
        } else {
            primaryArmAngleRads = packet.getLimbAngle(LimbName.OPPOSITE_UPPER_ARM)
            primaryFootIndex = packet.getPosition(LandmarkName.OPPOSITE_CAMERA_FOOT_INDEX)
            primaryElbow = packet.getPosition(LandmarkName.OPPOSITE_CAMERA_ELBOW)
        }

        // Example: foot index y 0.7, elbow y 0.4 and a limb angle of 1.5 rad give 0.2, which
        // fromDegreesClamped receives as degrees. A zero limb angle yields an infinite or NaN
        // quotient.
        val ratio = (primaryFootIndex.y - primaryElbow.y) / primaryArmAngleRads
        return Angle.fromDegreesClamped(ratio)
    }
}
