package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2
import kotlin.math.abs
import kotlin.math.max

/**
 * Evaluators for vision gestures
 */
class VisionEvaluators {

    object FeetVisibilityMaxEvaluator: VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            // Both sides are clamped before taking the larger, so an out-of-range value on one
            // side cannot win. A null fromValue throws here.
            val left = VisionUtils.visibilityOf(packet, fromValue!!, false).clamped()
            val right = VisionUtils.visibilityOf(packet, fromValue, true).clamped()
            return Percentage2(max(left, right))
        }
    }

    object FeetShoulderWidthApartEvaluator: VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            val distance = VisionRom.Unit.FEET_SHOULDER_WIDTH_APART.evaluate(packet, bodySide)
            // This requires a non-null fromValue and scales the raw distance against it.
            return fromValue!!.percentOf(distance.percentageValue)
        }
    }

    object FootHeightEvaluator: VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            val height = VisionRom.Unit.FOOT_HEIGHT.evaluate(packet, bodySide)
            // This requires a non-null fromValue and scales the raw height against it.
            return fromValue!!.percentOf(height.percentageValue)
        }
    }

    object FootVisibilityEvaluator: VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            // Only the false variant is checked, unlike the two-sided check in
            // FeetVisibilityMaxEvaluator. A null fromValue throws.
            return VisionUtils.visibilityOf(packet, fromValue!!, false)
        }
    }

    object FullFistEvaluator: VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            // The thumb result must be in overflow before the fist is scored; any other thumb
            // result gives ZERO.
            if(!VisionGesture.Unit.IS_THUMB_CLOSED.evaluate(packet, bodySide).isOverflow()) {
                return Percentage2.ZERO
            }
            return VisionGesture.Unit.FULL_FIST.evaluate(packet, bodySide)
        }
    }

    object FullFistNoThumbEvaluator: VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            return VisionGesture.Unit.FULL_FIST.evaluate(packet, bodySide)
        }
    }

    object FrontierLandmarksVisibilityEvaluator: VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            val lowBack = packet.getLandmark(LandmarkName.CAMERA_FRONTIER_LOW_BACK)
            val hip = packet.getLandmark(LandmarkName.CAMERA_FRONTIER_HIP)
            val midBack = packet.getLandmark(LandmarkName.CAMERA_FRONTIER_MID_BACK)
            // The result is all or nothing: a frontier landmark that is absent or has zero
            // presence gives ZERO, and HUNDRED needs all three.
            if(lowBack == null || lowBack.presence == 0.0f) { return Percentage2.ZERO }
            if(hip == null || hip.presence == 0.0f) { return Percentage2.ZERO }
            if(midBack == null || midBack.presence == 0.0f) { return Percentage2.ZERO }
            return Percentage2.HUNDRED
        }
    }

    /**
     * Feet count as together when their separation is under this multiple of the hip width.
     */
    data class FeetSeparationRelativeToHipLengthEvaluator(val hipLengthRatio: Double = 1.2): VisionUtils.GestureEvaluator {

        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            // Any of the four hip or ankle landmarks being absent throws here instead of returning
            // ZERO.
            val hipLength = abs(packet.getLandmark(LandmarkName.HIP)!!.distanceTo(packet.getLandmark(LandmarkName.OPPOSITE_HIP)!!))
            val feetDistance = abs(packet.getLandmark(LandmarkName.ANKLE)!!.distanceTo(packet.getLandmark(LandmarkName.OPPOSITE_ANKLE)!!))
            // This is a strict check, so feet exactly at the limit give ZERO. With a hip length of
            // 0.2 and a ratio of 1.2 the limit is 0.24: 0.23 gives HUNDRED and 0.25 gives ZERO.
            if(feetDistance < hipLength * hipLengthRatio) {
                return Percentage2.HUNDRED
            }
            return Percentage2.ZERO
        }
    }

    data class FootPreviewFramingEvaluator(private val margin: FrameMargin): VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            return VisionUtils.previewFraming(margin, packet, false)
        }
    }

    data class FootCameraFramingEvaluator(private val margin: FrameMargin): VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            val ankle = VisionGesture.cameraFraming(packet, LandmarkName.CAMERA_ANKLE, margin)
            val heel = VisionGesture.cameraFraming(packet, LandmarkName.CAMERA_HEEL, margin)
            val footIndex = VisionGesture.cameraFraming(packet, LandmarkName.CAMERA_FOOT_INDEX, margin)

            // A heel result of LOWEST hands back the ankle result as is, without looking at the
            // foot index.
            if(heel == Percentage2.LOWEST) {
                return ankle
            }
            // Only an exact ZERO fails here, so partial results still give HUNDRED.
            if(ankle == Percentage2.ZERO ||
                heel == Percentage2.ZERO ||
                footIndex == Percentage2.ZERO) {
                return Percentage2.ZERO
            }
            return Percentage2.HUNDRED
        }
    }

    data class FullBodyPreviewFramingEvaluator(private val margin: FrameMargin): VisionUtils.GestureEvaluator {

        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            for(name in packet.landmarks.keys) {
                if(name.isACameraLandmark()) {
                    val framing = VisionGesture.previewFraming(packet, name, margin)
                    // Only an exact ZERO stops the scan. Partial framing passes, and a packet with
                    // no camera landmarks gives HUNDRED.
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

    data class FeetPreviewFramingLeftSideEvaluator(private val margin: FrameMargin): VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            return VisionUtils.sideFraming(ExecutionSide.LEFT, margin, packet)
        }
    }

    data class FeetPreviewFramingRightSideEvaluator(private val margin: FrameMargin): VisionUtils.GestureEvaluator {
        override fun evaluate(
            packet: VisionMotionPacket,
            bodySide: BodySide,
            fromValue: Percentage2.FromValue?,
        ): Percentage2 {
            return VisionUtils.sideFraming(ExecutionSide.RIGHT, margin, packet)
        }
    }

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
}
