/*
 * Computes shank abduction as the signed angle from the camera-space upper-leg vector to the
 * lower-leg vector.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class ShankAbductionRom(private val side: BodySide) : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, otherPacket: VisionMotionPacket?): Angle {
        val upperLegLimb = packet.getCameraLimbVector(LimbName.UPPER_LEG)
        val lowerLegLimb = packet.getCameraLimbVector(LimbName.LOWER_LEG)
        // The BodySide given at construction only sets the plane axis sign: RIGHT uses PLUS_Z, and
        // every other value uses MINUS_Z.
        return if (side == BodySide.RIGHT)
            upperLegLimb.signedAngleInPlane(lowerLegLimb, Vector3D.PLUS_Z)
        else
            upperLegLimb.signedAngleInPlane(lowerLegLimb, Vector3D.MINUS_Z)
    }
}
