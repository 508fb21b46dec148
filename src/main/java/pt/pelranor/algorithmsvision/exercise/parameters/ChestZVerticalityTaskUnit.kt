/*
 * Builds a vector perpendicular to the chest from the chest limb and the shoulder line, and
 * reports how far it tilts from vertical +Y.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class ChestZVerticalityTaskUnit(val side: BodySide): VisionRomAssessment() {

    override fun computeRom(visionMotionPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        // Negating the shoulder vector for LEFT flips the cross product, so the resulting vector
        // points the same way relative to the body for either side.
        val shoulderVec = visionMotionPacket.getSymmetricVector(LandmarkName.SHOULDER)
            .let { if(side == BodySide.LEFT) it.negated() else it }
        // The cross product is perpendicular to both the chest vector and the shoulder line.
        val localZ = visionMotionPacket.getLimbVector(LimbName.CHEST)
            .cross(shoulderVec)

        // The result is the angle between that perpendicular and +Y.
        return localZ.angleTo(Vector3D.PLUS_Y)
    }
}
