/*
 * Turns a numeric exercise type code into ExerciseDetails, and reports a feedback type for
 * rep-no-rep exercises. createDetails decodes the code into an exercise and an execution side,
 * then picks one ExerciseDetailsInfo constant from the exercise and, for side-aware groups, from
 * the side. It hands the original code, that constant and how to ExerciseDetailsInfo.buildDetails.
 * feedbackTypeOf works from an already decoded Exercise and depends only on its type and ordinal.
 * Both methods report unsupported input by throwing UnavailableDetailsException, and neither keeps
 * state between calls.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.body.data.SetupType
import pt.pelranor.algorithmsvision.exercise.parameters.ExerciseDetails
import pt.pelranor.algorithmsvision.exercise.parameters.ExerciseType

object ExerciseDetailsUtils {

    /**
     * Unchecked, so neither Kotlin nor Java callers are forced to catch it; it carries only a
     * message, which in createDetails names the decoded exercise and side.
     */
    class UnavailableDetailsException(message: String) : RuntimeException(message)

    /**
     * Returns a feedback type code for a REP_NO_REP exercise from a fixed table of ordinals, and
     * every ordinal not in the table gets 2. For example, ordinal 148 yields 4, ordinal 87 yields
     * 3 and ordinal 0 yields 2.
     */
    @JvmStatic
    fun feedbackTypeOf(exercise: ExerciseUtils.Exercise): Int {
        /**
         * Without this check, any other exercise type would fall through to the table and silently
         * get a value such as 2.
         */
        if (exercise.exerciseType != ExerciseType.REP_NO_REP) {
            throw UnavailableDetailsException("Asking for feedback type for an exercise that is not rep no rep")
        }

        // The feedback type is picked by the exercise's position in the enum.
        return when (exercise.ordinal) {
            // Because the match is on ordinal, adding, removing or reordering Exercise constants
            // ahead of these positions changes which exercises get 5, 3 or 4.
            55, 66, 16, 65, 144 -> 5
            // Ordinal 87 and ordinals 110, 103 and 109 all give 3, even though they sit in
            // separate branches.
            87 -> 3
            149, 148 -> 4
            110, 103, 109 -> 3
            else -> 2
        }
    }

    /**
     * Builds the ExerciseDetails for a type code by decoding it and choosing an
     * ExerciseDetailsInfo constant. typeCode and how are passed on to buildDetails unchanged, so
     * only the constant depends on the branch taken. Throws UnavailableDetailsException when
     * neither an explicit branch nor the upper-limb or HAND_VISION fallback covers the exercise.
     * It also throws for OPTICAL_PIRIFORMIS_STRETCH with a side other than LEFT or RIGHT.
     */
    @JvmStatic
    fun createDetails(typeCode: Int, how: Int): ExerciseDetails {
        // The same typeCode yields both the exercise and its execution side, which is why this
        // method takes no separate side argument.
        val withSide = ExerciseUtils.Exercise.getExercise(typeCode)
        val executionSide = withSide.executionSide
        // Kotlin's when takes the first branch that matches, so an exercise listed in two branches
        // would only ever reach the earlier one. Exercises listed explicitly never reach the else
        // fallback, even if they are upper limb.
        return when (val exercise = withSide.exercise) {
            // Framing exercises get ISOMETRIC_BILATERAL whatever the decoded side is.
            ExerciseUtils.Exercise.STANDING_FRAMING, ExerciseUtils.Exercise.UPPER_BODY_SIMPLE_FRAMING, ExerciseUtils.Exercise.STANDING_SIMPLE_FRAMING, ExerciseUtils.Exercise.SITTING_FRAMING, ExerciseUtils.Exercise.LYING_FRAMING, ExerciseUtils.Exercise.UPRIGHT_UPPER_LIMB_FRAMING -> ExerciseDetailsInfo.buildDetails(
                typeCode,
                ExerciseDetailsInfo.ISOMETRIC_BILATERAL,
                how
            )

            // In this side-aware group, LEFT and RIGHT select their own _POSITIVE constant and any
            // other side value falls back to BILATERAL_POSITIVE, so this inner when has no
            // throwing case.
            ExerciseUtils.Exercise.OPTICAL_SCAPULAE_RETRACTION, ExerciseUtils.Exercise.OPTICAL_UNILATERAL_SHOULDER_FLEXION, ExerciseUtils.Exercise.CV_UNILATERAL_SHOULDER_FLEXION_RESISTANCE, ExerciseUtils.Exercise.OPTICAL_SHOULDER_ABDUCTION_UNILATERAL, ExerciseUtils.Exercise.CV_SHOULDER_ABDUCTION_UNILATERAL_BAND, ExerciseUtils.Exercise.OPTICAL_UNILATERAL_SHOULDER_EXTENSION, ExerciseUtils.Exercise.OPTICAL_SCAPULAR_PLANE_ELEVATION_UNILATERAL, ExerciseUtils.Exercise.CV_SCAPULAR_PLANE_ELEVATION_UNILATERAL_RESISTANCE, ExerciseUtils.Exercise.CV_LYING_SHOULDER_FLEXION_UNILATERAL, ExerciseUtils.Exercise.CV_LYING_SIDE_SHOULDER_EXTERNAL_ROTATION, ExerciseUtils.Exercise.OPTICAL_HAND_TO_BACK, ExerciseUtils.Exercise.OPTICAL_ELBOW_FLEXION_UNILATERAL, ExerciseUtils.Exercise.CV_ELBOW_FLEXION_UNILATERAL_RESISTANCE, ExerciseUtils.Exercise.OPTICAL_STANDING_HIP_FLEXION_KNEE_BENT, ExerciseUtils.Exercise.OPTICAL_STANDING_HIP_ABDUCTION, ExerciseUtils.Exercise.OPTICAL_STANDING_KNEE_FLEXION, ExerciseUtils.Exercise.OPTICAL_SITTING_HIP_FLEXION, ExerciseUtils.Exercise.OPTICAL_SITTING_KNEE_FLEXION, ExerciseUtils.Exercise.OPTICAL_UNILATERAL_BRIDGE, ExerciseUtils.Exercise.CV_UNILATERAL_BRIDGE_RESISTANCE, ExerciseUtils.Exercise.OPTICAL_UNILATERAL_OVERHEAD_PRESS, ExerciseUtils.Exercise.OPTICAL_SHOULDER_EXTERNAL_ROTATION_IN_ABDUCTION_UNILATERAL, ExerciseUtils.Exercise.CV_SHOULDER_EXTERNAL_ROTATION_UNILATERAL_RESISTANCE, ExerciseUtils.Exercise.OPTICAL_SHOULDER_EXTERNAL_ROTATION_UNILATERAL, ExerciseUtils.Exercise.OPTICAL_SHOULDER_HORIZONTAL_ABDUCTION_UNILATERAL, ExerciseUtils.Exercise.OPTICAL_SHOULDER_HORIZONTAL_ABDUCTION_UNILATERAL_WITH_RESISTANCE, ExerciseUtils.Exercise.OPTICAL_ELBOW_EXTENSION_UNILATERAL, ExerciseUtils.Exercise.OPTICAL_CLIMB_A_STEP, ExerciseUtils.Exercise.OPTICAL_FORWARD_LUNGE, ExerciseUtils.Exercise.OPTICAL_BACKWARD_LUNGE, ExerciseUtils.Exercise.OPTICAL_SIDE_LUNGE, ExerciseUtils.Exercise.OPTICAL_SINGLE_LEG_SQUAT, ExerciseUtils.Exercise.OPTICAL_LYING_SIDE_CLAMSHELLS, ExerciseUtils.Exercise.CV_LYING_SIDE_CLAMSHELLS_RESISTANCE, ExerciseUtils.Exercise.OPTICAL_LYING_SIDE_HIP_ABDUCTION, ExerciseUtils.Exercise.CV_LYING_SIDE_HIP_ABDUCTION_RESISTANCE, ExerciseUtils.Exercise.OPTICAL_SIDE_STEP, ExerciseUtils.Exercise.OPTICAL_PLANTAR_FLEXION_UNILATERAL, ExerciseUtils.Exercise.OPTICAL_STANDING_TRUNK_SIDE_BENDING, ExerciseUtils.Exercise.OPTICAL_STANDING_TRUNK_ROTATION, ExerciseUtils.Exercise.CV_UPRIGHT_NECK_SIDE_BENDING, ExerciseUtils.Exercise.CV_UPRIGHT_NECK_ROTATION, ExerciseUtils.Exercise.CV_UPRIGHT_FOREARM_SUPINATION, ExerciseUtils.Exercise.CV_UPRIGHT_SHOULDER_ELEVATION, ExerciseUtils.Exercise.CV_UPRIGHT_WRIST_EXTENSION, ExerciseUtils.Exercise.CV_LYING_STRAIGHT_LEG_RAISE_UNILATERAL, ExerciseUtils.Exercise.CV_LYING_STRAIGHT_LEG_RAISE_BILATERAL, ExerciseUtils.Exercise.CV_UPRIGHT_WRIST_RADIAL_DEVIATION, ExerciseUtils.Exercise.CV_MEDIAN_NERVE_GLIDE_ELBOW, ExerciseUtils.Exercise.CV_LYING_KNEE_FLEXION_BILATERAL, ExerciseUtils.Exercise.CV_LYING_KNEE_FLEXION_UNILATERAL, ExerciseUtils.Exercise.CV_LYING_KNEE_EXTENSION_BILATERAL, ExerciseUtils.Exercise.CV_LYING_KNEE_EXTENSION_UNILATERAL, ExerciseUtils.Exercise.OPTICAL_SITTING_TRUNK_ROTATION, ExerciseUtils.Exercise.OPTICAL_SITTING_TRUNK_SIDE_BENDING, ExerciseUtils.Exercise.CV_OPEN_BOOKS, ExerciseUtils.Exercise.CV_THREAD_THE_NEEDLE, ExerciseUtils.Exercise.CV_SIDE_LYING_SHOULDER_HORIZONTAL_ABDUCTION, ExerciseUtils.Exercise.CV_PLANK_WITH_ROTATION, ExerciseUtils.Exercise.CV_LYING_PRONE_THORACIC_EXTENSION_ROTATION, ExerciseUtils.Exercise.CV_STANDING_HIP_ABDUCTION_RESISTANCE_THIGHS, ExerciseUtils.Exercise.CV_SIDE_STEP_THIGHS_RESISTANCE -> when (executionSide) {
                ExecutionSide.LEFT -> ExerciseDetailsInfo.buildDetails(
                    typeCode,
                    ExerciseDetailsInfo.LEFT_POSITIVE,
                    how
                )

                ExecutionSide.RIGHT -> ExerciseDetailsInfo.buildDetails(
                    typeCode,
                    ExerciseDetailsInfo.RIGHT_POSITIVE,
                    how
                )

                else -> ExerciseDetailsInfo.buildDetails(typeCode, ExerciseDetailsInfo.BILATERAL_POSITIVE, how)
            }

            // Uses the same side rule as above, with ISOMETRIC_LEFT, ISOMETRIC_RIGHT and
            // ISOMETRIC_BILATERAL; for example, a RIGHT decoding of OPTICAL_HAMSTRING_STRETCH
            // gives ISOMETRIC_RIGHT.
            ExerciseUtils.Exercise.OPTICAL_SINGLE_LEG_STANCE, ExerciseUtils.Exercise.OPTICAL_HAMSTRING_STRETCH, ExerciseUtils.Exercise.OPTICAL_QUADRICEPS_STRETCH, ExerciseUtils.Exercise.CV_UPRIGHT_STERNOCLEIDOMASTOID_STRETCH, ExerciseUtils.Exercise.CV_UPRIGHT_NECK_SIDE_STRETCH, ExerciseUtils.Exercise.CV_LEVATEUR_SCAPULAE_STRETCH, ExerciseUtils.Exercise.CV_UPRIGHT_NECK_ROTATION_STRETCH -> when (executionSide) {
                ExecutionSide.LEFT -> ExerciseDetailsInfo.buildDetails(
                    typeCode,
                    ExerciseDetailsInfo.ISOMETRIC_LEFT,
                    how
                )

                ExecutionSide.RIGHT -> ExerciseDetailsInfo.buildDetails(
                    typeCode,
                    ExerciseDetailsInfo.ISOMETRIC_RIGHT,
                    how
                )

                else -> ExerciseDetailsInfo.buildDetails(
                    typeCode,
                    ExerciseDetailsInfo.ISOMETRIC_BILATERAL,
                    how
                )
            }

            // These two wrist stretches use the _NEGATIVE isometric variants, and a side other
            // than LEFT or RIGHT still succeeds with ISOMETRIC_BILATERAL_NEGATIVE.
            ExerciseUtils.Exercise.CV_UPRIGHT_WRIST_FLEXORS_STRETCH, ExerciseUtils.Exercise.CV_UPRIGHT_WRIST_EXTENSORS_STRETCH -> when (executionSide) {
                ExecutionSide.LEFT -> ExerciseDetailsInfo.buildDetails(
                    typeCode,
                    ExerciseDetailsInfo.ISOMETRIC_LEFT_NEGATIVE,
                    how
                )

                ExecutionSide.RIGHT -> ExerciseDetailsInfo.buildDetails(
                    typeCode,
                    ExerciseDetailsInfo.ISOMETRIC_RIGHT_NEGATIVE,
                    how
                )

                else-> ExerciseDetailsInfo.buildDetails(
                    typeCode,
                    ExerciseDetailsInfo.ISOMETRIC_BILATERAL_NEGATIVE,
                    how
                )
            }

            // These exercises ignore the decoded side and always get BILATERAL_BOTH.
            ExerciseUtils.Exercise.OPTICAL_BILATERAL_SHOULDER_FLEXION, ExerciseUtils.Exercise.CV_BILATERAL_SHOULDER_FLEXION_RESISTANCE, ExerciseUtils.Exercise.OPTICAL_SHOULDER_ABDUCTION_BILATERAL, ExerciseUtils.Exercise.OPTICAL_SCAPULAR_PLANE_ELEVATION_BILATERAL, ExerciseUtils.Exercise.CV_SCAPULAR_PLANE_ELEVATION_BILATERAL_RESISTANCE, ExerciseUtils.Exercise.OPTICAL_BILATERAL_SHOULDER_EXTENSION, ExerciseUtils.Exercise.CV_LYING_SHOULDER_FLEXION_BILATERAL, ExerciseUtils.Exercise.OPTICAL_BILATERAL_OVERHEAD_PRESS, ExerciseUtils.Exercise.OPTICAL_SHOULDER_EXTERNAL_ROTATION_IN_ABDUCTION_BILATERAL, ExerciseUtils.Exercise.OPTICAL_SHOULDER_EXTERNAL_ROTATION_BILATERAL, ExerciseUtils.Exercise.CV_SHOULDER_EXTERNAL_ROTATION_BILATERAL_RESISTANCE, ExerciseUtils.Exercise.OPTICAL_SHOULDER_HORIZONTAL_ABDUCTION_BILATERAL, ExerciseUtils.Exercise.OPTICAL_SHOULDER_HORIZONTAL_ABDUCTION_BILATERAL_WITH_RESISTANCE, ExerciseUtils.Exercise.OPTICAL_ELBOW_FLEXION_BILATERAL, ExerciseUtils.Exercise.CV_ELBOW_FLEXION_BILATERAL_RESISTANCE, ExerciseUtils.Exercise.OPTICAL_ELBOW_EXTENSION_BILATERAL, ExerciseUtils.Exercise.OPTICAL_SQUAT, ExerciseUtils.Exercise.CV_SQUAT_RESISTANCE, ExerciseUtils.Exercise.OPTICAL_SQUAT_SIDEWAYS, ExerciseUtils.Exercise.OPTICAL_MINI_SQUAT_SIDEWAYS, ExerciseUtils.Exercise.OPTICAL_DEADBUG, ExerciseUtils.Exercise.OPTICAL_BIRDDOG, ExerciseUtils.Exercise.OPTICAL_SUPINE_MARCHES, ExerciseUtils.Exercise.OPTICAL_PLANTAR_FLEXION, ExerciseUtils.Exercise.OPTICAL_BRIDGE, ExerciseUtils.Exercise.CV_BRIDGE_RESISTANCE, ExerciseUtils.Exercise.OPTICAL_STANDING_TRUNK_EXTENSION, ExerciseUtils.Exercise.OPTICAL_SITTING_TRUNK_EXTENSION, ExerciseUtils.Exercise.OPTICAL_STANDING_TRUNK_FLEXION, ExerciseUtils.Exercise.OPTICAL_SITTING_TRUNK_FLEXION_HANDS_TO_FEET, ExerciseUtils.Exercise.OPTICAL_SITTING_TRUNK_FLEXION_ARMS_CROSSED, ExerciseUtils.Exercise.OPTICAL_STANDING_ROW, ExerciseUtils.Exercise.CV_UPRIGHT_NECK_RETRACTION, ExerciseUtils.Exercise.OPTICAL_STAND_TO_SIT, ExerciseUtils.Exercise.CV_UPRIGHT_NECK_BENDING, ExerciseUtils.Exercise.CV_LYING_PRONE_I, ExerciseUtils.Exercise.CV_LYING_SERRATUS_PUNCH, ExerciseUtils.Exercise.CV_LYING_PRONE_T, ExerciseUtils.Exercise.CV_LYING_PRONE_W, ExerciseUtils.Exercise.CV_LYING_BEAR_LIFTS, ExerciseUtils.Exercise.CV_LYING_KNEE_PUSH_UPS, ExerciseUtils.Exercise.CV_LYING_PRONE_Y, ExerciseUtils.Exercise.CV_LYING_PRONE_THORACIC_EXTENSION_SCAPULAR -> ExerciseDetailsInfo.buildDetails(
                typeCode,
                ExerciseDetailsInfo.BILATERAL_BOTH,
                how
            )

            // Unlike the other side-aware groups, this one has no bilateral choice, so only LEFT
            // and RIGHT produce details.
            ExerciseUtils.Exercise.OPTICAL_PIRIFORMIS_STRETCH -> {
                // This return leaves createDetails directly instead of yielding the branch value;
                // the result is the same as for the other branches.
                return when (executionSide) {
                    ExecutionSide.LEFT -> ExerciseDetailsInfo.buildDetails(
                        typeCode,
                        ExerciseDetailsInfo.ISOMETRIC_LEFT,
                        how
                    )

                    ExecutionSide.RIGHT -> ExerciseDetailsInfo.buildDetails(
                        typeCode,
                        ExerciseDetailsInfo.ISOMETRIC_RIGHT,
                        how
                    )

                    else -> {
                        // Any side other than LEFT or RIGHT ends here, with withSide and the side
                        // written into the message.
                        throw UnavailableDetailsException("Exercise: $withSide does not have defined utils for executionSide: $executionSide")
                    }
                }

            }

            // In this side-independent isometric group, every side value, LEFT and RIGHT included,
            // gets ISOMETRIC_BOTH.
            ExerciseUtils.Exercise.OPTICAL_ISOMETRIC_SQUAT, ExerciseUtils.Exercise.CV_ISOMETRIC_SQUAT_RESISTANCE, ExerciseUtils.Exercise.OPTICAL_PRONE_PRESS_UP, ExerciseUtils.Exercise.OPTICAL_PLANK, ExerciseUtils.Exercise.OPTICAL_DOUBLE_KNEE_TO_CHEST, ExerciseUtils.Exercise.CV_UPRIGHT_PRAYER_STRETCH, ExerciseUtils.Exercise.CV_WIDE_SHOULDER_STRETCH, ExerciseUtils.Exercise.CV_LYING_LOW_BEAR, ExerciseUtils.Exercise.CV_LYING_CHILD_POSE, ExerciseUtils.Exercise.CV_LYING_PLANK_ON_KNEES, ExerciseUtils.Exercise.CV_LYING_PRONE_ELBOWS -> ExerciseDetailsInfo.buildDetails(
                typeCode,
                ExerciseDetailsInfo.ISOMETRIC_BOTH,
                how
            )

            // Mirrors the positive side rule with LEFT_NEGATIVE and RIGHT_NEGATIVE, and
            // BILATERAL_NEGATIVE as the fallback for any other side.
            ExerciseUtils.Exercise.OPTICAL_SITTING_KNEE_EXTENSION, ExerciseUtils.Exercise.OPTICAL_AIRPLANE, ExerciseUtils.Exercise.CV_UPRIGHT_FOREARM_PRONATION, ExerciseUtils.Exercise.OPTICAL_STANDING_HIP_HYPEREXTENSION, ExerciseUtils.Exercise.CV_STANDING_HIP_EXTENSION_RESISTANCE_THIGHS, ExerciseUtils.Exercise.CV_UPRIGHT_WRIST_CUBITAL_DEVIATION, ExerciseUtils.Exercise.CV_UPRIGHT_WRIST_FLEXION -> when (executionSide) {
                ExecutionSide.LEFT -> ExerciseDetailsInfo.buildDetails(
                    typeCode,
                    ExerciseDetailsInfo.LEFT_NEGATIVE,
                    how
                )

                ExecutionSide.RIGHT -> ExerciseDetailsInfo.buildDetails(
                    typeCode,
                    ExerciseDetailsInfo.RIGHT_NEGATIVE,
                    how
                )

                else -> ExerciseDetailsInfo.buildDetails(
                    typeCode,
                    ExerciseDetailsInfo.BILATERAL_NEGATIVE,
                    how
                )
            }

            // The side is ignored, and both exercises get ISOMETRIC_BOTH_CHANGE_DIRECTION.
            ExerciseUtils.Exercise.OPTICAL_CAT_CAMEL, ExerciseUtils.Exercise.CV_UPRIGHT_NECK_BENDING_AND_EXTENSION -> ExerciseDetailsInfo.buildDetails(
                typeCode,
                ExerciseDetailsInfo.ISOMETRIC_BOTH_CHANGE_DIRECTION,
                how
            )

            // Only LEFT picks the left constant; RIGHT and any other side value get
            // RIGHT_CHANGE_DIRECTION.
            ExerciseUtils.Exercise.CV_UPRIGHT_RADIAL_NERVE_GLIDE, ExerciseUtils.Exercise.CV_THUMB_FLEXION_EXTENSION -> ExerciseDetailsInfo.buildDetails(
                typeCode,
                if (executionSide == ExecutionSide.LEFT) ExerciseDetailsInfo.LEFT_CHANGE_DIRECTION else ExerciseDetailsInfo.RIGHT_CHANGE_DIRECTION,
                how
            )

            // Uses the same two-way split as the previous branch with the NEGATIVE_FIRST variants,
            // so a non-LEFT side always resolves to the right-hand constant.
            ExerciseUtils.Exercise.CV_UPRIGHT_WRIST_RADIAL_CUBITAL_DEVIATION, ExerciseUtils.Exercise.CV_UPRIGHT_WRIST_FLEXION_AND_EXTENSION, ExerciseUtils.Exercise.CV_UPRIGHT_FOREARM_SUPINATION_PRONATION, ExerciseUtils.Exercise.CV_MEDIAN_NERVE_GLIDE_WRIST -> ExerciseDetailsInfo.buildDetails(
                typeCode,
                if (executionSide == ExecutionSide.LEFT) ExerciseDetailsInfo.LEFT_CHANGE_DIRECTION_NEGATIVE_FIRST else ExerciseDetailsInfo.RIGHT_CHANGE_DIRECTION_NEGATIVE_FIRST,
                how
            )

            // Both side plank exercises share BILATERAL_CHANGE_SIDE_MIDDLE regardless of side,
            // while the isometric side plank below has its own constant.
            ExerciseUtils.Exercise.CV_LYING_SIDE_PLANK_ON_KNEES, ExerciseUtils.Exercise.OPTICAL_SIDE_PLANK -> ExerciseDetailsInfo.buildDetails(
                typeCode,
                ExerciseDetailsInfo.BILATERAL_CHANGE_SIDE_MIDDLE,
                how
            )

            ExerciseUtils.Exercise.OPTICAL_SIDE_PLANK_ISOMETRIC -> ExerciseDetailsInfo.buildDetails(
                typeCode,
                ExerciseDetailsInfo.ISOMETRIC_BILATERAL_CHANGE_SIDE_MIDDLE,
                how
            )

            // This single-exercise branch ignores the side.
            ExerciseUtils.Exercise.CV_UPRIGHT_NECK_EXTENSION -> ExerciseDetailsInfo.buildDetails(
                typeCode,
                ExerciseDetailsInfo.BILATERAL_BOTH_NEGATIVE,
                how
            )
            else -> {
                // Fallback for exercises with no explicit branch: those flagged upper limb or set
                // up for HAND_VISION are accepted, and every other exercise throws.
                if (exercise.isUpperLimb || exercise.setupType == SetupType.HAND_VISION) {
                    // As in the change-direction branches, anything but LEFT maps to the
                    // right-hand constant, so this path never reaches a bilateral value.
                    val executionSideCode: ExerciseDetailsInfo =
                        if (executionSide == ExecutionSide.LEFT) ExerciseDetailsInfo.LEFT_POSITIVE else ExerciseDetailsInfo.RIGHT_POSITIVE

                    ExerciseDetailsInfo.buildDetails(typeCode, executionSideCode, how)
                } else {
                    // Reached for exercises that are not listed above, not upper limb and not
                    // HAND_VISION. A new Exercise constant without its own branch ends here unless
                    // it passes the fallback test.
                    throw UnavailableDetailsException("Exercise: $withSide does not have defined utils")
                }
            }
        }

    }

}
