/*
 * Lists every exercise the vision engine can be asked for, each with an exercise type, a camera
 * setup type and an upper-limb flag. It turns an exercise and a side into one integer code and
 * back again. A caller decodes a code with getExercise, which yields the exercise and its
 * ExecutionSide. It then passes the exercise to mapFromVisionExerciseInfo to get the ExerciseInfo
 * the engine runs. That step fills one ExerciseInfo.Builder per call: init comes first, then the
 * motor tasks, main task index, initial position, execution builder and state machine, and finally
 * the exercise type and build.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.body.data.Position
import pt.pelranor.algorithmsvision.body.data.SetupType
import pt.pelranor.algorithmsvision.exercise.execution.AlternatingRomExecution
import pt.pelranor.algorithmsvision.exercise.execution.OverRomExecution
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineInfo
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineType
import pt.pelranor.algorithmsvision.exercise.parameters.ExerciseInfo
import pt.pelranor.algorithmsvision.exercise.parameters.ExerciseType
import pt.pelranor.algorithmsvision.exercise.parameters.FrameMargin
import pt.pelranor.algorithmsvision.exercise.parameters.InitialPosition
import pt.pelranor.algorithmsvision.exercise.parameters.MainMotorTaskIndex
import pt.pelranor.algorithmsvision.exercise.parameters.MemberOrientation
import pt.pelranor.algorithmsvision.exercise.parameters.MotorTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.parameters.SessionType
import pt.pelranor.algorithmsvision.utils.Config

/**
 * The catalog of exercises the vision engine knows, written from its callers: every entry they name.
 * The exercise type follows the preset ExerciseDetailsUtils picks for it (an isometric preset makes
 * it ISOMETRIC); HAND_VISION and upper limb follow the body parts in the name. No caller shows the
 * server's numbers, so an exercise's id is its position here and a code carries the id and the
 * execution side (id * 10 + side ordinal).
 */
class ExerciseUtils {

