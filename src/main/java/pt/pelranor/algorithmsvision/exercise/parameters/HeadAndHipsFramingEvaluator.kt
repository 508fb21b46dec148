/*
 * Checks the head and both hips using margins built from the negated chest angle multiplied by two
 * caller-supplied Float factors. The result is always either HUNDRED or ZERO.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

data class HeadAndHipsFramingEvaluator(val chestPercentageForHeadMargin: Float, val chestPercentageForHipMargin: Float) : VisionUtils.GestureEvaluator {

    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, reference: Percentage2.FromValue?): Percentage2 {
        val chestScale = packet.getLimbAngle(LimbName.CHEST).unaryMinus()
        val headMargin = FrameMargin(chestPercentageForHeadMargin * chestScale, 0.0, 0.0, 0.0);
        val headFraming = VisionUtils.evaluateHeadFraming(headMargin, packet)
        // The factor order differs from the head margin, but multiplication commutes, so both
        // margins are simply chestScale times their factor.
        val margin = FrameMargin(0.0, chestScale * chestPercentageForHipMargin, 0.0, 0.0);
        val hipFraming = VisionUtils.evaluateHipsFraming(margin, packet, false)
        val oppositeHipFraming = VisionUtils.evaluateHipsFraming(margin, packet, true)
        // The result is ZERO only when the head and at least one hip are exactly HUNDRED. A head
        // at HUNDRED with hips at HUNDRED and ZERO gives ZERO, while a head at HUNDRED with both
        // hips below HUNDRED gives HUNDRED.
        return if ((hipFraming != Percentage2.HUNDRED && oppositeHipFraming != Percentage2.HUNDRED) || headFraming != Percentage2.HUNDRED) {
            Percentage2.HUNDRED
        } else {
            Percentage2.ZERO
        }
    }
}
