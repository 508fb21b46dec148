package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Vector3D.Companion.MINUS_Y
import com.alnotor.math.Vector3D.Companion.MINUS_Z
import com.alnotor.math.Vector3D.Companion.PLUS_Z
import geometry.Percentage2
import limbs.getLimbAngle
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import kotlin.math.abs

class VisionEvaluators {
    data class ShoulderFramingSideEvaluator(val margin: FrameMargin, val side: ExecutionSide) : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 =
            VisionGesture.landmarkFramingSide(side, packet.getLandmark(LandmarkName.CAMERA_SHOULDER), margin)

    }
    object SideLyingLateralFramingPositionEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 {
            val shoulderMid = packet.getMidpoint(LandmarkName.SHOULDER)
            val hipMid = packet.getMidpoint(LandmarkName.HIP)
            val bodyAxisInFilmingPlane = hipMid - shoulderMid
            val inclinationInDegrees = abs(bodyAxisInFilmingPlane.signedAngleInPlane(MINUS_Y, MINUS_Z).x)
            // fromValue must be non-null here; null throws NullPointerException.
            val lateralInclinationInDegrees = fromValue!!.percentOf(inclinationInDegrees)


            // Passes only when the value is LOWEST or strictly positive; an overflow or a value of
            // zero or below gives ZERO before the legs are examined.
            return if (lateralInclinationInDegrees.isOverflow() || !(lateralInclinationInDegrees.equals(Percentage2.LOWEST) || lateralInclinationInDegrees.percentageValue > 0.0F)) {
                Percentage2.ZERO
            } else {
                var hip = packet.getLandmark(LandmarkName.HIP)!!
                var ankle = packet.getLandmark(LandmarkName.ANKLE)!!
                // Below 0.7 presence the leg check is skipped and the torso result alone decides,
                // giving HUNDRED.
                if (ankle.presence >= 0.7) {

                    val oppHip = packet.getLandmark(LandmarkName.OPPOSITE_HIP)!!
                    // Uses the hip and ankle pair whose hip has the larger y, swapping both
                    // landmarks together so the leg vector stays on one side.
                    if (hip.y < oppHip.y) {
                        hip = oppHip
                        ankle = packet.getLandmark(LandmarkName.OPPOSITE_ANKLE)!!
                    }
                    val inclinationInDegrees = abs(ankle.minus(hip).signedAngleInPlane(MINUS_Y, MINUS_Z).x)
                    val lateralInclinationInDegrees = fromValue.percentOf(inclinationInDegrees)
                    // Same acceptance rule as the torso check, written in negated form: LOWEST or
                    // a positive value passes, overflow or zero or below fails.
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

    object SideLyingLateralPerpendicularity2CameraFramingEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 {
            val shoulderMid = packet.getMidpoint(LandmarkName.SHOULDER)
            val hipMid = packet.getMidpoint(LandmarkName.HIP)
            val bodyAxisInFilmingPlane = hipMid - shoulderMid
            // Same shoulder-to-hip axis as the lateral check but measured with PLUS_Z, MINUS_Y
            // instead of MINUS_Y, MINUS_Z; only the absolute x component is scored.
            val inclinationInDegrees = abs(bodyAxisInFilmingPlane.signedAngleInPlane(PLUS_Z, MINUS_Y).x)
            return fromValue!!.percentOf(inclinationInDegrees)
        }

    }

    object StraightFistEvaluator : VisionUtils.GestureEvaluator {
        /**
         * STRAIGHT_FIST is scored only when IS_THUMB_OPEN evaluates to overflow; otherwise the
         * result is ZERO.
         */
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 =
            if (!VisionGesture.Unit.IS_THUMB_OPEN.evaluate(packet, bodySide).isOverflow()) Percentage2.ZERO // abandon poing
            else VisionGesture.Unit.STRAIGHT_FIST.evaluate(packet, bodySide)

    }

    object TableTopHandEvaluator : VisionUtils.GestureEvaluator {
        /**
         * TABLE_TOP_HAND is scored only when IS_THUMB_OPEN evaluates to overflow; otherwise the
         * result is ZERO.
         */
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 =
            if (!VisionGesture.Unit.IS_THUMB_OPEN.evaluate(packet, bodySide).isOverflow()) Percentage2.ZERO // abandon poing
            else VisionGesture.Unit.TABLE_TOP_HAND.evaluate(packet, bodySide)

    }

    object ShoulderVisibilityEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 =
            VisionGesture.landmarkVisibility(packet, LandmarkName.CAMERA_SHOULDER, fromValue!!)
    }

    object ShouldersVisibilityEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 {
            val shoulderVis1 = VisionGesture.landmarkVisibility(packet, LandmarkName.CAMERA_SHOULDER, fromValue!!)
            val shoulderVis2 = VisionGesture.landmarkVisibility(packet, LandmarkName.OPPOSITE_CAMERA_SHOULDER, fromValue)
            return Percentage2.firstOrZero(shoulderVis1, shoulderVis2)
        }
    }

    data class ShoulderPreviewCenteredDynamicEvaluator(val deltaCentered: Double, val side: ExecutionSide) : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 {
            val shoulder1 = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)
            val shoulder2 = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)

            // A missing shoulder, or a side other than RIGHT or LEFT, gives LOWEST rather than
            // ZERO.
            return if (shoulder1 != null && shoulder2 != null) {
                // Ties in x make shoulder1 the leading one.
                val leadingShould = if (shoulder1.x >= shoulder2.x) shoulder1
                else shoulder2
                val trainingShould = if (leadingShould == shoulder1) shoulder2
                else shoulder1

                // plage -deltaCentered..+deltaCentered == [centered]
                when (side) {
                    ExecutionSide.RIGHT, ExecutionSide.LEFT -> {
                        // Equals 2 × (0.5 − shoulder midpoint x), so 0 when the midpoint is at
                        // 0.5. Example: x 0.7 and 0.5 gives dx −0.2; with deltaCentered 0.1 RIGHT
                        // yields ZERO and LEFT yields HUNDRED.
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
    object UpperLimbTooFarFramingMovenetEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 {
            val chestAngle = packet.getLimbAngle(LimbName.CHEST)
            // Margins grow with the negated chest angle. Example: chest −20 gives offsetAngle 20,
            // a first margin of 30 for the body frame and a second margin of 10 for the shoulders.
            val offsetAngle = -chestAngle

            val handFrame = FrameMargin(1.5 * offsetAngle, 0.0, 0.0, 0.0)
            val legsFrameing = VisionUtils.bodyFraming(handFrame, packet)

            val shouldersFrame = FrameMargin(0.0, offsetAngle * 0.5, 0.0, 0.0)

            val shoulder1Framing = VisionUtils.shoulderFraming(shouldersFrame, packet, false)
            val shoulder2Framing = VisionUtils.shoulderFraming(shouldersFrame, packet, true)

            val overflow = Percentage2.HUNDRED
            // ZERO only when all three framings equal HUNDRED; any other result from any one of
            // them gives HUNDRED.
            return if (shoulder1Framing == overflow && shoulder2Framing == overflow && legsFrameing == overflow)
                Percentage2.ZERO
            else Percentage2.HUNDRED
        }
    }
    object TorsoFrontBackInclinationEvaluator : VisionUtils.GestureEvaluator {

        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 =
             fromValue!!.percentOf(
                VisionRom.Unit.TORSO_FRONT_BACK_INCLINATION.evaluate(packet, bodySide).degrees
            )

    }
    data class ShouldersPreviewFramingEvaluator(val margin: FrameMargin) : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 {
            val shouldersVis1 = VisionGesture.landmarkFraming(packet, LandmarkName.CAMERA_SHOULDER, margin)
            val shouldersVis2 = VisionGesture.landmarkFraming(packet, LandmarkName.OPPOSITE_CAMERA_SHOULDER, margin)

            // Both shoulders must give the identical framing result; any disagreement gives ZERO.
            return if (shouldersVis1 == shouldersVis2) shouldersVis1 else Percentage2.ZERO

        }

    }
    object UpwardTrunkRotationEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 =
            fromValue!!.percentOf(
                VisionRom.Unit.UPWARD_TRUNK_ROTATION.evaluate(packet, bodySide).degrees
            )
    }
    object ThumbAbductionAdductionEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 {
            val angle = VisionRom.Unit.THUMB_TO_INDEX_ANGLE_3D.evaluate(packet)
            // Any side other than LEFT gets the negated angle, so one fromValue range applies to
            // both hands.
            return if (bodySide == BodySide.LEFT) {
                fromValue!!.percentOf(angle.degrees)
            } else {
                fromValue!!.percentOf(angle.negate().degrees)
            }
        }
    }

    object ThumbFlexionExtensionEvaluator : VisionUtils.GestureEvaluator {
        override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 =
            fromValue!!.percentOf(
                VisionRom.Unit.THUMB_FLEXION_EXTENSION.evaluate(packet).degrees
            )
    }

}
