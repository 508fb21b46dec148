/*
 * Measures how far the camera elbow sits along the camera x axis, scaled by a quarter of an arm
 * length built from the upper arm's limb angle plus the forearm's 2D camera length. The side
 * chosen at construction picks whether x is taken as is or mirrored as 1 - x.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CamElbowWorldxFullArmRom(private val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(internalPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        // getLandmark returns a nullable value, and the !! throws if the elbow is absent from the
        // packet.
        val elbow = internalPacket.getLandmark(LandmarkName.CAMERA_ELBOW)!!
        val elbowX = elbow.x
        val upperArmAngle = internalPacket.getLimbAngle(LimbName.UPPER_ARM)
        val forearmLength=internalPacket.getCameraLimbVector(LimbName.FOREARM).toVector2D().length()
        val fullArmLength = upperArmAngle + forearmLength
        // The left side is mirrored along the camera x axis
        return when (side) {
            // Example: elbow x 0.8 on the left side with fullArmLength 0.4 gives (1 - 0.8) / 0.1 =
            // 2.
            BodySide.LEFT -> Angle.fromDegreesClamped((1 - elbowX) / (fullArmLength * .25))
            else -> Angle.fromDegreesClamped(elbowX / (fullArmLength * .25))
        }
    }
}
