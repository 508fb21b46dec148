/*
 * Scores whether the hand fits the preview frame by checking the wrist, the index knuckle and the
 * pinkie knuckle against one margin. The three results are merged with Percentage2.lastOrZero. The
 * bodySide and reference arguments are never read.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

data class FullHandsPreviewFramingEvaluator(val margin: FrameMargin) : VisionUtils.GestureEvaluator {

    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, reference: Percentage2.FromValue?): Percentage2 {
        // The packet must carry a wrist landmark, or the !! throws a NullPointerException.
        val wrist = packet.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!
        val wristFraming = VisionGesture.evaluatePointFraming(wrist, packet.frameWidth, margin)
        val indexKnuckleFraming = VisionGesture.previewFraming(packet, LandmarkName.CAMERA_INDEX_PROXIMAL, margin)
        val pinkieKnuckleFraming = VisionGesture.previewFraming(packet, LandmarkName.CAMERA_PINKIE_PROXIMAL, margin)
        return Percentage2.lastOrZero(wristFraming, indexKnuckleFraming, pinkieKnuckleFraming)
    }
}
