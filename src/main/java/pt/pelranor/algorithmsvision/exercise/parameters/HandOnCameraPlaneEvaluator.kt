/*
 * Forwards the packet and body side unchanged to the IS_HAND_ON_CAMERA_PLANE gesture unit and
 * returns its score. The reference is ignored, so null is accepted.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

object HandOnCameraPlaneEvaluator : VisionUtils.GestureEvaluator {

    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, reference: Percentage2.FromValue?): Percentage2 {
        return VisionGesture.Unit.IS_HAND_ON_CAMERA_PLANE.evaluate(packet, bodySide)
    }
}
