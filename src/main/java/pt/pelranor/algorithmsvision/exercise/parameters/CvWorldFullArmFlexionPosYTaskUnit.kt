/*
 * Computes a signed arm angle, taking the arm as the straight wrist-minus-shoulder vector. The
 * sign comes from a chest direction that is flipped for the left side. World +Y is the first
 * reference passed to signedAngleInPlane.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvWorldFullArmFlexionPosYTaskUnit(
    private val side: BodySide,
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        previousPacket: VisionMotionPacket?,
    ): Angle {
        val chestVector = packet.getSymmetricVector(LandmarkName.SHOULDER)
        // Both landmarks are asserted non-null, so a packet missing either one throws
        // NullPointerException.
        val wristLandmark = packet.getLandmark(LandmarkName.WRIST)!!
        val shoulderLandmark = packet.getLandmark(LandmarkName.SHOULDER)!!
        val armVector = wristLandmark.minus(shoulderLandmark)
        val cameraVector = Vector3D.PLUS_Y
        val chestRightOriented =
            if (side == BodySide.LEFT) chestVector.projectOntoPlane(cameraVector).negated() else chestVector.projectOntoPlane(cameraVector)

        return armVector.signedAngleInPlane(cameraVector, chestRightOriented)
    }
}
