package pt.pelranor.algorithmsvision.exercise.parameters

import geometry.Percentage2
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

object VisionEvaluators {
    internal object WristVisibilityEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, range: Percentage2.FromValue?): Percentage2 {
            // Throws NullPointerException when range is null, so callers of this evaluator must
            // always pass a range.
            return VisionGesture.landmarkVisibility(packet, LandmarkName.CAMERA_WRIST, range!!)
        }
    }
}
