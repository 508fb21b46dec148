/*
 * Computes side torso elevation as the signed angle from the hip-to-shoulder vector to the
 * ankle-to-elbow vector, with both vectors built from camera-side landmarks.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class SideTorsoElevationRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, otherPacket: VisionMotionPacket?): Angle {
        val ankle = packet.getLandmark(LandmarkName.CAMERA_ANKLE)!!
        val elbow = packet.getLandmark(LandmarkName.CAMERA_ELBOW)!!
        val ankleToElbow = elbow.minus(ankle)

        val shoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        val hip = packet.getLandmark(LandmarkName.CAMERA_HIP)!!
        val hipToShoulder = shoulder.minus(hip)
        // Uses the same facing test as SideHipElevationRom: hip x greater than ankle x selects
        // PLUS_Z, otherwise MINUS_Z. Each of the four landmark lookups uses !!, so any missing one
        // throws NullPointerException.
        return if (hip.x > ankle.x)
            hipToShoulder.signedAngleInPlane(ankleToElbow, Vector3D.PLUS_Z)
        else
            hipToShoulder.signedAngleInPlane(ankleToElbow, Vector3D.MINUS_Z)
    }
}
