/*
 * Reads hip abduction as the signed angle of the upper leg vector from +Y in the XY plane. The
 * constructor side mirrors the sign convention between the two legs.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class OpticalHipAbductionRom(private val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        // This uses getLimbVector, not the camera-space variant the sideways classes use.
        val upperLegVector = packet.getLimbVector(LimbName.UPPER_LEG)
        // Only RIGHT takes PLUS_Z as the normal. Every other BodySide value falls through to
        // MINUS_Z.
        return if (side == BodySide.RIGHT) {
            upperLegVector.signedAngleInPlane(Vector3D.PLUS_Y, Vector3D.PLUS_Z)
        } else {
            upperLegVector.signedAngleInPlane(Vector3D.PLUS_Y, Vector3D.MINUS_Z)
        }
    }
}
