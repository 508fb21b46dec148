/*
 * Scores how visible the camera nose landmark is through VisionGesture.visibility, using the
 * caller's range.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import geometry.Percentage2
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

object NoseVisibilityEvaluator : VisionUtils.GestureEvaluator {
    override fun evaluate(
        motionPacket: VisionMotionPacket,
        side: BodySide,
        fromValue: Percentage2.FromValue?
    ): Percentage2 {
        // Side is not used, and a null fromValue throws through !!.
        return VisionGesture.visibility(motionPacket, LandmarkName.CAMERA_NOSE, fromValue!!)
    }
}
