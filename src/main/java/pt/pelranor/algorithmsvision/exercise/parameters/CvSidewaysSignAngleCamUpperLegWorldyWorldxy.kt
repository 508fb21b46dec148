/*
 * Returns the signed angle of the camera upper-leg vector from +Y, using a +Z plane normal for the
 * right side and a -Z normal for the left or any other side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvSidewaysSignAngleCamUpperLegWorldyWorldxy(
    val side: BodySide
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        val legCamera = packet.getCameraLimbVector(LimbName.UPPER_LEG)
        if (side == BodySide.RIGHT) {
            return legCamera.signedAngleInPlane(Vector3D.PLUS_Y, Vector3D.PLUS_Z)
        }
        return legCamera.signedAngleInPlane(Vector3D.PLUS_Y, Vector3D.MINUS_Z)
    }
}
