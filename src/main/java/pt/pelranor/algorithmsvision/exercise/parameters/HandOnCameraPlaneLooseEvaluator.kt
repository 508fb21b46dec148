/*
 * Forwards the packet and body side to the IS_HAND_ON_CAMERA_PLANE_LOOSE gesture unit and returns
 * its score unchanged. The reference argument is ignored, so callers may pass null.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

object HandOnCameraPlaneLooseEvaluator : VisionUtils.GestureEvaluator {

    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, reference: Percentage2.FromValue?): Percentage2 {
        return VisionGesture.Unit.IS_HAND_ON_CAMERA_PLANE_LOOSE.evaluate(packet, bodySide)
    }
}
