/*
 * Applies inverted, chest-scaled framing to the head and both hands. It returns ZERO only when all
 * three framings come back exactly HUNDRED, and HUNDRED otherwise.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

object HeadAndHandsTooFarFramingEvaluator : VisionUtils.GestureEvaluator {

    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, reference: Percentage2.FromValue?): Percentage2 {
        // The negated chest angle scales both margins, so they are recomputed from each packet
        // rather than fixed.
        val chestScale = packet.getLimbAngle(LimbName.CHEST).unaryMinus()
        // The head margin puts twice chestScale in the first FrameMargin component, and the hands
        // use chestScale itself in the second. For example, a chestScale of 0.1 gives 0.2 and 0.1.
        val headFraming = VisionUtils.evaluateHeadFraming(FrameMargin(2.0 * chestScale, 0.0, 0.0, 0.0), packet)
        val margin = FrameMargin(0.0, chestScale, 0.0, 0.0);
        val handFraming = VisionUtils.evaluateHandsFraming(margin, packet, false)
        val oppositeHandFraming = VisionUtils.evaluateHandsFraming(margin, packet, true)
        // ZERO only when the head and both hands all evaluate to HUNDRED with the chest-scaled margins
        return if (handFraming == Percentage2.HUNDRED && oppositeHandFraming == Percentage2.HUNDRED && headFraming == Percentage2.HUNDRED) { Percentage2.ZERO } else { Percentage2.HUNDRED }
    }
}
