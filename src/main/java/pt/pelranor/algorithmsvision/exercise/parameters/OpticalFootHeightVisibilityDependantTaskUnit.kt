package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import geometry.Percentage2
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Measures the foot height assuming a frontal view.
 *
 * The normalized upper leg and lower leg vectors are averaged, and the negated
 * vertical component of the result is scaled by 90 and returned in degrees.
 * Returns zero when visibility is insufficient.
 */
class OpticalFootHeightVisibilityDependantTaskUnit() : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        //We need minimal visibility for this to be useful.
        val percentage = VisionUtils.visibilityOf(packet, Percentage2.FromValue(0.6, 1.0), false)
        // Any nonzero visibility passes; otherwise ZERO is returned without reading the limbs.
        if (percentage > Percentage2.ZERO) {
            val upperLegVector = packet.getLimbVector(LimbName.UPPER_LEG).normalized()
            val lowerLegVector = packet.getLimbVector(LimbName.LOWER_LEG).normalized()
            // Averaging two unit vectors gives a length below 1 when the legs bend.
            val addedVectors = (upperLegVector.plus(lowerLegVector)).scaled(0.5)

            // Not clamped. Both segments along -y give 90 degrees; a horizontal average gives 0.
            val degrees = -(addedVectors.y) * 90
            return Angle.fromDegrees(degrees)
        } else {
            return Angle.ZERO
        }
    }
}
