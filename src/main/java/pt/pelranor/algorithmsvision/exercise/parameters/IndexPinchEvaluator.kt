/*
 * Scores an index pinch from VisionGesture, returning ZERO whenever the middle, ring or pinkie
 * pinch reaches VisionUtils.PERCENTAGE_THRESHOLD.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

object IndexPinchEvaluator : VisionUtils.GestureEvaluator {
    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 {
        // All three other-finger scores are evaluated up front, before any is compared.
        val doNotPinch = arrayOf(
            VisionGesture.Unit.MIDDLE_PINCH.evaluate(packet, bodySide),
            VisionGesture.Unit.RING_PINCH.evaluate(packet, bodySide),
            VisionGesture.Unit.PINKIE_PINCH.evaluate(packet, bodySide)
        )
        // The index pinch only counts while every other finger stays below the threshold
        val tooLarge = doNotPinch.any { !it.isLessThan(VisionUtils.PERCENTAGE_THRESHOLD) }

        // A score equal to the threshold is not less than it, so it blocks too.
        if (tooLarge) {
            return Percentage2.ZERO
        }

        return VisionGesture.Unit.INDEX_PINCH.evaluate(packet, bodySide)
    }
}
