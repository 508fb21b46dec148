/*
 * Scores head framing from an estimated top of the head and both ears. The margin's first
 * component is a fixed delta plus a share of the negated chest angle, and the three framings are
 * merged with Percentage2.lastOrZero.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

data class HeadDynamicPreviewFramingEvaluator(val delta: Double) : VisionUtils.GestureEvaluator {

    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, reference: Percentage2.FromValue?): Percentage2 {
        val value = packet.getLimbAngle(LimbName.CHEST)

        // The margin is delta plus 0.7 times the negated angle. For example, a delta of 0.05 and
        // an angle of -0.2 give 0.05 + 0.14 = 0.19.
        val margin = FrameMargin(this.delta + (-value).times(0.7), 0.0, 0.0, 0.0);
        // The mouth-to-eye vector is added to the eye point; for instance, an eye y of 0.3 and a
        // mouth y of 0.4 place the head top at y 0.2.
        val eyeMidpoint = packet.getMidpoint(LandmarkName.CAMERA_EYE)
        val mouthMidpoint = packet.getMidpoint(LandmarkName.CAMERA_MOUTH)
        // Eye point mirrored away from the mouth, i.e. an estimate of the top of the head
        val headTop = eyeMidpoint.plus(eyeMidpoint.minus(mouthMidpoint))
        val frameWidth = packet.frameWidth
        return Percentage2.lastOrZero(
            VisionGesture.evaluatePointFraming(headTop, frameWidth, margin),
            VisionGesture.previewFraming(packet, LandmarkName.CAMERA_EAR, margin),
            VisionGesture.previewFraming(packet, LandmarkName.OPPOSITE_CAMERA_EAR, margin)
        )
    }
}
