/*
 * Scores head framing inside one frame margin for both execution sides and merges the two results
 * with Percentage2.lastOrZero.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

data class HeadPreviewFramingSidesEvaluator(
    val margin: FrameMargin
) : VisionUtils.GestureEvaluator {
    /**
     * Each side is computed through VisionUtils.headFramingForSide, LEFT first and then RIGHT;
     * bodySide and fromValue play no part.
     */
    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?) =
        Percentage2.lastOrZero(
            VisionUtils.headFramingForSide(ExecutionSide.LEFT, margin, packet),
            VisionUtils.headFramingForSide(ExecutionSide.RIGHT, margin, packet)
        )
}
