/*
 * Returns the angle between the upper arm limb vector and an expected direction built from the
 * symmetric opposite-shoulder vector.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class UpperArmShouldersChestSumWorldRom(private val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(internalPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val opposingShoulder = internalPacket.getSymmetricVector(LandmarkName.OPPOSITE_SHOULDER)
        val upperArm = internalPacket.getLimbVector(LimbName.UPPER_ARM)
        val left = if (side == BodySide.LEFT) Vector3D.PLUS_Y else Vector3D.MINUS_Y
        // The expected direction is the shoulder vector plus its cross product with ±Y, with the
        // sign chosen by side; for LEFT and a shoulder vector along +X, this is (1,0,0) + (0,0,-1)
        // = (1,0,-1).
        val expectedVector = (left.cross(opposingShoulder)) + opposingShoulder
        return upperArm.angleTo(expectedVector)
    }
}
