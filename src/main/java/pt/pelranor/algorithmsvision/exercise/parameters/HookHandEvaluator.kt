/*
 * Returns the hook hand gesture score, gated on the thumb: unless the open-thumb gesture
 * overflows, the result is ZERO.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

object HookHandEvaluator : VisionUtils.GestureEvaluator {
    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 {
        if (!VisionGesture.Unit.IS_THUMB_OPEN.evaluate(packet, bodySide).isOverflow()) {
            return Percentage2.ZERO
        }

        // Reached only with the open-thumb check overflowing.
        return VisionGesture.Unit.HOOK_HAND.evaluate(packet, bodySide)
    }
}
