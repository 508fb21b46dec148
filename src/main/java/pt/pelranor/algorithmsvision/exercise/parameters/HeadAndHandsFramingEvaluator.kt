/*
 * Returns HUNDRED if the head is framed under its own margin, or if both hands are framed under a
 * separate hand margin. Otherwise it returns ZERO.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

data class HeadAndHandsFramingEvaluator(val marginHead: FrameMargin, val marginHands: FrameMargin) : VisionUtils.GestureEvaluator {

    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, reference: Percentage2.FromValue?): Percentage2 {
        val headFraming = VisionUtils.evaluateHeadFraming(marginHead, packet)
        val handFraming = VisionUtils.evaluateHandsFraming(marginHands, packet, false)
        val oppositeHandFraming = VisionUtils.evaluateHandsFraming(marginHands, packet, true)
        // Any non-ZERO value counts as framed. A head at ZERO with hands at HUNDRED and ZERO gives
        // ZERO, while a non-ZERO head alone is enough for HUNDRED.
        return if ((handFraming != Percentage2.ZERO && oppositeHandFraming != Percentage2.ZERO) || headFraming != Percentage2.ZERO) { Percentage2.HUNDRED } else { Percentage2.ZERO }
    }
}
