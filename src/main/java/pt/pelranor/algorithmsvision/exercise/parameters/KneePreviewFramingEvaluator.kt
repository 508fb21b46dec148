/*
 * Scores how well the camera knee landmark sits inside the preview frame with the configured
 * margin, by delegating to VisionGesture.previewFraming.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import geometry.Percentage2
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

internal data class KneePreviewFramingEvaluator(
    val margin: FrameMargin
): VisionUtils.GestureEvaluator {
    override fun evaluate(
        motionPacket: VisionMotionPacket,
        side: BodySide,
        fromValue: Percentage2.FromValue?
    ): Percentage2 {
        // Side and fromValue are not used, so a null fromValue is accepted here.
        return VisionGesture.previewFraming(motionPacket, LandmarkName.CAMERA_KNEE, margin)
    }
}
