/*
 * Scores a pinkie pinch for one side while rejecting ambiguous hands: the index, middle and ring
 * pinch scores are computed first, and the pinkie pinch score is returned only when all three are
 * below VisionUtils.PINCH_THRESHOLD.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import geometry.Percentage2
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

internal object PinkiePinchEvaluator : VisionUtils.GestureEvaluator {
    override fun evaluate(
        motionPacket: VisionMotionPacket,
        side: BodySide,
        fromValue: Percentage2.FromValue?
    ): Percentage2 {
        val allOtherFingers = arrayOf<Percentage2>(
            VisionGesture.Unit.INDEX_PINCH.evaluate(motionPacket, side),
            VisionGesture.Unit.MIDDLE_PINCH.evaluate(motionPacket, side),
            VisionGesture.Unit.RING_PINCH.evaluate(motionPacket, side),
        )

        // the pinkie pinch only counts when every other finger is below the pinch threshold
        return if (allOtherFingers.all { it.isLessThan(VisionUtils.PINCH_THRESHOLD) }) {
            VisionGesture.Unit.PINKIE_PINCH.evaluate(motionPacket, side)
        } else {
            // One other finger that is not below the threshold makes the result ZERO, however
            // strong the pinkie pinch is.
            Percentage2.ZERO
        }
    }
}
