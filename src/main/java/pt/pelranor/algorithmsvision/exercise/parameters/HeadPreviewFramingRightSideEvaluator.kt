/*
 * Scores head framing inside a frame margin with the execution side fixed to RIGHT, through
 * VisionUtils.headFramingForSide.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

data class HeadPreviewFramingRightSideEvaluator(
    val margin: FrameMargin
) : VisionUtils.GestureEvaluator {
    /**
     * bodySide never changes the side, and fromValue is unused.
     */
    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?) =
        VisionUtils.headFramingForSide(ExecutionSide.RIGHT, margin, packet)
}
