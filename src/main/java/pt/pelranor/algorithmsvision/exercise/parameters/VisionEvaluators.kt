/*
 * Implementations of VisionUtils.GestureEvaluator that each turn one VisionMotionPacket into a
 * Percentage2 score. Most take one of three forms. Some measure an angle or distance through
 * VisionRom.Unit and scale it against the caller's Percentage2.FromValue with percentOf. Some
 * check visibility or framing per landmark through VisionGesture or VisionUtils and reduce the
 * results to HUNDRED or ZERO. Others combine VisionGesture.Unit results with Percentage2 helpers
 * such as mostCorrect, mostInCorrect, average, firstOrZero or lastOrZero. None of the evaluators
 * has mutable fields; the configurable ones hold only a margin, a side or a ratio. Many
 * dereference the FromValue argument with !!, so a caller that passes null to those gets a
 * NullPointerException.
 */
package pt.pelranor.algorithmsvision.exercise.parameters
import com.alnotor.math.Angle
import geometry.Percentage2
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.RomAggregation
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import kotlin.math.abs
import kotlin.math.max
import com.alnotor.math.Vector3D.Companion.MINUS_Y
import com.alnotor.math.Vector3D.Companion.MINUS_Z
import com.alnotor.math.Vector3D.Companion.PLUS_Z
import pt.pelranor.algorithmsvision.body.data.LimbName

/**
 * Works only as a namespace: the evaluators are nested objects or data classes, and the outer
 * class has no members of its own.
 */
