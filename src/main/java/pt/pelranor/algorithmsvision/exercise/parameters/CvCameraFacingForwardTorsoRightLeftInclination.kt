/*
 * Measures sideways trunk lean as the signed angle of the hip-to-shoulder midpoint vector, taken
 * within the plane set by the minus-Y and minus-Z axes.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Compute angle between shoulder and hip centers regarding the coronal plane
 */
class CvCameraFacingForwardTorsoRightLeftInclination : VisionRomAssessment() {

    override fun computeRom(current: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        val sholderMid = current.getMidpoint(LandmarkName.CAMERA_SHOULDER)
        val hipMidpoint = current.getMidpoint(LandmarkName.CAMERA_HIP)
        // The vector runs from the hip midpoint to the shoulder midpoint. Reversing the
        // subtraction would flip its direction and change the angle.
        val iliosVector = sholderMid.minus(hipMidpoint)

        return iliosVector.signedAngleInPlane(Vector3D.MINUS_Y, Vector3D.MINUS_Z)
    }

}
