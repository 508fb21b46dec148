/*
 * Measures seated leg rotation as the signed angle of one upper leg vector from −Z, with +Y as the
 * plane's second axis.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

/**
 *  This allows us to assess ROM based on vision.
 */
class RomUnitOpticalSeatedLegsRotation : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val ccKnee = packet.getLandmark(LandmarkName.CAMERA_KNEE)!!
        val ocKnee = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_KNEE)!!

        val ccUl = packet.getLimbVector(LimbName.UPPER_LEG)
        // When the camera knee has the greater z, the opposite upper leg is measured instead;
        // equal z keeps the camera-side upper leg.
        val limb = if (ccKnee.z > ocKnee.z) packet.getLimbVector(LimbName.OPPOSITE_UPPER_LEG) else ccUl
        // The degree value is rebuilt into a new Angle through fromDegrees.
        return Angle.fromDegrees(limb.signedAngleInPlane(Vector3D.MINUS_Z, Vector3D.PLUS_Y).degrees)
    }
}