class VisionEvaluators {
    /**
     * Scores face visibility from five head landmarks: the nose, both ears and both eyes. The five
     * scores are combined with Percentage2.mostCorrect. The threshold is unwrapped with !! in the
     * first argument, so a null threshold fails before any visibility is computed.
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
     * Same idea as the face check, but only the camera-side eye is tested, so its visibility score
     * is returned unchanged.
     */
    object EyeVisibilityEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            threshold: Percentage2.FromValue?
        ): Percentage2 = VisionGesture.visibility(packet, LandmarkName.CAMERA_EYE, threshold!!)
    }

    /**
     * Uses VisionGesture.cameraFraming on both shoulders, both hips and both knees with the stored
     * margin. All six are computed before the test. Any value other than ZERO, including LOWEST,
     * counts as framed for that landmark. One ZERO is enough to make the result ZERO.
     */
    data class BodyCoreCameraFramingEvaluator(
        private val margin: FrameMargin
    ) : VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            threshold: Percentage2.FromValue?
        ): Percentage2 {
            val shoulderFrame = VisionGesture.cameraFraming(packet, LandmarkName.CAMERA_SHOULDER, margin)
            val secondShoulderFrame = VisionGesture.cameraFraming(packet, LandmarkName.OPPOSITE_CAMERA_SHOULDER, margin)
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

    /**
     * Returns the raw previewFraming score of the camera-side elbow, so partial or LOWEST values
     * pass through unchanged. It does not collapse them to HUNDRED or ZERO.
     */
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
     * Reads the degrees of the summed bilateral sitting hip abduction and maps them through the
     * threshold with percentOf. The threshold must be non-null.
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

    /**
     * Arm framing in the preview needs both the wrist and the elbow on the camera side. It returns
     * HUNDRED when neither preview score is ZERO and ZERO otherwise, so a LOWEST score on either
     * one still passes.
     */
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
            return if (wristFrame != Percentage2.ZERO && elbowFrame != Percentage2.ZERO) {
                Percentage2.HUNDRED
            } else {
                Percentage2.ZERO
            }
        }
    }

    /**
     * Evaluates FOOT_HEIGHT for the given side and for its opposite, combines the pair with
     * RomAggregation.Method.DIFF and Angle.DEGREES_180, and scales the degrees with the threshold.
     * The order of the array matters to the aggregation: the given side comes first and the
     * opposite second.
     */
    object BilateralFootHeightEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            threshold: Percentage2.FromValue?
        ): Percentage2 {
            val rom = RomAggregation.Method.DIFF.getRom(
                arrayOf(
                    VisionRom.Unit.FOOT_HEIGHT.evaluate(packet, bodySide),
                    VisionRom.Unit.FOOT_HEIGHT.evaluateOpposite(packet, bodySide)
                ),
                Angle.DEGREES_180
            )
            return threshold!!.percentOf(rom.degrees)
        }
    }

    /**
     * Same computation as BilateralFootHeightEvaluator, except the two foot heights are combined
     * with RomAggregation.Method.ABS_DIFF instead of DIFF.
     */
    object DoubleFootHeightEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            threshold: Percentage2.FromValue?
        ): Percentage2 {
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

    /**
     * Same six-landmark rule as BodyCoreCameraFramingEvaluator, but it scores with previewFraming
     * instead of cameraFraming. Only a ZERO on any shoulder, hip or knee makes the result ZERO.
     */
    data class BodyCorePreviewFramingEvaluator(
        private val margin: FrameMargin
    ) : VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            threshold: Percentage2.FromValue?
        ): Percentage2 {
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

    /**
     * Calls evaluateFeetFraming with the flag false and then true. The result is kept only when
     * both calls agree: for example, HUNDRED and HUNDRED gives HUNDRED, but HUNDRED and LOWEST
     * gives ZERO.
     */
    data class FeetPreviewFramingEvaluator(
        private val margin: FrameMargin
    ) : VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            threshold: Percentage2.FromValue?
        ): Percentage2 {
            val frameLeft = VisionUtils.evaluateFeetFraming(margin, packet, false)
            val frameRight = VisionUtils.evaluateFeetFraming(margin, packet, true)

            return if (frameLeft == frameRight) frameLeft else Percentage2.ZERO
        }
    }

    /**
     * The tightest of the four adjacent-finger angles decides the score. These angle units take
     * only the packet, so bodySide is not used here.
     */
    object CloseFingersEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            threshold: Percentage2.FromValue?
        ): Percentage2 {
            // For example, gaps of 12°, 5°, 9° and 20° give 5°, and that is the value scaled by
            // the threshold.
            val smallestAngle = listOf(
                VisionRom.Unit.THUMB_TO_INDEX_ANGLE.evaluate(packet),
                VisionRom.Unit.INDEX_TO_MIDDLE_ANGLE.evaluate(packet),
                VisionRom.Unit.MIDDLE_TO_RING_ANGLE.evaluate(packet),
                VisionRom.Unit.RING_TO_PINKIE_ANGLE.evaluate(packet)
            ).minOrNull() ?: Angle.ZERO
            return threshold!!.percentOf(smallestAngle.degrees)
        }
    }

    /**
     * Combines the straightness checks of all five fingers with Percentage2.mostInCorrect. The
     * thumb uses its CV variant and the other fingers use the plain units. No threshold is read.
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
     * Averages four threshold-scaled finger gaps. The thumb-to-index gap uses the plain angle unit
     * and the other three use the CV variants, so changing one unit does not change the others.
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

    // From VisionEvaluators.2:
    /**
     * Evaluators for vision gestures
     */
    object FeetVisibilityMaxEvaluator: VisionUtils.GestureEvaluator {
        /**
         * Computes foot visibility for the false-flag and true-flag sides, clamps each one, and
         * keeps the larger, so one visible foot is enough for a high score. The result is rebuilt
         * as a new Percentage2 from that maximum.
         */
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            val left = VisionUtils.visibilityOf(packet, fromValue!!, false).clamped()
            val right = VisionUtils.visibilityOf(packet, fromValue, true).clamped()
            return Percentage2(max(left, right))
        }
    }

    /**
     * Scales the FEET_SHOULDER_WIDTH_APART measure by its degrees value through percentOf, which
     * makes the measure comparable with the threshold.
     */
    object FeetShoulderWidthApartEvaluator: VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            val distance = VisionRom.Unit.FEET_SHOULDER_WIDTH_APART.evaluate(packet, bodySide)
            return fromValue!!.percentOf(distance.degrees)
        }
    }

    /**
     * Single-side counterpart of the bilateral foot-height evaluators: only the given bodySide's
     * FOOT_HEIGHT is scaled against the threshold.
     */
    object FootHeightEvaluator: VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            val height = VisionRom.Unit.FOOT_HEIGHT.evaluate(packet, bodySide)
            return fromValue!!.percentOf(height.degrees)
        }
    }

    /**
     * Returns only the false-flag foot visibility, unclamped, unlike FeetVisibilityMaxEvaluator,
     * which clamps both sides and takes the maximum.
     */
    object FootVisibilityEvaluator: VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            return VisionUtils.visibilityOf(packet, fromValue!!, false)
        }
    }

    /**
     * The thumb check acts as a gate. FULL_FIST is evaluated only when IS_THUMB_CLOSED reports
     * overflow; otherwise the result is ZERO.
     */
    object FullFistEvaluator: VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            if(!VisionGesture.Unit.IS_THUMB_CLOSED.evaluate(packet, bodySide).isOverflow()) {
                return Percentage2.ZERO
            }
            return VisionGesture.Unit.FULL_FIST.evaluate(packet, bodySide)
        }
    }

    /**
     * Same as FullFistEvaluator without the closed-thumb gate, so the FULL_FIST score is returned
     * whatever the thumb does.
     */
    object FullFistNoThumbEvaluator: VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            return VisionGesture.Unit.FULL_FIST.evaluate(packet, bodySide)
        }
    }

    /**
     * Each of the three frontier landmarks must exist and have a presence other than exactly 0.0f.
     * A presence as low as 0.01f still passes. The first missing or zero-presence landmark returns
     * ZERO at once.
     */
    object FrontierLandmarksVisibilityEvaluator: VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            val lowBack = packet.getLandmark(LandmarkName.CAMERA_FRONTIER_LOW_BACK)
            val hip = packet.getLandmark(LandmarkName.CAMERA_FRONTIER_HIP)
            val midBack = packet.getLandmark(LandmarkName.CAMERA_FRONTIER_MID_BACK)
            if(lowBack == null || lowBack.presence == 0.0f) { return Percentage2.ZERO }
            if(hip == null || hip.presence == 0.0f) { return Percentage2.ZERO }
            if(midBack == null || midBack.presence == 0.0f) { return Percentage2.ZERO }
            return Percentage2.HUNDRED
        }
    }

    /**
     * Passes when the ankle-to-ankle distance is strictly below hipLengthRatio times the
     * hip-to-hip distance. For example, with the default ratio 1.2 and a hip length of 0.2, the
     * limit is 0.24: feet 0.23 apart give HUNDRED, and feet 0.24 apart give ZERO. All four
     * landmarks are required, because a missing one makes the !! dereference throw.
     */
    data class FeetSeparationRelativeToHipLengthEvaluator(val hipLengthRatio: Double = 1.2): VisionUtils.GestureEvaluator {

        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            val hipLength = abs(packet.getLandmark(LandmarkName.HIP)!!.distanceTo(packet.getLandmark(LandmarkName.OPPOSITE_HIP)!!))
            val feetDistance = abs(packet.getLandmark(LandmarkName.ANKLE)!!.distanceTo(packet.getLandmark(LandmarkName.OPPOSITE_ANKLE)!!))
            if(feetDistance < hipLength * hipLengthRatio) {
                return Percentage2.HUNDRED
            }
            return Percentage2.ZERO
        }
    }

    /**
     * Single-foot version of FeetPreviewFramingEvaluator: only the false-flag result of
     * evaluateFeetFraming is returned, and there is no agreement check.
     */
    data class FootPreviewFramingEvaluator(private val margin: FrameMargin): VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            return VisionUtils.evaluateFeetFraming(margin, packet, false)
        }
    }

    /**
     * Checks ankle, heel and foot index with cameraFraming.
     */
    data class FootCameraFramingEvaluator(private val margin: FrameMargin): VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            val ankle = VisionGesture.cameraFraming(packet, LandmarkName.CAMERA_ANKLE, margin)
            val heel = VisionGesture.cameraFraming(packet, LandmarkName.CAMERA_HEEL, margin)
            val footIndex = VisionGesture.cameraFraming(packet, LandmarkName.CAMERA_FOOT_INDEX, margin)

            // A LOWEST heel score means the heel does not decide framing, so the ankle's score is
            // returned as is, whatever the foot index gives.
            if(heel == Percentage2.LOWEST) {
                return ankle
            }
            // Otherwise a ZERO on any of the three points means ZERO.
            if(ankle == Percentage2.ZERO ||
                heel == Percentage2.ZERO ||
                footIndex == Percentage2.ZERO) {
                return Percentage2.ZERO
            }
            return Percentage2.HUNDRED
        }
    }

    /**
     * Walks every landmark in the packet, but only those whose names are camera landmarks are
     * checked with previewFraming. The when block reacts only to ZERO: LOWEST and partial scores
     * let the loop go on. The first ZERO stops the loop, and a packet with no camera landmarks
     * returns HUNDRED.
     */
    data class FullBodyPreviewFramingEvaluator(private val margin: FrameMargin): VisionUtils.GestureEvaluator {

        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            for(name in packet.landmarks.keys) {
                if(name.isACameraLandmark()) {
                    val framing = VisionGesture.previewFraming(packet, name, margin)
                    when(framing) {
                        Percentage2.ZERO -> {
                            return Percentage2.ZERO
                        }
                    }
                }
            }
            return Percentage2.HUNDRED
        }
    }

    /**
     * Thin wrapper that fixes the side to LEFT for VisionUtils.sideFraming.
     */
    data class FeetPreviewFramingLeftSideEvaluator(private val margin: FrameMargin): VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            return VisionUtils.sideFraming(ExecutionSide.LEFT, margin, packet)
        }
    }

    /**
     * Thin wrapper that fixes the side to RIGHT for VisionUtils.sideFraming.
     */
    data class FeetPreviewFramingRightSideEvaluator(private val margin: FrameMargin): VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            return VisionUtils.sideFraming(ExecutionSide.RIGHT, margin, packet)
        }
    }

    /**
     * Computes side framing for LEFT and then RIGHT and reduces the pair with
     * Percentage2.lastOrZero, so argument order matters.
     */
    data class FeetPreviewFramingSidesEvaluator(private val margin: FrameMargin): VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            return Percentage2.lastOrZero(
                VisionUtils.sideFraming(ExecutionSide.LEFT, margin, packet),
                VisionUtils.sideFraming(ExecutionSide.RIGHT, margin, packet)
            )
        }
    }

    // From VisionEvaluators.3:
    data class ShoulderFramingSideEvaluator(val margin: FrameMargin, val side: ExecutionSide) : VisionUtils.GestureEvaluator {
        /**
         * Passes the camera-side shoulder landmark to landmarkFramingSide as it is, even when it
         * is null, for the configured side.
         */
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 =
            VisionGesture.landmarkFramingSide(side, packet.getLandmark(LandmarkName.CAMERA_SHOULDER), margin)

    }
    /**
     * Gives HUNDRED only when the body lies at an accepted inclination. First the shoulder-to-hip
     * axis must pass, then the leg, when the ankle is seen well enough.
     */
    object SideLyingLateralFramingPositionEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 {
            val shoulderMid = packet.getMidpoint(LandmarkName.SHOULDER)
            val hipMid = packet.getMidpoint(LandmarkName.HIP)
            val bodyAxisInFilmingPlane = hipMid - shoulderMid
            // Absolute signed angle of the shoulder-midpoint-to-hip-midpoint axis, measured in the
            // plane defined by MINUS_Y and MINUS_Z.
            val inclinationInDegrees = abs(bodyAxisInFilmingPlane.signedAngleInPlane(MINUS_Y, MINUS_Z).degrees)
            val lateralInclinationInDegrees = fromValue!!.percentOf(inclinationInDegrees)


            // The scaled torso inclination fails on overflow, or when it is neither LOWEST nor
            // strictly positive. So a 0.0 score fails and LOWEST passes.
            return if (lateralInclinationInDegrees.isOverflow() || !(lateralInclinationInDegrees.equals(Percentage2.LOWEST) || lateralInclinationInDegrees.percentageValue > 0.0F)) {
                Percentage2.ZERO
            } else {
                var hip = packet.getLandmark(LandmarkName.HIP)!!
                var ankle = packet.getLandmark(LandmarkName.ANKLE)!!
                // The 0.7 presence test uses the original ankle, before any swap. Below 0.7 the
                // leg check is skipped and the torso result alone gives HUNDRED.
                if (ankle.presence >= 0.7) {

                    val oppHip = packet.getLandmark(LandmarkName.OPPOSITE_HIP)!!
                    // Keeps the hip with the larger y, together with the ankle on the same side,
                    // so the leg angle is always measured from that hip.
                    if (hip.y < oppHip.y) {
                        hip = oppHip
                        ankle = packet.getLandmark(LandmarkName.OPPOSITE_ANKLE)!!
                    }
                    val inclinationInDegrees = abs(ankle.minus(hip).signedAngleInPlane(MINUS_Y, MINUS_Z).degrees)
                    val lateralInclinationInDegrees = fromValue.percentOf(inclinationInDegrees)
                    // The leg test is written differently but rejects exactly what the torso test
                    // rejects: overflow, or a non-LOWEST score at or below zero.
                    if (lateralInclinationInDegrees.isOverflow() || (!lateralInclinationInDegrees.equals(Percentage2.LOWEST) && lateralInclinationInDegrees.percentageValue <= 0.0F)) {
                        Percentage2.ZERO
                    } else {
                        Percentage2.HUNDRED
                    }
                } else {
                    Percentage2.HUNDRED
                }
            }
        }
    }

    /**
     * Measures the same shoulder-to-hip axis as the lateral position check, but in the plane
     * defined by PLUS_Z and MINUS_Y. It returns the absolute angle scaled by the threshold
     * directly, with no pass or fail step.
     */
    object SideLyingLateralPerpendicularity2CameraFramingEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 {
            val shoulderMid = packet.getMidpoint(LandmarkName.SHOULDER)
            val hipMid = packet.getMidpoint(LandmarkName.HIP)
            val bodyAxisInFilmingPlane = hipMid - shoulderMid
            val inclinationInDegrees = abs(bodyAxisInFilmingPlane.signedAngleInPlane(PLUS_Z, MINUS_Y).degrees)
            return fromValue!!.percentOf(inclinationInDegrees)
        }

    }

    /**
     * FULL_FIST-style gate, but for an open thumb: STRAIGHT_FIST is scored only when IS_THUMB_OPEN
     * reports overflow.
     */
    object StraightFistEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 =
            if (!VisionGesture.Unit.IS_THUMB_OPEN.evaluate(packet, bodySide).isOverflow()) Percentage2.ZERO // abandon poing
            else VisionGesture.Unit.STRAIGHT_FIST.evaluate(packet, bodySide)

    }

    /**
     * Same open-thumb gate as StraightFistEvaluator, in front of the TABLE_TOP_HAND score.
     */
    object TableTopHandEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 =
            if (!VisionGesture.Unit.IS_THUMB_OPEN.evaluate(packet, bodySide).isOverflow()) Percentage2.ZERO // abandon poing
            else VisionGesture.Unit.TABLE_TOP_HAND.evaluate(packet, bodySide)

    }

    /**
     * Visibility of the camera-side shoulder only, scored against the required non-null threshold.
     */
    object ShoulderVisibilityEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 =
            VisionGesture.visibility(packet, LandmarkName.CAMERA_SHOULDER, fromValue!!)
    }

    /**
     * Scores both shoulders and reduces them with Percentage2.firstOrZero, camera side first, so
     * the order of the arguments is part of the result.
     */
    object ShouldersVisibilityEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 {
            val shoulderVis1 = VisionGesture.visibility(packet, LandmarkName.CAMERA_SHOULDER, fromValue!!)
            val shoulderVis2 = VisionGesture.visibility(packet, LandmarkName.OPPOSITE_CAMERA_SHOULDER, fromValue)
            return Percentage2.firstOrZero(shoulderVis1, shoulderVis2)
        }
    }

    /**
     * Tests which way the pair of shoulders sits from a horizontal centre, based on dx = 1 - x1 -
     * x2. The result is zero when the two x values sum to 1, that is, when their midpoint is at
     * 0.5.
     */
    data class ShoulderPreviewCenteredDynamicEvaluator(val deltaCentered: Double, val side: ExecutionSide) : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 {
            val shoulder1 = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)
            val shoulder2 = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)

            // A missing shoulder gives LOWEST rather than ZERO. The same happens for any side
            // other than RIGHT or LEFT.
            return if (shoulder1 != null && shoulder2 != null) {
                // The shoulder with the larger x is taken as the leading one, and the first
                // shoulder wins a tie. The names only matter for which is which, since dx uses the
                // sum of both.
                val leadingShould = if (shoulder1.x >= shoulder2.x) shoulder1
                else shoulder2
                val trainingShould = if (leadingShould == shoulder1) shoulder2
                else shoulder1

                // plage -deltaCentered..+deltaCentered == [centered]
                when (side) {
                    ExecutionSide.RIGHT, ExecutionSide.LEFT -> {
                        // For example, x values of 0.6 and 0.5 give dx = -0.1. With deltaCentered
                        // 0.05, RIGHT returns ZERO because -0.1 < -0.05, while LEFT returns
                        // HUNDRED.
                        val dx = 1 - leadingShould.x - trainingShould.x
                        when {
                            side == ExecutionSide.RIGHT && dx < -deltaCentered -> Percentage2.ZERO
                            side == ExecutionSide.LEFT && dx > deltaCentered -> Percentage2.ZERO
                            else -> Percentage2.HUNDRED
                        }
                    }
                    else -> Percentage2.LOWEST
                }
            } else Percentage2.LOWEST
        }
    }
    /**
     * Gives ZERO only when three framing checks all return exactly HUNDRED; any other combination
     * gives HUNDRED. The margins grow with the negated chest angle. The body margin's first
     * component is 1.5 times that value, and the shoulder margin's second component is 0.5 times
     * it; all other components are 0.0. For example, a chest angle of -10 gives an offset of 10,
     * so the margins get 15.0 and 5.0.
     */
    object UpperLimbTooFarFramingMovenetEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 {
            val chestAngle = packet.getLimbAngle(LimbName.CHEST)
            val offsetAngle = -chestAngle

            val handFrame = FrameMargin(1.5 * offsetAngle, 0.0, 0.0, 0.0)
            val legsFrameing = VisionUtils.bodyFraming(handFrame, packet)

            val shouldersFrame = FrameMargin(0.0, offsetAngle * 0.5, 0.0, 0.0)

            // Shoulder framing runs once with the flag false and once with true, so both shoulders
            // are covered.
            val shoulder1Framing = VisionUtils.shoulderFraming(shouldersFrame, packet, false)
            val shoulder2Framing = VisionUtils.shoulderFraming(shouldersFrame, packet, true)

            val overflow = Percentage2.HUNDRED
            return if (shoulder1Framing == overflow && shoulder2Framing == overflow && legsFrameing == overflow)
                Percentage2.ZERO
            else Percentage2.HUNDRED
        }
    }
    /**
     * Scales the TORSO_FRONT_BACK_INCLINATION degrees for the given bodySide through the required
     * threshold.
     */
    object TorsoFrontBackInclinationEvaluator : VisionUtils.GestureEvaluator {

        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 =
             fromValue!!.percentOf(
                VisionRom.Unit.TORSO_FRONT_BACK_INCLINATION.evaluate(packet, bodySide).degrees
            )

    }
    /**
     * Uses the same agreement rule as FeetPreviewFramingEvaluator: the shared preview score is
     * returned when both shoulders' preview scores are equal, otherwise ZERO.
     */
    data class ShouldersPreviewFramingEvaluator(val margin: FrameMargin) : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 {
            val shouldersVis1 = VisionGesture.previewFraming(packet, LandmarkName.CAMERA_SHOULDER, margin)
            val shouldersVis2 = VisionGesture.previewFraming(packet, LandmarkName.OPPOSITE_CAMERA_SHOULDER, margin)

            return if (shouldersVis1 == shouldersVis2) shouldersVis1 else Percentage2.ZERO

        }

    }
    /**
     * Scales the UPWARD_TRUNK_ROTATION degrees for the given bodySide through the required
     * threshold.
     */
    object UpwardTrunkRotationEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 =
            fromValue!!.percentOf(
                VisionRom.Unit.UPWARD_TRUNK_ROTATION.evaluate(packet, bodySide).degrees
            )
    }
    /**
     * The 3D thumb-to-index angle keeps its sign for BodySide.LEFT and is negated for every other
     * side. For example, 20° on the right becomes -20° before scaling.
     */
    object ThumbAbductionAdductionEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 {
            val angle = VisionRom.Unit.THUMB_TO_INDEX_ANGLE_3D.evaluate(packet)
            return if (bodySide == BodySide.LEFT) {
                fromValue!!.percentOf(angle.degrees)
            } else {
                fromValue!!.percentOf(angle.negate().degrees)
            }
        }
    }

    /**
     * Scales the THUMB_FLEXION_EXTENSION angle through the required threshold. This unit takes
     * only the packet, so bodySide does not change the result.
     */
    object ThumbFlexionExtensionEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 =
            fromValue!!.percentOf(
                VisionRom.Unit.THUMB_FLEXION_EXTENSION.evaluate(packet).degrees
            )
    }

    // From VisionEvaluators.4:
    internal object WristVisibilityEvaluator : VisionUtils.GestureEvaluator {
        /**
         * Visibility of the camera-side wrist against the range. Here the range parameter plays
         * the same role as threshold or fromValue in the other evaluators.
         */
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, range: Percentage2.FromValue?): Percentage2 {
            return VisionGesture.visibility(packet, LandmarkName.CAMERA_WRIST, range!!)
        }
    }
}
