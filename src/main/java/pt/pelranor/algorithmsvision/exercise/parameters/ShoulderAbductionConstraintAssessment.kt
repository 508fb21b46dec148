package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

/**
 * Angle between the camera-side upper arm and the normal of the plane spanned by the chest vector and the shoulder vector.
 */
class ShoulderAbductionConstraintAssessment(val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val shoulder = packet.getSymmetricVector(LandmarkName.SHOULDER)
        // Negating for LEFT mirrors the shoulder vector, so the plane normal points the same way
        // for both sides.
        val shoulderX = shoulder.let { if (side == BodySide.LEFT) it.negated() else it }
        // Operand order sets the normal's direction; swapping it turns the result into 180° minus
        // the angle.
        val limbPlane = packet.getLimbVector(LimbName.CHEST).cross(shoulderX)
        return packet.getLimbVector(LimbName.UPPER_ARM).angleTo(limbPlane)
    }
}
