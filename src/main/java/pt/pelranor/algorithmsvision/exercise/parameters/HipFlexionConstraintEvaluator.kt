/*
 * Turns the hip flexion constraint angle for a body side into a percentage relative to the
 * caller's fromValue.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

object HipFlexionConstraintEvaluator : VisionUtils.GestureEvaluator {
    /**
     * A null fromValue throws NullPointerException.
     */
    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?) =
        fromValue!!.percentOf(VisionRom.Unit.HIP_FLEXION_CONSTRAINT.evaluate(packet, bodySide).degrees)
}
