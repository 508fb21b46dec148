/*
 * Returns the signed angle of the whole leg, the sum of the camera upper-leg and lower-leg
 * vectors, from +Y in the plane with a +Z normal for the right side and a -Z normal otherwise.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvSidewaysSignAngleCamFullLegWorldyWorldxy(
    val side: BodySide
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        val legCamera = packet.getCameraLimbVector(LimbName.UPPER_LEG)
            .plus(packet.getCameraLimbVector(LimbName.LOWER_LEG))

        // Reversing the plane normal reverses the sign, so mirrored movements of the two sides
        // give results with the same sign.
        if (side == BodySide.RIGHT) {
            return legCamera.signedAngleInPlane(Vector3D.PLUS_Y, Vector3D.PLUS_Z)
        }
        return legCamera.signedAngleInPlane(Vector3D.PLUS_Y, Vector3D.MINUS_Z)
    }
}
