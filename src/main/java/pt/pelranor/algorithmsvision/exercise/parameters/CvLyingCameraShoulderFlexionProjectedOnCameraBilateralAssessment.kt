/*
 * Measures shoulder flexion in the lying pose as the signed angle from the camera upper-arm vector
 * to the camera chest vector. The upper arm falls back to the opposite side when the wrist is
 * barely present. The axis passed for the sign follows which way the body lies across the image.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CvLyingCameraShoulderFlexionProjectedOnCameraBilateralAssessment :
    VisionRomAssessment() {

    override fun computeRom(
        currentPacket: VisionMotionPacket,
        referencePacket: VisionMotionPacket?,
    ): Angle {
        // Collect data
        val wrist = currentPacket.getLandmark(LandmarkName.WRIST)!!
        val cameraEye = currentPacket.getLandmark(LandmarkName.CAMERA_EYE)!!
        // Wrist presence picks the arm below: 0.2 or less swaps to OPPOSITE_UPPER_ARM, so a
        // presence of exactly 0.2 already uses the opposite arm.
        val cameraFootIndex = currentPacket.getLandmark(LandmarkName.CAMERA_FOOT_INDEX)!!

        // Compute
        val upperArmVector = when {
            // use opposite arm, since its not visible
            wrist.presence <= 0.2 -> currentPacket.getCameraLimbVector(LimbName.OPPOSITE_UPPER_ARM)
            else -> currentPacket.getCameraLimbVector(LimbName.UPPER_ARM)
        }

        val chestVector = currentPacket.getCameraLimbVector(LimbName.CHEST)

        // Plane orientation follows the direction the body lies along the image X axis
        val axis = when {
            // An eye to the right of the foot index (for example x 0.7 against 0.2) selects
            // MINUS_Z; any other case, including equal x values, selects PLUS_Z.
            cameraEye.x > cameraFootIndex.x -> Vector3D.MINUS_Z
            else -> Vector3D.PLUS_Z
        }

        // Find angle
        return upperArmVector.signedAngleInPlane(chestVector, axis)
    }
}
