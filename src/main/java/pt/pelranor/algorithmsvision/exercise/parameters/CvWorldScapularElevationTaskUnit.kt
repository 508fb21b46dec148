/*
 * Computes a signed upper-arm angle from the packet's camera limb vector. World +Y is the first
 * reference, and the orientation is a fixed diagonal chosen by side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvWorldScapularElevationTaskUnit(
    private val side: BodySide,
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        previousPacket: VisionMotionPacket?,
    ): Angle {
        val upperArm = packet.getCameraLimbVector(LimbName.UPPER_ARM)
        val cvChestVector =
            if (side == BodySide.LEFT) Vector3D.MINUS_Z.plus(Vector3D.PLUS_X) else Vector3D.PLUS_Z.plus(Vector3D.PLUS_X)
        return upperArm.signedAngleInPlane(Vector3D.PLUS_Y, cvChestVector)
    }
}
