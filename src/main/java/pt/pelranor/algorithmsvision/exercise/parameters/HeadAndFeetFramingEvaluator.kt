/*
 * Combines head framing with the framing of both feet under one shared margin and reduces the
 * three to a score that is always either ZERO or HUNDRED.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

data class HeadAndFeetFramingEvaluator(val margin: FrameMargin) : VisionUtils.GestureEvaluator {

    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, reference: Percentage2.FromValue?): Percentage2 {
        val headFraming = VisionUtils.evaluateHeadFraming(margin, packet)
        val footFraming = VisionUtils.evaluateFeetFraming(margin, packet, false)
        val oppositeFootFraming = VisionUtils.evaluateFeetFraming(margin, packet, true)
        // This is HUNDRED only when neither foot is ZERO; a single ZERO foot makes it ZERO.
        val orBothZero = (if (footFraming != Percentage2.ZERO && oppositeFootFraming != Percentage2.ZERO) { Percentage2.HUNDRED } else { Percentage2.ZERO })
        // The head result must match the feet verdict. A head at HUNDRED with both feet framed
        // returns HUNDRED, while any mismatch, or a head value other than ZERO or HUNDRED, returns
        // ZERO.
        return if (headFraming == orBothZero) headFraming else Percentage2.ZERO
    }
}
