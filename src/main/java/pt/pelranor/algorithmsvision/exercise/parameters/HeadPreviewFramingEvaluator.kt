/*
 * Scores head framing inside a frame margin by delegating to VisionUtils.evaluateHeadFraming, with
 * no side involved.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

data class HeadPreviewFramingEvaluator(
    val margin: FrameMargin
) : VisionUtils.GestureEvaluator {
    /**
     * Ignores bodySide and fromValue.
     */
    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?) =
        VisionUtils.evaluateHeadFraming(margin, packet)
}
