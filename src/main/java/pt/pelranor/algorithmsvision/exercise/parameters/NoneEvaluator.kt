/*
 * Ignores the packet, side and range and always scores ZERO, so a null fromValue is accepted.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import geometry.Percentage2
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

internal object NoneEvaluator: VisionUtils.GestureEvaluator {
    override fun evaluate(
        motionPacket: VisionMotionPacket,
        side: BodySide,
        fromValue: Percentage2.FromValue?
    ): Percentage2 {
        return Percentage2.ZERO
    }
}
