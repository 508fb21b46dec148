package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

data class FullHandsPreviewFramingEvaluator(val margin: FrameMargin) : VisionUtils.GestureEvaluator {

    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, reference: Percentage2.FromValue?): Percentage2 {
        // Throws NullPointerException when the packet has no CAMERA_PALM_WRIST landmark. The wrist
        // is framed as a raw point, and the two proximal knuckles go through the landmark helper.
        val tmp = packet.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!
        val tmp1 = VisionGesture.evaluatePointFraming(tmp, packet.frameWidth, margin)
        val tmp2 = VisionGesture.previewFraming(packet, LandmarkName.CAMERA_INDEX_PROXIMAL, margin)
        val tmp3 = VisionGesture.previewFraming(packet, LandmarkName.CAMERA_PINKIE_PROXIMAL, margin)
        return Percentage2.lastOrZero(tmp1, tmp2, tmp3)
    }
}
