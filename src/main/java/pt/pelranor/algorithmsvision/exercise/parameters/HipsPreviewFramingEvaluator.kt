package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Range

data class HipsPreviewFramingEvaluator(
    val margin: FrameMargin
) : VisionUtils.GestureEvaluator {
    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Range.FromValue?): Range {
        val left = VisionUtils.hipsPreviewFraming(margin, packet, false)
        val right = VisionUtils.hipsPreviewFraming(margin, packet, true)

        // Both variants are computed on every call; a result is kept only when they compare equal,
        // otherwise ZERO.
        if (left == right) {
            return left
        }

        return Range.ZERO
    }
}