    /**
     * Because id is the ordinal, the order of the entries is part of every stored or sent code.
     * Inserting, removing or reordering an entry shifts the id of every entry after it and changes
     * which exercise an existing code decodes to.
     */
    enum class Exercise(
        val exerciseType: ExerciseType,
        val setupType: SetupType,
        val isUpperLimb: Boolean,
    ) {
        /**
         * The first entry has id 0, so its codes are 0 (LEFT), 1 (RIGHT), 2 (BOTH) and 3 (NONE),
         * following the ExecutionSide declaration order.
         */
        CV_BILATERAL_SHOULDER_FLEXION_RESISTANCE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        CV_BRIDGE_RESISTANCE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_ELBOW_FLEXION_BILATERAL_RESISTANCE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        CV_ELBOW_FLEXION_UNILATERAL_RESISTANCE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        CV_ISOMETRIC_SQUAT_RESISTANCE(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, false),
        CV_LEVATEUR_SCAPULAE_STRETCH(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, true),
        CV_LYING_BEAR_LIFTS(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_LYING_CHILD_POSE(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, false),
        CV_LYING_KNEE_EXTENSION_BILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_LYING_KNEE_EXTENSION_UNILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_LYING_KNEE_FLEXION_BILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_LYING_KNEE_FLEXION_UNILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_LYING_KNEE_PUSH_UPS(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_LYING_LOW_BEAR(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, false),
        CV_LYING_PLANK_ON_KNEES(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, false),
        CV_LYING_PRONE_ELBOWS(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, true),
        CV_LYING_PRONE_I(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_LYING_PRONE_T(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_LYING_PRONE_THORACIC_EXTENSION_ROTATION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_LYING_PRONE_THORACIC_EXTENSION_SCAPULAR(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        CV_LYING_PRONE_W(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_LYING_PRONE_Y(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_LYING_SERRATUS_PUNCH(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        CV_LYING_SHOULDER_FLEXION_BILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        CV_LYING_SHOULDER_FLEXION_UNILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        CV_LYING_SIDE_CLAMSHELLS_RESISTANCE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_LYING_SIDE_HIP_ABDUCTION_RESISTANCE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_LYING_SIDE_PLANK_ON_KNEES(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_LYING_SIDE_SHOULDER_EXTERNAL_ROTATION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        /**
         * Id 29 (its ordinal). It is one of the only three entries for which
         * mapFromVisionExerciseInfo has a definition.
         */
        CV_LYING_STRAIGHT_LEG_RAISE_BILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_LYING_STRAIGHT_LEG_RAISE_UNILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        /**
         * For HAND_VISION entries, SetupType.getSetupBySide picks LEFT_HAND or RIGHT_HAND for a
         * single side and FULL_BODY_HANDS for BOTH or NONE. Their inputType is CAMERA_HAND, not
         * CAMERA_POSE.
         */
        CV_MEDIAN_NERVE_GLIDE_ELBOW(ExerciseType.UNIARTICULAR, SetupType.HAND_VISION, true),
        CV_MEDIAN_NERVE_GLIDE_WRIST(ExerciseType.UNIARTICULAR, SetupType.HAND_VISION, true),
        CV_OPEN_BOOKS(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_PLANK_WITH_ROTATION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_SCAPULAR_PLANE_ELEVATION_BILATERAL_RESISTANCE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        CV_SCAPULAR_PLANE_ELEVATION_UNILATERAL_RESISTANCE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        CV_SHOULDER_ABDUCTION_UNILATERAL_BAND(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        CV_SHOULDER_EXTERNAL_ROTATION_BILATERAL_RESISTANCE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        CV_SHOULDER_EXTERNAL_ROTATION_UNILATERAL_RESISTANCE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        CV_SIDE_LYING_SHOULDER_HORIZONTAL_ABDUCTION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        CV_SIDE_STEP_THIGHS_RESISTANCE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_SQUAT_RESISTANCE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_STANDING_HIP_ABDUCTION_RESISTANCE_THIGHS(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_STANDING_HIP_EXTENSION_RESISTANCE_THIGHS(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_THREAD_THE_NEEDLE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_THUMB_FLEXION_EXTENSION(ExerciseType.UNIARTICULAR, SetupType.HAND_VISION, true),
        CV_UNILATERAL_BRIDGE_RESISTANCE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        CV_UNILATERAL_SHOULDER_FLEXION_RESISTANCE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        CV_UPRIGHT_FOREARM_PRONATION(ExerciseType.UNIARTICULAR, SetupType.HAND_VISION, true),
        CV_UPRIGHT_FOREARM_SUPINATION(ExerciseType.UNIARTICULAR, SetupType.HAND_VISION, true),
        CV_UPRIGHT_FOREARM_SUPINATION_PRONATION(ExerciseType.UNIARTICULAR, SetupType.HAND_VISION, true),
        CV_UPRIGHT_NECK_BENDING(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        CV_UPRIGHT_NECK_BENDING_AND_EXTENSION(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, true),
        CV_UPRIGHT_NECK_EXTENSION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        CV_UPRIGHT_NECK_RETRACTION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        CV_UPRIGHT_NECK_ROTATION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        CV_UPRIGHT_NECK_ROTATION_STRETCH(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, true),
        CV_UPRIGHT_NECK_SIDE_BENDING(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        CV_UPRIGHT_NECK_SIDE_STRETCH(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, true),
        CV_UPRIGHT_PRAYER_STRETCH(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, false),
        CV_UPRIGHT_RADIAL_NERVE_GLIDE(ExerciseType.UNIARTICULAR, SetupType.HAND_VISION, false),
        CV_UPRIGHT_SHOULDER_ELEVATION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        CV_UPRIGHT_STERNOCLEIDOMASTOID_STRETCH(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, false),
        CV_UPRIGHT_WRIST_CUBITAL_DEVIATION(ExerciseType.UNIARTICULAR, SetupType.HAND_VISION, true),
        CV_UPRIGHT_WRIST_EXTENSION(ExerciseType.UNIARTICULAR, SetupType.HAND_VISION, true),
        CV_UPRIGHT_WRIST_EXTENSORS_STRETCH(ExerciseType.ISOMETRIC, SetupType.HAND_VISION, true),
        CV_UPRIGHT_WRIST_FLEXION(ExerciseType.UNIARTICULAR, SetupType.HAND_VISION, true),
        CV_UPRIGHT_WRIST_FLEXION_AND_EXTENSION(ExerciseType.UNIARTICULAR, SetupType.HAND_VISION, true),
        CV_UPRIGHT_WRIST_FLEXORS_STRETCH(ExerciseType.ISOMETRIC, SetupType.HAND_VISION, true),
        CV_UPRIGHT_WRIST_RADIAL_CUBITAL_DEVIATION(ExerciseType.UNIARTICULAR, SetupType.HAND_VISION, true),
        CV_UPRIGHT_WRIST_RADIAL_DEVIATION(ExerciseType.UNIARTICULAR, SetupType.HAND_VISION, true),
        CV_WIDE_SHOULDER_STRETCH(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, true),
        HAND_FRAMING(ExerciseType.UNIARTICULAR, SetupType.HAND_VISION, true),
        LYING_FRAMING(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, false),
        OPTICAL_AIRPLANE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_BACKWARD_LUNGE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_BILATERAL_OVERHEAD_PRESS(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_BILATERAL_SHOULDER_EXTENSION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_BILATERAL_SHOULDER_FLEXION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_BIRDDOG(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_BRIDGE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_CAT_CAMEL(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, false),
        OPTICAL_CLIMB_A_STEP(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_DEADBUG(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_DOUBLE_KNEE_TO_CHEST(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, false),
        OPTICAL_ELBOW_EXTENSION_BILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_ELBOW_EXTENSION_UNILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_ELBOW_FLEXION_BILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_ELBOW_FLEXION_UNILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_FORWARD_LUNGE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_HAMSTRING_STRETCH(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, false),
        OPTICAL_HAND_TO_BACK(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_ISOMETRIC_SQUAT(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, false),
        OPTICAL_LYING_SIDE_CLAMSHELLS(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_LYING_SIDE_HIP_ABDUCTION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_MINI_SQUAT_SIDEWAYS(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_PIRIFORMIS_STRETCH(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, false),
        OPTICAL_PLANK(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, false),
        OPTICAL_PLANTAR_FLEXION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_PLANTAR_FLEXION_UNILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_PRONE_PRESS_UP(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, false),
        OPTICAL_QUADRICEPS_STRETCH(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, false),
        OPTICAL_SCAPULAE_RETRACTION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_SCAPULAR_PLANE_ELEVATION_BILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_SCAPULAR_PLANE_ELEVATION_UNILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_SHOULDER_ABDUCTION_BILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_SHOULDER_ABDUCTION_UNILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_SHOULDER_EXTERNAL_ROTATION_BILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_SHOULDER_EXTERNAL_ROTATION_IN_ABDUCTION_BILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_SHOULDER_EXTERNAL_ROTATION_IN_ABDUCTION_UNILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_SHOULDER_EXTERNAL_ROTATION_UNILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_SHOULDER_HORIZONTAL_ABDUCTION_BILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_SHOULDER_HORIZONTAL_ABDUCTION_BILATERAL_WITH_RESISTANCE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_SHOULDER_HORIZONTAL_ABDUCTION_UNILATERAL(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_SHOULDER_HORIZONTAL_ABDUCTION_UNILATERAL_WITH_RESISTANCE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_SIDE_LUNGE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_SIDE_PLANK(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_SIDE_PLANK_ISOMETRIC(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, false),
        OPTICAL_SIDE_STEP(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_SINGLE_LEG_SQUAT(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_SINGLE_LEG_STANCE(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, false),
        OPTICAL_SITTING_HIP_FLEXION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_SITTING_KNEE_EXTENSION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_SITTING_KNEE_FLEXION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_SITTING_TRUNK_EXTENSION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_SITTING_TRUNK_FLEXION_ARMS_CROSSED(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_SITTING_TRUNK_FLEXION_HANDS_TO_FEET(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_SITTING_TRUNK_ROTATION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_SITTING_TRUNK_SIDE_BENDING(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_SQUAT(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_SQUAT_SIDEWAYS(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_STANDING_HIP_ABDUCTION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        /**
         * Id 133. Its single-side definition in mapFromVisionExerciseInfo runs with an
         * OverRomExecution rather than the alternating one.
         */
        OPTICAL_STANDING_HIP_FLEXION_KNEE_BENT(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_STANDING_HIP_HYPEREXTENSION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_STANDING_KNEE_FLEXION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_STANDING_ROW(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_STANDING_TRUNK_EXTENSION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_STANDING_TRUNK_FLEXION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_STANDING_TRUNK_ROTATION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_STANDING_TRUNK_SIDE_BENDING(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_STAND_TO_SIT(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        /**
         * Id 142, so its codes are 1420 to 1423. It shares its definition branch with
         * CV_LYING_STRAIGHT_LEG_RAISE_BILATERAL.
         */
        OPTICAL_SUPINE_MARCHES(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_UNILATERAL_BRIDGE(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, false),
        OPTICAL_UNILATERAL_OVERHEAD_PRESS(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_UNILATERAL_SHOULDER_EXTENSION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        OPTICAL_UNILATERAL_SHOULDER_FLEXION(ExerciseType.UNIARTICULAR, SetupType.FULL_BODY, true),
        SITTING_FRAMING(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, false),
        STANDING_FRAMING(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, false),
        STANDING_SIMPLE_FRAMING(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, false),
        UPPER_BODY_SIMPLE_FRAMING(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, true),
        /**
         * The last entry, id 151. Valid ids therefore run from 0 to 151, and the highest code
         * getCodeBySide can produce is 1513.
         */
        UPRIGHT_UPPER_LIMB_FRAMING(ExerciseType.ISOMETRIC, SetupType.FULL_BODY, true);

        /**
         * fromId is the inverse: it looks the ordinal up in entries.
         */
        val id: Int
            get() = ordinal

        /**
         * For example, OPTICAL_SUPINE_MARCHES (id 142) on BOTH (ordinal 2) gives 142 * 10 + 2 =
         * 1422.
         */
        fun getCodeBySide(side: ExecutionSide): Int = id * CODE_BASE + side.ordinal

        companion object {
            /**
             * The side takes the last decimal digit, so encoding and decoding only round-trip
             * while ExecutionSide has at most 10 values. It has four now, so getCodeBySide never
             * produces a last digit from 4 to 9.
             */
            private const val CODE_BASE = 10

            /**
             * Any id outside 0 until entries.size, negative ids included, makes getOrNull return
             * null, so the call throws instead of returning a default exercise.
             */
            @JvmStatic
            fun fromId(id: Int): Exercise = entries.getOrNull(id)
                ?: throw IllegalArgumentException("No exercise with id $id")

            /**
             * Integer division drops the side digit: 1422 / 10 = 142, which is
             * OPTICAL_SUPINE_MARCHES. The side digit is not checked here, so fromCode(1429) still
             * returns that exercise.
             */
            @JvmStatic
            fun fromCode(code: Int): Exercise = fromId(code / CODE_BASE)

            /**
             * Both halves of the code are checked. Either one out of range throws
             * IllegalArgumentException, so a code that decodes always has a known exercise and
             * side.
             */
            @JvmStatic
            fun getExercise(code: Int): ExerciseWithSide {
                // 1422 % 10 = 2 selects BOTH. A last digit of 4 to 9, or any negative code (for
                // example -5 % 10 = -5), finds no side and throws.
                val side = ExecutionSide.entries.getOrNull(code % CODE_BASE)
                    ?: throw IllegalArgumentException("No execution side in code $code")
                // The side is checked before the exercise. A code whose side digit and id are both
                // out of range therefore fails with the side message.
                return ExerciseWithSide(fromCode(code), side)
            }
        }
    }

    /**
     * Only OPTICAL_SUPINE_MARCHES, CV_LYING_STRAIGHT_LEG_RAISE_BILATERAL and
     * OPTICAL_STANDING_HIP_FLEXION_KNEE_BENT reach builder.build(). Every other entry of the
     * catalog, framing entries included, throws before a builder is built.
     */
    companion object {
        /**
         * The definition the engine runs an exercise from: its session, setup, position, motor
         * tasks, execution and state machine. Only the exercises written here have one; any other
         * throws.
         */
        @JvmStatic
        fun mapFromVisionExerciseInfo(exercise: Exercise, config: Config): ExerciseInfo {
            // A new builder is made on each call, so two calls never share motor tasks,
            // constraints or state-machine settings.
            val builder = ExerciseInfo.Builder()
            // To add a definition, give an entry its own branch here, or join it to one of the
            // lists. The else branch throws, and the catalog entry alone does not make an exercise
            // runnable.
            when (exercise) {
                // Lying on the back, the legs are lifted in turn: one hip flexes to the target while
                // the other leg stays down, and each such lift is a repetition. Hip flexion reads
                // negative as the thigh rises from the trunk line. Straight-leg raises lift each leg in
                // turn with the knee straight, and its motor task carries the body framing that the
                // constraint sets open a body exercise with (no landmarks, whole body in the frame).
                Exercise.OPTICAL_SUPINE_MARCHES, Exercise.CV_LYING_STRAIGHT_LEG_RAISE_BILATERAL -> {
                    // All three defined exercises are FULL_BODY and UNIARTICULAR in the catalog,
                    // so init receives those values. Through SetupType, FULL_BODY resolves to
                    // Setup.FULL_BODY whatever the side.
                    builder.init(
                        exercise.name,
                        exercise.id,
                        SessionType.COMPUTER_VISION_LOWER_BODY,
                        exercise.setupType,
                        Position.LYING,
                        exercise.exerciseType,
                        MemberOrientation.SIDEWAYS,
                    )
                    // Parameters are registered only under ExecutionDirection.POSITIVE. This
                    // branch and the standing one pass the same four arguments.
                    val hipFlexion = RomTask.RomBuilder().apply {
                        taskCode(RomUtils.TaskCode.HIP_FLEXION)
                        addParameters(ExecutionDirection.POSITIVE, RomTask.ParametersBuilder(0f, -45f, -75f, null))
                    }.build()
                    // The array holds one task at position 0. Both build(0) and the
                    // MainMotorTaskIndex set below use that 0, so adding or reordering tasks means
                    // keeping them in step.
                    builder.setMotorTasks(arrayOf(MotorTask.Builder<RomTask>().apply {
                        task = hipFlexion
                        // The constraints are added to the task builder inside apply, before
                        // build(0) runs, so they end up in the built task. OPTICAL_SUPINE_MARCHES
                        // gets none.
                        if (exercise == Exercise.CV_LYING_STRAIGHT_LEG_RAISE_BILATERAL) {
                            constraints.addAll(ConstraintSets.framingWithMargin(1, 1, FrameMargin.ZERO))
                        }
                    }.build(0)))
                    // Index 0 is the only task the array holds. Any other index would point past
                    // it.
                    builder.setMainMotorTaskIndex(MainMotorTaskIndex(0, false))
                    // Both branches set InitialPosition.NONE.
                    builder.setInitialPosition(InitialPosition.NONE)
                    // This is the only branch that uses AlternatingRomExecution. The standing
                    // branch runs the same hip-flexion task through OverRomExecution.
                    builder.setExecutionBuilder(AlternatingRomExecution.AlternatingBuilder())
                    // The state machine is built from the entry's own exercise type and setup
                    // type, so changing either in the catalog changes it here too. The type is
                    // CONTINUOUS_REPS for this branch and ROM_REP_NO_REP for the standing one.
                    builder.setStateMachineInfo(
                        StateMachineInfo.Builder(exercise.exerciseType, exercise.setupType)
                            .apply { setType(StateMachineType.CONTINUOUS_REPS) }
                            .build()
                    )
                }
                // Standing sideways to the camera, one knee is raised, bent, and lowered again: the
                // hip flexes to the target of the same hip-flexion task as supine marches, and each
                // raise of the exercised side that reaches it and returns is a repetition.
                Exercise.OPTICAL_STANDING_HIP_FLEXION_KNEE_BENT -> {
                    // This branch differs from the lying one in Position.STANDING, the lack of
                    // constraints, the execution builder and the state-machine type. The session
                    // type, orientation and task stay the same.
                    builder.init(
                        exercise.name,
                        exercise.id,
                        SessionType.COMPUTER_VISION_LOWER_BODY,
                        exercise.setupType,
                        Position.STANDING,
                        exercise.exerciseType,
                        MemberOrientation.SIDEWAYS,
                    )
                    // The task is rebuilt here instead of shared with the lying branch, so a
                    // change to the parameters in one branch does not reach the other.
                    val hipFlexion = RomTask.RomBuilder().apply {
                        taskCode(RomUtils.TaskCode.HIP_FLEXION)
                        addParameters(ExecutionDirection.POSITIVE, RomTask.ParametersBuilder(0f, -45f, -75f, null))
                    }.build()
                    // No constraints are added, unlike the straight-leg raise, so the built task
                    // carries only what MotorTask.Builder starts with.
                    builder.setMotorTasks(arrayOf(MotorTask.Builder<RomTask>().apply { task = hipFlexion }.build(0)))
                    builder.setMainMotorTaskIndex(MainMotorTaskIndex(0, false))
                    builder.setInitialPosition(InitialPosition.NONE)
                    // createDefault() returns the builder that OverRomExecution defines as its
                    // default. Nothing here tunes it.
                    builder.setExecutionBuilder(OverRomExecution.OverRomBuilder.createDefault())
                    // Only this branch uses ROM_REP_NO_REP.
                    builder.setStateMachineInfo(
                        StateMachineInfo.Builder(exercise.exerciseType, exercise.setupType)
                            .apply { setType(StateMachineType.ROM_REP_NO_REP) }
                            .build()
                    )
                }
                else -> throw IllegalArgumentException("No definition for exercise $exercise")
            }
            // This runs after every branch that does not throw, with the same exerciseType that
            // init already received. A new branch that sets a different type will have it replaced
            // by the catalog value here.
            builder.setExerciseType(exercise.exerciseType)
            // Only reached when a branch has filled the builder, since the else branch throws
            // first. A builder holding only an init is therefore never built.
            return builder.build()
        }
    }
}
