/*
 * Measures how far the whole arm, upper arm plus forearm, lies from the world x axis. It chooses
 * +X or -X from the body side and the depth order of the two shoulders.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvWorldFullArmHorizontalityTaskUnit(
    private val side: BodySide,
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        previousPacket: VisionMotionPacket?,
    ): Angle {
        val upperArm = packet.getLimbVector(LimbName.UPPER_ARM)
        val forearm = packet.getLimbVector(LimbName.FOREARM)
        // Adding the two limb vectors chains them end to end, giving one vector for the full arm.
        val armVector = upperArm.plus(forearm)

        val leftShoulderL = packet.getLandmark(LandmarkName.SHOULDER)!!.z
        val rightShoulderL = packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!.z

        // The reference axis follows the shoulders' depth order and the measured side
        val isDirectedCorrect = (leftShoulderL > rightShoulderL) == (side == BodySide.RIGHT)
        return if (isDirectedCorrect) {
            armVector.angleTo(Vector3D.PLUS_X)
        } else {
            armVector.angleTo(Vector3D.MINUS_X)
        }
    }
}
