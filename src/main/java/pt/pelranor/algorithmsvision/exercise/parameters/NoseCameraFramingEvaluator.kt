/*
 * Scores how well the camera nose landmark is framed within the camera view with the configured
 * margin, by delegating to VisionGesture.cameraFraming.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import geometry.Percentage2
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

data class NoseCameraFramingEvaluator(
    val margin: FrameMargin
): VisionUtils.GestureEvaluator {
    override fun evaluate(
        motionPacket: VisionMotionPacket,
        side: BodySide,
        fromValue: Percentage2.FromValue?
    ): Percentage2 {
        // Side and fromValue are not used, so a null fromValue is accepted here.
        return VisionGesture.cameraFraming(motionPacket, LandmarkName.CAMERA_NOSE, margin)
    }
}
