/*
 * Returns the angle between the upper arm limb vector and a fixed diagonal direction in the
 * packet's axes, made of -Z plus an x axis chosen by side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class UpperArmWorldZxSumWorldRom(private val side: BodySide) : VisionRomAssessment() {

    override fun computeRom(internalPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val upperArm = internalPacket.getLimbVector(LimbName.UPPER_ARM)
        val zaxis = Vector3D.MINUS_Z
        // RIGHT uses -X, giving (-1, 0, -1), and every other side uses +X, giving (1, 0, -1).
        val xAxis = if (side == BodySide.RIGHT) Vector3D.MINUS_X else Vector3D.PLUS_X
        val referenceVector = zaxis + xAxis
        return upperArm.angleTo(referenceVector)
    }
}
