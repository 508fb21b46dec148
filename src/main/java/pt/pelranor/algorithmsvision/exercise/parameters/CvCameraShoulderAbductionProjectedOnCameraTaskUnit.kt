/*
 * Measures upper arm abduction in camera space as its signed angle from PLUS_Y, using a Z normal
 * whose sign depends on side; the parent packet is ignored.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvCameraShoulderAbductionProjectedOnCameraTaskUnit(
    private val side: BodySide
) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, parent: VisionMotionPacket?): Angle {
        val upperArmProjX = packet.getCameraLimbVector(LimbName.UPPER_ARM)
        // LEFT takes MINUS_Z and every other side takes PLUS_Z, which mirrors the angle's sign
        // between sides.
        val wV = if (side == BodySide.LEFT) Vector3D.MINUS_Z else Vector3D.PLUS_Z
        return upperArmProjX.signedAngleInPlane(Vector3D.PLUS_Y, wV)
    }
}
