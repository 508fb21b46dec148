/*
 * Gives HUNDRED when the bent-fingers gesture overflows while the hook hand gesture does not, and
 * ZERO otherwise.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

object HookHandConstraintEvaluator : VisionUtils.GestureEvaluator {
    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 {
        // Because && short-circuits, HOOK_HAND is evaluated only once the bent-fingers check
        // overflows.
        if (
            VisionGesture.Unit.HOOK_HAND_FINGERS_BENT.evaluate(packet, bodySide).isOverflow() &&
            !VisionGesture.Unit.HOOK_HAND.evaluate(packet, bodySide).isOverflow()
        ) {
            return Percentage2.HUNDRED
        }

        return Percentage2.ZERO
    }
}
