/*
 * Computes neck flexion as the signed angle from the shoulder-to-eye vector to the hip-to-shoulder
 * vector, each built from camera-side landmark midpoints.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class NeckFlexionRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, otherPacket: VisionMotionPacket?): Angle {
        val eye = packet.getMidpoint(LandmarkName.CAMERA_EYE)
        val shoulder = packet.getMidpoint(LandmarkName.CAMERA_SHOULDER)

        val shoulderToHip = shoulder.minus(packet.getMidpoint(LandmarkName.CAMERA_HIP))
        val eyeToShoulder = eye.minus(shoulder)

        // Facing is read from the shoulder's x against the ankle's x, and equal values pick
        // PLUS_Z. A missing CAMERA_SHOULDER or CAMERA_ANKLE landmark throws through !!.
        return if (packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!.x >= packet.getLandmark(
                LandmarkName.CAMERA_ANKLE
            )!!.x
        )
            eyeToShoulder.signedAngleInPlane(shoulderToHip, Vector3D.PLUS_Z)
        else
            eyeToShoulder.signedAngleInPlane(shoulderToHip, Vector3D.MINUS_Z)
    }
}
