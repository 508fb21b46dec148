/*
 * Computes a signed hip flexion angle between the upper leg (hip to knee) and the torso (shoulder
 * to hip) on one body side. The z values of the two shoulders choose which side's hip, knee and
 * shoulder landmarks are used. The hip's x relative to that shoulder then fixes the sign of the
 * plane axis.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class HipFlexionRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, otherPacket: VisionMotionPacket?): Angle {
        val shoulder = packet.getLandmark(LandmarkName.SHOULDER)!!
        val oppositeShoulder = packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!
        val hip: Vector3D
        val knee: Vector3D
        val cameraShoulder: Vector3D
        // Equal z values fall to the else branch and use the CAMERA_ landmarks; any missing
        // landmark throws through !!.
        if (shoulder.z > oppositeShoulder.z) {
            hip = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_HIP)!!
            knee = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_KNEE)!!
            cameraShoulder = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!
        } else {
            hip = packet.getLandmark(LandmarkName.CAMERA_HIP)!!
            knee = packet.getLandmark(LandmarkName.CAMERA_KNEE)!!
            cameraShoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        }

        val torsoLimb = hip.minus(cameraShoulder)
        val upperLegLimb = knee.minus(hip)
        return if (hip.x < cameraShoulder.x)
            upperLegLimb.signedAngleInPlane(torsoLimb, Vector3D.PLUS_Z)
        else
            upperLegLimb.signedAngleInPlane(torsoLimb, Vector3D.MINUS_Z)
    }
}
