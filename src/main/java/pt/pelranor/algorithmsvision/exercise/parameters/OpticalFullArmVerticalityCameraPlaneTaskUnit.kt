package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Computes the signed angle in the camera plane between the vertical axis and the arm,
 * extending from the shoulder to the wrist.
 *
 */
class OpticalFullArmVerticalityCameraPlaneTaskUnit() : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val wrist = packet.getLandmark(LandmarkName.CAMERA_WRIST)!!
        val shoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        val hip = packet.getLandmark(LandmarkName.CAMERA_HIP)!!
        val wristShoulderVector = wrist - shoulder
        // Swapping the operands flips the sign depending on whether the hip lies at larger x than
        // the shoulder. The angle is taken about PLUS_Z and is not clamped.
        return if (hip.x > shoulder.x) {
            wristShoulderVector.signedAngleInPlane(Vector3D.PLUS_Y, Vector3D.PLUS_Z)
        } else {
            Vector3D.PLUS_Y.signedAngleInPlane(wristShoulderVector, Vector3D.PLUS_Z)
        }
    }
}
