/*
 * Computes side hip elevation as the signed angle at the ankle, from the ankle-to-hip vector to
 * the ankle-to-elbow vector, using camera-side landmarks only.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class SideHipElevationRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, otherPacket: VisionMotionPacket?): Angle {
        val hip = packet.getLandmark(LandmarkName.CAMERA_HIP)!!
        val ankle = packet.getLandmark(LandmarkName.CAMERA_ANKLE)!!
        val elbow = packet.getLandmark(LandmarkName.CAMERA_ELBOW)!!

        val ankleToElbow = elbow.minus(ankle)
        val ankleToHip = hip.minus(ankle)
        // A hip at larger x than the ankle selects PLUS_Z. Equal or smaller x selects MINUS_Z,
        // which mirrors the sign for the opposite facing.
        return if (hip.x > ankle.x)
            ankleToHip.signedAngleInPlane(ankleToElbow, Vector3D.PLUS_Z)
        else
            ankleToHip.signedAngleInPlane(ankleToElbow, Vector3D.MINUS_Z)
    }
}
