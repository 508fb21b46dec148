/*
 * Computes the same signed wrist-minus-shoulder arm angle as the +Y unit, but passes the packet's
 * CHEST limb vector as the first reference to signedAngleInPlane. The measure therefore follows
 * the torso rather than the world vertical. The orientation vector is still the shoulder symmetric
 * vector, projected with respect to +Y and negated for LEFT.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvWorldFullArmFlexionTorsoTaskUnit(
    private val side: BodySide,
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        previousPacket: VisionMotionPacket?,
    ): Angle {
        val chestVector = packet.getSymmetricVector(LandmarkName.SHOULDER)
        val wristLandmark = packet.getLandmark(LandmarkName.WRIST)!!
        // Asserted non-null like the wrist, so a missing shoulder landmark throws
        // NullPointerException.
        val shoulderLandmark = packet.getLandmark(LandmarkName.SHOULDER)!!
        val armVector = wristLandmark.minus(shoulderLandmark)
        // Used only to project the chest direction; the angle itself is measured against the CHEST
        // limb.
        val cameraVector = Vector3D.PLUS_Y
        val chestRightOriented =
            if (side == BodySide.LEFT) chestVector.projectOntoPlane(cameraVector).negated() else chestVector.projectOntoPlane(cameraVector)

        return armVector.signedAngleInPlane(packet.getLimbVector(LimbName.CHEST), chestRightOriented)
    }
}
