/*
 * Evaluates hand framing twice with the same margin, once with the flag false and once with it
 * true, and keeps the score only when both agree.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

data class HandsPreviewFramingEvaluator(val margin: FrameMargin) : VisionUtils.GestureEvaluator {

    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, reference: Percentage2.FromValue?): Percentage2 {
        val leftFraming = VisionUtils.evaluateHandsFraming(margin, packet, false)
        val rightFraming = VisionUtils.evaluateHandsFraming(margin, packet, true)
        // Unequal results give ZERO, so a HUNDRED paired with a ZERO yields ZERO. Two equal values
        // return that shared value.
        return if (leftFraming == rightFraming) leftFraming else Percentage2.ZERO
    }
}
