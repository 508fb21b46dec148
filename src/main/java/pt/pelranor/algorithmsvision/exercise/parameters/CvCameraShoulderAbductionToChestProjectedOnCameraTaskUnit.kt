/*
 * Measures upper arm abduction relative to the torso as the upper arm's signed angle from the
 * chest limb vector, both in camera space, with a side-dependent Z normal; the parent packet is
 * unused.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvCameraShoulderAbductionToChestProjectedOnCameraTaskUnit(
    private val side: BodySide
) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, parent: VisionMotionPacket?): Angle {
        val upperArmProjX = packet.getCameraLimbVector(LimbName.UPPER_ARM)
        // LEFT gets MINUS_Z, and any other side gets PLUS_Z.
        val wV = if (side == BodySide.LEFT) Vector3D.MINUS_Z else Vector3D.PLUS_Z
        val chestProjX = packet.getCameraLimbVector(LimbName.CHEST)
        return upperArmProjX.signedAngleInPlane(chestProjX, wV)
    }
}
