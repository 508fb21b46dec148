package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import geometry.Percentage2
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.RomAggregation
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class VisionEvaluators {
    /**
     * Threshold is required: the `!!` throws NullPointerException when it is null, before any
     * landmark is read. All five face landmarks share that one threshold.
     */
    object FaceVisibilityEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            threshold: Percentage2.FromValue?
        ): Percentage2 = Percentage2.mostCorrect(
            VisionGesture.visibility(packet, LandmarkName.CAMERA_NOSE, threshold!!),
            VisionGesture.visibility(packet, LandmarkName.CAMERA_EAR, threshold),
            VisionGesture.visibility(packet, LandmarkName.OPPOSITE_CAMERA_EAR, threshold),
            VisionGesture.visibility(packet, LandmarkName.CAMERA_EYE, threshold),
            VisionGesture.visibility(packet, LandmarkName.OPPOSITE_CAMERA_EYE, threshold)
        )
    }

    /**
     * Only the camera-side eye is checked; a null threshold throws NullPointerException.
     */
    object EyeVisibilityEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            threshold: Percentage2.FromValue?
        ): Percentage2 = VisionGesture.visibility(packet, LandmarkName.CAMERA_EYE, threshold!!)
    }

    data class BodyCoreCameraFramingEvaluator(
        private val margin: FrameMargin
    ) : VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            threshold: Percentage2.FromValue?
        ): Percentage2 {
            // Each landmark counts only as zero or not zero, so a partial framing such as 40%
            // still counts as framed. The result is always HUNDRED or ZERO.
            val shoulderFrame = VisionGesture.cameraFraming(packet, LandmarkName.SHOULDER, margin)
            val secondShoulderFrame = VisionGesture.cameraFraming(packet, LandmarkName.SHOULDER, margin)
            val hipFrame = VisionGesture.cameraFraming(packet, LandmarkName.CAMERA_HIP, margin)
            val oppositeHipFrame = VisionGesture.cameraFraming(packet, LandmarkName.OPPOSITE_CAMERA_HIP, margin)
            val kneeFrame = VisionGesture.cameraFraming(packet, LandmarkName.CAMERA_KNEE, margin)
            val oppositeKneeFrame = VisionGesture.cameraFraming(packet, LandmarkName.OPPOSITE_CAMERA_KNEE, margin)
            // Framed only when none of the landmarks is out of frame
            return if (hipFrame != Percentage2.ZERO &&
                oppositeHipFrame != Percentage2.ZERO &&
                shoulderFrame != Percentage2.ZERO &&
                secondShoulderFrame != Percentage2.ZERO &&
                kneeFrame != Percentage2.ZERO &&
                oppositeKneeFrame != Percentage2.ZERO
            ) {
                Percentage2.HUNDRED
            } else {
                Percentage2.ZERO
            }
        }
    }

    data class ElbowPreviewFramingEvaluator(
        private val margin: FrameMargin
    ) : VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            threshold: Percentage2.FromValue?
        ): Percentage2 = VisionGesture.previewFraming(packet, LandmarkName.CAMERA_ELBOW, margin)
    }

    /**
     * The summed abduction angle in degrees is scored against the threshold; a null threshold
     * throws NullPointerException.
     */
    object BilateralSittingHipAbductionSumEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            threshold: Percentage2.FromValue?
        ): Percentage2 = threshold!!.percentOf(
            VisionRom.Unit.BILATERAL_SITTING_HIP_ABDUCTION_SUM.evaluate(packet, bodySide).degrees
        )
    }

    data class ArmPreviewFramingEvaluator(
        private val margin: FrameMargin
    ) : VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            threshold: Percentage2.FromValue?
        ): Percentage2 {
            val wristFrame = VisionGesture.previewFraming(packet, LandmarkName.CAMERA_WRIST, margin)
            val elbowFrame = VisionGesture.previewFraming(packet, LandmarkName.CAMERA_ELBOW, margin)
            // Both wrist and elbow must be non-zero. A partial value on either still yields
            // HUNDRED, and a single ZERO yields ZERO.
            return if (wristFrame != Percentage2.ZERO && elbowFrame != Percentage2.ZERO) {
                Percentage2.HUNDRED
            } else {
                Percentage2.ZERO
            }
        }
    }

    object BilateralFootHeightEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            threshold: Percentage2.FromValue?
        ): Percentage2 {
            // Aggregates this side's foot height with the opposite side's using DIFF.
            // DoubleFootHeightEvaluator runs the same pair through ABS_DIFF instead, so the two
            // differ only in aggregation method.
            val rom = RomAggregation.Method.DIFF.getRom(
                arrayOf(
                    VisionRom.Unit.FOOT_HEIGHT.evaluate(packet, bodySide),
                    VisionRom.Unit.FOOT_HEIGHT.evaluateOpposite(packet, bodySide)
                ),
                Angle.DEGREES_180
            )
            // A null threshold throws NullPointerException here, after both foot heights have been
            // evaluated.
            return threshold!!.percentOf(rom.degrees)
        }
    }

    object DoubleFootHeightEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            threshold: Percentage2.FromValue?
        ): Percentage2 {
            // Same inputs as BilateralFootHeightEvaluator, aggregated with ABS_DIFF rather than
            // DIFF.
            val rom = RomAggregation.Method.ABS_DIFF.getRom(
                arrayOf(
                    VisionRom.Unit.FOOT_HEIGHT.evaluate(packet, bodySide),
                    VisionRom.Unit.FOOT_HEIGHT.evaluateOpposite(packet, bodySide)
                ),
                Angle.DEGREES_180
            )
            return threshold!!.percentOf(rom.degrees)
        }
    }

    data class BodyCorePreviewFramingEvaluator(
        private val margin: FrameMargin
    ) : VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            threshold: Percentage2.FromValue?
        ): Percentage2 {
            // Same all-or-nothing rule as BodyCoreCameraFramingEvaluator, but measured with
            // previewFraming instead of cameraFraming.
            val shoulderFrame = VisionGesture.previewFraming(packet, LandmarkName.CAMERA_SHOULDER, margin)
            val oppositeShoulderFrame = VisionGesture.previewFraming(packet, LandmarkName.OPPOSITE_CAMERA_SHOULDER, margin)
            val hipFrame = VisionGesture.previewFraming(packet, LandmarkName.CAMERA_HIP, margin)
            val oppositeHipFrame = VisionGesture.previewFraming(packet, LandmarkName.OPPOSITE_CAMERA_HIP, margin)
            val kneeFrame = VisionGesture.previewFraming(packet, LandmarkName.CAMERA_KNEE, margin)
            val oppositeKneeFrame = VisionGesture.previewFraming(packet, LandmarkName.OPPOSITE_CAMERA_KNEE, margin)
            // Framed only when none of the landmarks is out of frame
            return if (hipFrame != Percentage2.ZERO &&
                oppositeHipFrame != Percentage2.ZERO &&
                shoulderFrame != Percentage2.ZERO &&
                oppositeShoulderFrame != Percentage2.ZERO &&
                kneeFrame != Percentage2.ZERO &&
                oppositeKneeFrame != Percentage2.ZERO
            ) {
                Percentage2.HUNDRED
            } else {
                Percentage2.ZERO
            }
        }
    }

    data class FeetPreviewFramingEvaluator(
        private val margin: FrameMargin
    ) : VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            threshold: Percentage2.FromValue?
        ): Percentage2 {
            val frameLeft = VisionUtils.framing(margin, packet, false)
            val frameRight = VisionUtils.framing(margin, packet, true)

            // Left and right framing must agree. Equal values pass through unchanged, and any
            // mismatch, such as HUNDRED on one side and ZERO on the other, gives ZERO.
            return if (frameLeft == frameRight) frameLeft else Percentage2.ZERO
        }
    }

    object CloseFingersEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            threshold: Percentage2.FromValue?
        ): Percentage2 {
            // Only the smallest of the four adjacent-finger angles is scored, so the closest pair
            // alone decides the result, whatever the other gaps are.
            val smallestAngle = listOf(
                VisionRom.Unit.THUMB_TO_INDEX_ANGLE.evaluate(packet),
                VisionRom.Unit.INDEX_TO_MIDDLE_ANGLE.evaluate(packet),
                VisionRom.Unit.MIDDLE_TO_RING_ANGLE.evaluate(packet),
                VisionRom.Unit.RING_TO_PINKIE_ANGLE.evaluate(packet)
            ).minOrNull() ?: Angle.DEFAULT
            // A null threshold throws NullPointerException here, after all four angles have been
            // evaluated.
            return threshold!!.percentOf(smallestAngle.degrees)
        }
    }

    /**
     * Combines the five per-finger straightness results through mostInCorrect, in contrast to the
     * mostCorrect used for face visibility.
     */
    object CvOpenHandEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            threshold: Percentage2.FromValue?
        ): Percentage2 = Percentage2.mostInCorrect(
            VisionGesture.Unit.IS_THUMB_STRAIGHT_CV.evaluate(packet, bodySide),
            VisionGesture.Unit.IS_INDEX_STRAIGHT.evaluate(packet, bodySide),
            VisionGesture.Unit.IS_MIDDLE_STRAIGHT.evaluate(packet, bodySide),
            VisionGesture.Unit.IS_RING_STRAIGHT.evaluate(packet, bodySide),
            VisionGesture.Unit.IS_PINKIE_STRAIGHT.evaluate(packet, bodySide)
        )
    }

    /**
     * Unlike CloseFingersEvaluator, every gap is scored against the same threshold and the scores
     * are averaged, so one wide gap can lift a narrow one.
     */
    object CvOpenFingersEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            threshold: Percentage2.FromValue?
        ): Percentage2 = Percentage2.average(
            threshold!!.percentOf(VisionRom.Unit.THUMB_TO_INDEX_ANGLE.evaluate(packet).degrees),
            threshold.percentOf(VisionRom.Unit.CV_INDEX_TO_MIDDLE_ANGLE.evaluate(packet).degrees),
            threshold.percentOf(VisionRom.Unit.CV_MIDDLE_TO_RING_ANGLE.evaluate(packet).degrees),
            threshold.percentOf(VisionRom.Unit.CV_RING_TO_PINKIE_ANGLE.evaluate(packet).degrees)
        )
    }
}
