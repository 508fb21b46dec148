package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Vector3D
import geometry.Percentage2
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * The vision (pose and gesture) tasks: a task code names the limb whose vision packet it reads and
 * the gesture evaluator that turns that packet into a percentage (see PoseProvider). The fixed
 * tasks are the TaskCode entries; the constraint sets build the others as CustomTaskCode around an
 * evaluator. The companion holds the framing and visibility checks of body regions that the
 * evaluators share (VisionGesture holds the single-landmark ones).
 */
class VisionUtils {

    /** Turns the vision packet of one side into a percentage; fromValue scales a raw measure. */
    interface GestureEvaluator {
        fun evaluate(motionPacket: VisionMotionPacket, side: BodySide, fromValue: Percentage2.FromValue?): Percentage2

        /** The task's value for the packet, as the pose provider reads it. */
        fun computeRange(motionPacket: VisionMotionPacket, side: BodySide, fromValue: Percentage2.FromValue?): Percentage2 =
            evaluate(motionPacket, side, fromValue)
    }

    /** The limb whose vision packet the task reads, and the evaluator that measures it. */
    class TaskInfo(val limb: LimbName, val system: GestureEvaluator) : GenericTaskInfo

    interface VisionTaskCode : GenericTaskCode<TaskInfo>

    /**
     * The fixed vision tasks. No caller shows their numbers, so the code is the entry's position
     * (the custom tasks of the constraint sets use 600 and above) and the feedback id its name.
     */
    enum class TaskCode(private val limb: LimbName, private val evaluator: GestureEvaluator) : VisionTaskCode {
        BODY_NONE(LimbName.FULL_BODY, NoneEvaluator),
        HAND_NONE(LimbName.HAND, NoneEvaluator),
        NOSE_VISIBILITY(LimbName.FULL_BODY, NoseVisibilityEvaluator),
        EYE_VISIBILITY(LimbName.FULL_BODY, VisionEvaluators.EyeVisibilityEvaluator),
        FACE_VISBILITY(LimbName.FULL_BODY, VisionEvaluators.FaceVisibilityEvaluator),
        SHOULDER_VISIBILITY(LimbName.FULL_BODY, VisionEvaluators.ShoulderVisibilityEvaluator),
        WRIST_VISIBILITY(LimbName.FULL_BODY, VisionEvaluators.WristVisibilityEvaluator),
        FOOT_VISIBILITY(LimbName.FULL_BODY, VisionEvaluators.FootVisibilityEvaluator),
        FEET_VISIBILITY_MAX(LimbName.FULL_BODY, VisionEvaluators.FeetVisibilityMaxEvaluator),
        HAND_VISIBILITY(LimbName.HAND, HandVisibilityEvaluator),
        OPEN_HAND(LimbName.HAND, OpenHandEvaluator),
        HAND_ON_CAMERA_PLANE(LimbName.HAND, HandOnCameraPlaneEvaluator),
        HAND_ON_CAMERA_PLANE_LOOSE(LimbName.HAND, HandOnCameraPlaneLooseEvaluator);

        override val code: Int
            get() = ordinal

        override fun getFeedbackId(): String = name

        override fun getTaskInfo(bodySide: BodySide): TaskInfo = TaskInfo(limb, evaluator)
    }

    /** A task the constraint sets define on the spot: its own code, name, limb and evaluator. */
    data class CustomTaskCode(
        override val code: Int,
        override val name: String,
        val limb: LimbName,
        val evaluator: GestureEvaluator,
    ) : VisionTaskCode {
        override fun getFeedbackId(): String = name

        override fun getTaskInfo(bodySide: BodySide): TaskInfo = TaskInfo(limb, evaluator)
    }

