/*
 * Measures how spread the hand is by turning the four angles between adjacent fingers, from
 * thumb-index to ring-pinkie, into percentages of one shared range and averaging them.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import geometry.Percentage2
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

internal object OpenFingersEvaluator : VisionUtils.GestureEvaluator {
    override fun evaluate(
        motionPacket: VisionMotionPacket,
        side: BodySide,
        fromValue: Percentage2.FromValue?
    ): Percentage2 {
        // The same fromValue scales all four angles, and the angle lookups take no side, so the
        // side parameter has no effect here.
        return Percentage2.average(
            fromValue!!.percentOf(VisionRom.Unit.THUMB_TO_INDEX_ANGLE.evaluate(motionPacket).degrees),
            fromValue.percentOf(VisionRom.Unit.INDEX_TO_MIDDLE_ANGLE.evaluate(motionPacket).degrees),
            fromValue.percentOf(VisionRom.Unit.MIDDLE_TO_RING_ANGLE.evaluate(motionPacket).degrees),
            fromValue.percentOf(VisionRom.Unit.RING_TO_PINKIE_ANGLE.evaluate(motionPacket).degrees)
        )
    }
}
