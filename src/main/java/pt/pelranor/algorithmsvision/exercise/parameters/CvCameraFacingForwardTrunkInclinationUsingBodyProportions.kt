package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import response.AngleConversions

/**
 * Trunk's Inclination from body proportions: the chest length is normalized by 0.95 times the lower leg length.
 * Ratios above 1 are capped to 1 and the value is mapped with the inverse of the cosine function.
 */
class CvCameraFacingForwardTrunkInclinationUsingBodyProportions : VisionRomAssessment() {

    override fun computeRom(current: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        val lowerLegLength = current.getLimbAngle(LimbName.LOWER_LEG)
        val chestLength = current.getLimbAngle(LimbName.CHEST)
        // Chest length is divided by 95% of the lower leg length. For example, a chest of 38 and a
        // leg of 40 give 38/38 = 1, so 0 degrees, while shorter chest projections give larger
        // angles.
        val rat = (chestLength / (0.95F * lowerLegLength)).let {
            if (it > 1) {1.0} else {it}
        }
        val trunkFlexion = AngleConversions.fromCosine(rat, Angle.Companion)
        // No sign is applied here, and an undefined result falls back to zero.
        return if(trunkFlexion.isUndefined()) Angle.ZERO else trunkFlexion
    }
}
