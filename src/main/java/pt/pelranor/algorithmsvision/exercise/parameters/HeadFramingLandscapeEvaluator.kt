/*
 * Scores head framing inside a frame margin for one fixed execution side through
 * VisionUtils.headFramingForSide.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

data class HeadFramingLandscapeEvaluator(
    val margin: FrameMargin,
    val side: ExecutionSide
) : VisionUtils.GestureEvaluator {
    /**
     * The bodySide and fromValue arguments are ignored; only the constructor's side is used.
     */
    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?) =
        VisionUtils.headFramingForSide(side, margin, packet)
}
