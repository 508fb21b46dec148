/*
 * Scores an open hand as the weakest of the five finger-straightness scores for the requested
 * side, so one bent finger caps the whole result.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import geometry.Percentage2
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

internal object OpenHandEvaluator : VisionUtils.GestureEvaluator {
    override fun evaluate(
        motionPacket: VisionMotionPacket,
        side: BodySide,
        fromValue: Percentage2.FromValue?
    ): Percentage2 {
        // For example, straightness scores of 90, 95, 40, 88 and 92 give 40; fromValue is not
        // used.
        return Percentage2.min(
            VisionGesture.Unit.IS_THUMB_STRAIGHT.evaluate(motionPacket, side),
            VisionGesture.Unit.IS_INDEX_STRAIGHT.evaluate(motionPacket, side),
            VisionGesture.Unit.IS_MIDDLE_STRAIGHT.evaluate(motionPacket, side),
            VisionGesture.Unit.IS_RING_STRAIGHT.evaluate(motionPacket, side),
            VisionGesture.Unit.IS_PINKIE_STRAIGHT.evaluate(motionPacket, side),
        )
    }
}
