/*
 * Gives a pass or fail score for one limb: HUNDRED when the packet's value for the named limb lies
 * strictly between minSize and maxSize, otherwise ZERO.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import geometry.Percentage2
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

internal data class LimbSizeToFrameEvaluator(
    val limbName: LimbName,
    val minSize: Double,
    val maxSize: Double
): VisionUtils.GestureEvaluator {
    override fun evaluate(
        motionPacket: VisionMotionPacket,
        side: BodySide,
        fromValue: Percentage2.FromValue?
    ): Percentage2 {
        val limbAngle: Double = motionPacket.getLimbAngle(limbName)

        // Both bounds are exclusive, so with minSize 10.0 and maxSize 20.0 a value of exactly 20.0
        // scores ZERO.
        return if (limbAngle < maxSize && limbAngle > minSize) {
            Percentage2.HUNDRED
        } else {
            Percentage2.ZERO
        }
    }
}
