/*
 * Returns the signed angle from the camera upper-arm vector to the vector getSymmetricVector gives
 * for CAMERA_SHOULDER, with PLUS_X as the plane axis.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CvLyingFacingCameraSignAngleShouldersUpperArmWorldyzAssessment :
    VisionRomAssessment() {

    override fun computeRom(
        currentPacket: VisionMotionPacket,
        referencePacket: VisionMotionPacket?,
    ): Angle {
        // Collect data
        val shoulderVector = currentPacket.getSymmetricVector(LandmarkName.CAMERA_SHOULDER)
        // Both operands come from camera-based lookups, so the angle compares vectors from the
        // same source.
        val upperArm = currentPacket.getCameraLimbVector(LimbName.UPPER_ARM)

        // Compute
        return upperArm.signedAngleInPlane(shoulderVector, Vector3D.PLUS_X)
    }
}
