/*
 * Checks the head and both feet with margins scaled by the negated chest limb angle, then inverts
 * the outcome. It returns ZERO only when all three framings are exactly HUNDRED, and HUNDRED
 * whenever any of them falls short.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

/**
 * The default multipliers, 1.5 and 0.6, are applied to chestScale. For example, a chestScale of
 * 0.2 gives 0.3 in the head margin's first component and 0.12 in the feet margin's second
 * component.
 */
data class HeadAndFeetTooFarFramingParamEvaluator(val headChestMarginPercentage: Double = 1.5, val feetChestMarginPercentage: Double = 0.6) : VisionUtils.GestureEvaluator {

    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, reference: Percentage2.FromValue?): Percentage2 {
        // This is the negated chest angle, and every margin below is proportional to it, so an
        // angle of zero gives all-zero margins.
        val chestScale = packet.getLimbAngle(LimbName.CHEST).unaryMinus()
        val headMargin = FrameMargin(headChestMarginPercentage * chestScale, 0.0, 0.0, 0.0);
        val headFraming = VisionUtils.evaluateHeadFraming(headMargin, packet)
        val margin = FrameMargin(0.0, feetChestMarginPercentage * chestScale, 0.0, 0.0);
        val footFraming = VisionUtils.evaluateFeetFraming(margin, packet, false)
        val oppositeFootFraming = VisionUtils.evaluateFeetFraming(margin, packet, true)
        // ZERO only when the head and both feet all evaluate to HUNDRED with the chest-scaled margins
        return if (footFraming == Percentage2.HUNDRED && oppositeFootFraming == Percentage2.HUNDRED && headFraming == Percentage2.HUNDRED) { Percentage2.ZERO } else { Percentage2.HUNDRED }
    }
}
