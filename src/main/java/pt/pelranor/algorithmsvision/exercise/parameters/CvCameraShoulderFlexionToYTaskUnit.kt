/*
 * Measures shoulder flexion as the camera-space upper arm's signed angle from PLUS_Y, with a Z
 * normal chosen by side; the parent packet is ignored.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvCameraShoulderFlexionToYTaskUnit(
    private val side: BodySide
) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, parent: VisionMotionPacket?): Angle {
        val upperArmProjX = packet.getCameraLimbVector(LimbName.UPPER_ARM)
        // RIGHT maps to MINUS_Z and every other side maps to PLUS_Z, so the sign convention of the
        // angle mirrors between sides.
        val wV = if (side == BodySide.RIGHT) Vector3D.MINUS_Z else Vector3D.PLUS_Z
        return upperArmProjX.signedAngleInPlane(Vector3D.PLUS_Y, wV)
    }
}
