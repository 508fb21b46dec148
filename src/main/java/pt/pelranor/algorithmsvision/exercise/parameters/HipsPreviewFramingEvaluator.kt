/*
 * Scores hips framing inside a frame margin, running VisionUtils.evaluateHipsFraming with its flag
 * false then true and keeping the result only when both agree.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

data class HipsPreviewFramingEvaluator(
    val margin: FrameMargin
) : VisionUtils.GestureEvaluator {
    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 {
        val left = VisionUtils.evaluateHipsFraming(margin, packet, false)
        val right = VisionUtils.evaluateHipsFraming(margin, packet, true)

        if (left == right) {
            return left
        }

        // Any mismatch, e.g. HUNDRED versus ZERO, gives ZERO.
        return Percentage2.ZERO
    }
}
