/*
 * Returns the signed angle from the upper-leg vector to the lower-leg vector, with MINUS_Y as the
 * plane axis, using getLimbVector rather than the camera limb vectors.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CvLyingFacingCameraAngleUpperlegLowerlegWorldxyAssessment :
    VisionRomAssessment() {

    override fun computeRom(
        currentPacket: VisionMotionPacket,
        referencePacket: VisionMotionPacket?,
    ): Angle {
        // Collect data
        val lowerLeg = currentPacket.getLimbVector(LimbName.LOWER_LEG)
        val upperLeg = currentPacket.getLimbVector(LimbName.UPPER_LEG)

        // Compute
        return upperLeg.signedAngleInPlane(lowerLeg, Vector3D.MINUS_Y)
    }
}
