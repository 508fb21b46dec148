package pt.pelranor.algorithmsvision.exercise.parameters

import geometry.Percentage2
import kotlin.math.max
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

internal data class LyingFeetCloserToCameraFramingVisibilityLeftRightEvaluator(
    val side: BodySide
) : VisionUtils.GestureEvaluator {
    /**
     * The side given at construction decides the check, and the side argument passed here is
     * ignored.
     */
    override fun evaluate(motionPacket: VisionMotionPacket, sideIgnored: BodySide, fromValue: Percentage2.FromValue?): Percentage2 {
        val visibilityThreshold = 0.7F.toDouble()

        // when the shoulder to hip direction does not match the side, framing and visibility
        // are treated as valid without checking whether the joints are properly visible
        val shoulderMidpoint = motionPacket.getMidpoint(LandmarkName.SHOULDER)
        val vectorShoulderToHip = motionPacket.getMidpoint(LandmarkName.HIP).minus(shoulderMidpoint)

        //if the shoulder to hip vector x component is negative and we are for right,
        // or if the shoulder to hip vector x component is positive and we are for the left
        if (vectorShoulderToHip.x < 0 && side == BodySide.RIGHT || vectorShoulderToHip.x > 0 && side == BodySide.LEFT) {
            // This returns a fixed 99 without reading tracking confidence. An x of exactly zero
            // falls through to the confidence checks below.
            return Percentage2(99.0F)
        }

        val trackingConfidence = VisionUtils.visibilityOf(motionPacket, Percentage2.FromValue(visibilityThreshold, 1.0), opposite = true)
        val trackingConfidenceTwo = VisionUtils.visibilityOf(motionPacket, Percentage2.FromValue(visibilityThreshold, 1.0), opposite = false)

        // Both sides use the same 0.7 to 1.0 range and the larger result wins, so one well-tracked
        // side is enough.
        return Percentage2(max(trackingConfidence.percentageValue, trackingConfidenceTwo.percentageValue))
    }

    /**
     * hashCode and toString repeat the 0.7 used in evaluate, so all three must change together.
     */
    override fun hashCode(): Int {
        return 0.7F.hashCode() * 31 + side.hashCode()
    }

    override fun toString(): String {
        return "LyingFeetCloserToCameraFramingVisibilityLeftRightEvaluator(visibilityThreshold=0.7, side=$side)"
    }
}