    companion object {
        /** A finger counts as pinching from this value on. */
        val PINCH_THRESHOLD = Percentage2(50f)

        /** A finger that the gesture needs apart must stay below this value. */
        val PERCENTAGE_THRESHOLD = Percentage2(50f)

        /**
         * Visibility of the foot (ankle, heel and foot index, those the model gives) of this side,
         * or of the opposite side: its least visible point, scaled by the threshold.
         */
        /*
         * The task codes that the constraint sets build around a framing evaluator. No caller shows
         * their codes or names: each gets a plain descriptive one, from 610 on.
         */
        fun framingTask(margin: FrameMargin, side: ExecutionSide? = null): CustomTaskCode = when (side) {
            null -> CustomTaskCode(610, "FULL_BODY_FRAMING", LimbName.FULL_BODY, VisionEvaluators.FullBodyPreviewFramingEvaluator(margin))
            ExecutionSide.LEFT -> CustomTaskCode(611, "FEET_FRAMING_LEFT_SIDE", LimbName.FULL_BODY, VisionEvaluators.FeetPreviewFramingLeftSideEvaluator(margin))
            else -> CustomTaskCode(612, "FEET_FRAMING_RIGHT_SIDE", LimbName.FULL_BODY, VisionEvaluators.FeetPreviewFramingRightSideEvaluator(margin))
        }

        fun feetFramingTaskCode(margin: FrameMargin) =
            CustomTaskCode(613, "FEET_FRAMING", LimbName.FULL_BODY, VisionEvaluators.FeetPreviewFramingEvaluator(margin))

        fun headFraming(margin: FrameMargin) =
            CustomTaskCode(614, "HEAD_FRAMING", LimbName.FULL_BODY, HeadPreviewFramingEvaluator(margin))

        /** The head framed with every side of the margin moved by the offset. */
        fun headOffsetTask(offset: Double) = headFraming(FrameMargin.ZERO.offset(offset))

        fun bodyCoreFramingTask(margin: FrameMargin) =
            CustomTaskCode(615, "BODY_CORE_FRAMING", LimbName.FULL_BODY, VisionEvaluators.BodyCorePreviewFramingEvaluator(margin))

        /** The hands framed; the side names the task (the constraint mirrors it for the other side). */
        fun handTask(margin: FrameMargin, side: ExecutionSide) =
            CustomTaskCode(616, "HANDS_FRAMING_$side", LimbName.FULL_BODY, HandsPreviewFramingEvaluator(margin))

        fun upperLimbFraming(margin: FrameMargin) =
            CustomTaskCode(617, "UPPER_LIMB_FRAMING", LimbName.FULL_BODY, VisionEvaluators.ArmPreviewFramingEvaluator(margin))

        /** The shoulder framed against the side's edge, the margin narrowed by the tolerance. */
        fun sideTask(margin: FrameMargin, side: ExecutionSide, tolerance: Float) =
            CustomTaskCode(618, "SHOULDER_FRAMING_$side", LimbName.FULL_BODY,
                VisionEvaluators.ShoulderFramingSideEvaluator(margin.offset(-tolerance.toDouble()), side))

        fun visibilityOf(packet: VisionMotionPacket, threshold: Percentage2.FromValue, opposite: Boolean): Percentage2 {
            val values = footLandmarks(opposite).filter { packet.getLandmark(it) != null }
                .map { VisionGesture.visibility(packet, it, threshold) }
            return values.minOrNull() ?: Percentage2.ZERO
        }

        /** The head, with its top estimated as the eyes' midpoint mirrored from the mouth (else the nose). */
        fun evaluateHeadFraming(margin: FrameMargin, packet: VisionMotionPacket): Percentage2 =
            allFramed(headPoints(packet).map { if (it == null) Percentage2.LOWEST else VisionGesture.evaluatePointFraming(it, packet.frameWidth, margin) })

        /** The head framed against the edges that the side selects (see VisionGesture.pointFraming). */
        fun headFramingForSide(side: ExecutionSide, margin: FrameMargin, packet: VisionMotionPacket): Percentage2 =
            allFramed(headPoints(packet).map { VisionGesture.pointFraming(side, it, margin) })

        fun evaluateFeetFraming(margin: FrameMargin, packet: VisionMotionPacket, opposite: Boolean): Percentage2 =
            previewFramed(packet, margin, footLandmarks(opposite))

        /** Both feet framed against the edges that the side selects. */
        fun sideFraming(side: ExecutionSide, margin: FrameMargin, packet: VisionMotionPacket): Percentage2 =
            allFramed((footLandmarks(false) + footLandmarks(true)).map { VisionGesture.pointFraming(side, packet.getLandmark(it), margin) })

        fun evaluateHandsFraming(margin: FrameMargin, packet: VisionMotionPacket, opposite: Boolean): Percentage2 =
            previewFramed(packet, margin, sided(opposite, LandmarkName.CAMERA_WRIST, LandmarkName.CAMERA_PINKY, LandmarkName.CAMERA_INDEX, LandmarkName.CAMERA_THUMB))

        fun evaluateHipsFraming(margin: FrameMargin, packet: VisionMotionPacket, opposite: Boolean): Percentage2 =
            previewFramed(packet, margin, sided(opposite, LandmarkName.CAMERA_HIP))

        fun shoulderFraming(margin: FrameMargin, packet: VisionMotionPacket, opposite: Boolean): Percentage2 =
            previewFramed(packet, margin, sided(opposite, LandmarkName.CAMERA_SHOULDER))

        /** Hips, knees and feet of both sides. */
        fun bodyFraming(margin: FrameMargin, packet: VisionMotionPacket): Percentage2 =
            previewFramed(packet, margin, sided(false, LandmarkName.CAMERA_HIP, LandmarkName.CAMERA_KNEE) +
                sided(true, LandmarkName.CAMERA_HIP, LandmarkName.CAMERA_KNEE) + footLandmarks(false) + footLandmarks(true))

        private fun footLandmarks(opposite: Boolean) =
            sided(opposite, LandmarkName.CAMERA_ANKLE, LandmarkName.CAMERA_HEEL, LandmarkName.CAMERA_FOOT_INDEX)

        private fun sided(opposite: Boolean, vararg names: LandmarkName): List<LandmarkName> =
            names.map { if (opposite) it.opposite!! else it }

        private fun headPoints(packet: VisionMotionPacket): List<Vector3D?> {
            val eyes = listOf(LandmarkName.CAMERA_EYE, LandmarkName.OPPOSITE_CAMERA_EYE).mapNotNull { packet.getLandmark(it) }
            val lower = if (packet.getLandmark(LandmarkName.CAMERA_MOUTH) != null && packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_MOUTH) != null)
                packet.getMidpoint(LandmarkName.CAMERA_MOUTH) else packet.getLandmark(LandmarkName.CAMERA_NOSE)
            val top = if (eyes.isNotEmpty() && lower != null) {
                val eye = eyes.fold(Vector3D(0.0, 0.0, 0.0)) { sum, it -> sum + it }.scaled(1.0 / eyes.size)
                eye + (eye - lower)
            } else null
            return listOf(top, packet.getLandmark(LandmarkName.CAMERA_NOSE),
                packet.getLandmark(LandmarkName.CAMERA_EAR), packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_EAR))
        }

        private fun previewFramed(packet: VisionMotionPacket, margin: FrameMargin, names: List<LandmarkName>) =
            allFramed(names.map { VisionGesture.previewFraming(packet, it, margin) })

        /** ZERO when a found point is out of frame, HUNDRED when all found points are in, LOWEST when none is found. */
        private fun allFramed(values: List<Percentage2>): Percentage2 {
            val found = values.filter { it != Percentage2.LOWEST }
            return when {
                found.isEmpty() -> Percentage2.LOWEST
                found.any { it == Percentage2.ZERO } -> Percentage2.ZERO
                else -> Percentage2.HUNDRED
            }
        }
    }
}
