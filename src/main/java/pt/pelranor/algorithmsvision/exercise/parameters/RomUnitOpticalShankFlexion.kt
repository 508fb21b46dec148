/*
 * Measures shank flexion as the angle of the lower leg from +Y. The plane's second axis is built
 * from one upper leg, picked by knee depth.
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
class RomUnitOpticalShankFlexion : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val ccKnee = packet.getLandmark(LandmarkName.CAMERA_KNEE)!!
        val ocKnee = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_KNEE)!!
        val ll = packet.getLimbVector(LimbName.LOWER_LEG)

        val ul = packet.getLimbVector(LimbName.UPPER_LEG)
        // The opposite upper leg is used when the camera knee has the greater z; a tie keeps the
        // camera side.
        val ulVec = if (ccKnee.z > ocKnee.z) packet.getLimbVector(LimbName.OPPOSITE_UPPER_LEG) else ul
        // The cross product is perpendicular to both −Y and the upper leg, and it is zero when the
        // upper leg lies along Y.
        val upVec = Vector3D.MINUS_Y.cross(ulVec)
        // The measured lower leg is always LOWER_LEG, even when the plane comes from the opposite
        // upper leg.
        return Angle.fromDegrees(ll.signedAngleInPlane(Vector3D.PLUS_Y, upVec).degrees)
    }
}
