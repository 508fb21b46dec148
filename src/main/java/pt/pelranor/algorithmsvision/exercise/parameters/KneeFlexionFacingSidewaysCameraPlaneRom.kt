/*
 * Returns the signed angle from the upper-leg to the lower-leg limb vector with MINUS_Y as the
 * plane axis. It does no side selection and no nullable landmark lookups, so it has no !! failure
 * path.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class KneeFlexionFacingSidewaysCameraPlaneRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, otherPacket: VisionMotionPacket?): Angle {
        val lowerLegLimb = packet.getLimbVector(LimbName.LOWER_LEG)
        val upperLegLimb = packet.getLimbVector(LimbName.UPPER_LEG)
        return upperLegLimb.signedAngleInPlane(lowerLegLimb, Vector3D.MINUS_Y)
    }
}
