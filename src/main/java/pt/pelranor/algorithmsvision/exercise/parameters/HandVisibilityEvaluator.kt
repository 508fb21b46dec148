/*
 * Scores the visibility of the wrist landmark by passing it, together with the caller's reference,
 * to VisionGesture.visibility. The bodySide argument is not used.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

object HandVisibilityEvaluator : VisionUtils.GestureEvaluator {

    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, reference: Percentage2.FromValue?): Percentage2 {
        // A reference is required here; passing null makes the !! throw a NullPointerException.
        return VisionGesture.visibility(packet, LandmarkName.CAMERA_PALM_WRIST, reference!!)
    }
}
