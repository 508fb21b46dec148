/*
 * Turns the knee inwards angle in degrees for the requested side into a Percentage2 of the
 * caller's range.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import geometry.Percentage2
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

internal object KneeInwardsEvaluator : VisionUtils.GestureEvaluator {
    override fun evaluate(
        motionPacket: VisionMotionPacket,
        side: BodySide,
        fromValue: Percentage2.FromValue?
    ): Percentage2 {
        // A null fromValue throws through the !! operator.
        return fromValue!!.percentOf(VisionRom.Unit.KNEE_INWARDS.evaluate(motionPacket, side).degrees)
    }
}
