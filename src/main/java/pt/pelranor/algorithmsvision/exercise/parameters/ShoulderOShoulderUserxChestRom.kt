/*
 * Measures the sideways offset of the shoulder line in the user's frame. The 2D
 * shoulder-to-shoulder vector is rotated by the rotation that takes the 2D chest vector onto +Y.
 * Its resulting x is then divided by the chest vector's length and passed on as degrees.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Quaternion
import com.alnotor.math.Vector3D

class ShoulderOShoulderUserxChestRom(private val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(internalPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        // For LEFT the vector runs from SHOULDER to OPPOSITE_SHOULDER, and for RIGHT the two swap,
        // which reverses the shoulder vector and so flips the sign of the x result.
        val shoulderSide = when (side) {
            BodySide.LEFT -> LandmarkName.SHOULDER
            else -> LandmarkName.OPPOSITE_SHOULDER
        }
        val shoulderOppositeSide = when (side) {
            BodySide.RIGHT -> LandmarkName.SHOULDER
            else -> LandmarkName.OPPOSITE_SHOULDER
        }
        val shoulder = internalPacket.getLandmark(shoulderSide)!!
        val oppositeShoulder = internalPacket.getLandmark(shoulderOppositeSide)!!
        val shouldersC = oppositeShoulder - shoulder
        // Only the 2D part is kept, so depth is dropped before the alignment rotation.
        val shouldersCUser = Vector3D(shouldersC.toVector2D())
        val chestCameraVector = internalPacket.getLimbVector(LimbName.CHEST)
        val chestCameraUserAxis = Vector3D(chestCameraVector.toVector2D())
        // The rotation is built from the flattened chest, so after it the chest points along +Y
        // and the aligned x is the shoulder line's offset across the chest.
        val alignmentRotation: Quaternion =
            Quaternion.QuaternionFactory.between(
                chestCameraUserAxis,
                Vector3D.PLUS_Y
            )
        val shouldersAlignedVector =shouldersCUser.rotate(alignmentRotation)
        val referenceValue =chestCameraUserAxis.length()
        // Example: a chest of length 0.4 and an aligned shoulder x of 0.1 give 0.25.
        val value=shouldersAlignedVector.x / referenceValue

        return Angle.fromDegreesClamped(value)
    }

}
