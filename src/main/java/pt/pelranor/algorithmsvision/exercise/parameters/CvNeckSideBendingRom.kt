/*
 * Returns the signed angle of the camera ear vector measured against the camera shoulder vector,
 * with Vector3D.MINUS_Z as the plane argument.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

/**
 * Get the neck side bending angle.
 * **/
class CvNeckSideBendingRom : VisionRomAssessment() {

    override fun computeRom(
        packet: VisionMotionPacket,
        otherPacket: VisionMotionPacket?
    ): Angle {
        val ear = packet.getSymmetricVector(LandmarkName.CAMERA_EAR)
        val shoulder = packet.getSymmetricVector(LandmarkName.CAMERA_SHOULDER)
        // Measuring against the shoulder line instead of a fixed axis makes the result follow a
        // tilted torso.
        return ear.signedAngleInPlane(
            shoulder,
            Vector3D.MINUS_Z
        )
    }
}
