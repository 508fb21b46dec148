/*
 * Maps each preset to the three arguments that buildDetails spreads into the engine's sequences: a
 * side-sequence type, the sides in order, and the directions in order. A caller passes an exercise
 * code, a preset and a repetition count to buildDetails. It returns an ExerciseDetails that holds
 * a new ExecSideSequence, ExecDirectionSequence and ExecRepetitionSequence on every call, so the
 * presets carry no changing state. Every preset lists at least one side and one direction, so both
 * sequences' current() can read index 0 at once.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.body.data.ExecDirectionSequence
import pt.pelranor.algorithmsvision.body.data.ExecRepetitionSequence
import pt.pelranor.algorithmsvision.body.data.ExecSideSequence
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.exercise.parameters.ExerciseDetails

/**
 * The side and direction presets ExerciseDetailsUtils picks from, read from their names: LEFT and
 * RIGHT run one side, BILATERAL runs the left side then the right, BOTH runs both sides at once;
 * CHANGE_DIRECTION goes positive then negative (NEGATIVE_FIRST the other way round), and a
 * NEGATIVE preset runs the negative direction only.
 */
enum class ExerciseDetailsInfo(
    private val sideType: ExecSideSequence.Type,
    private val sides: Array<ExecutionSide>,
    private val directions: Array<ExecutionDirection>,
) {
    /**
     * Single-side presets pair Type.LEFT or Type.RIGHT with a one-element array of that same side,
     * so index 0 is the only side the sequence holds.
     */
    LEFT_POSITIVE(ExecSideSequence.Type.LEFT, arrayOf(ExecutionSide.LEFT), arrayOf(ExecutionDirection.POSITIVE)),
    RIGHT_POSITIVE(ExecSideSequence.Type.RIGHT, arrayOf(ExecutionSide.RIGHT), arrayOf(ExecutionDirection.POSITIVE)),
    /**
     * ALTERNATE presets list LEFT before RIGHT. The side sequence's repeats is fixed at 1 inside
     * ExecSideSequence, whatever count buildDetails receives.
     */
    BILATERAL_POSITIVE(ExecSideSequence.Type.ALTERNATE, arrayOf(ExecutionSide.LEFT, ExecutionSide.RIGHT), arrayOf(ExecutionDirection.POSITIVE)),
    LEFT_NEGATIVE(ExecSideSequence.Type.LEFT, arrayOf(ExecutionSide.LEFT), arrayOf(ExecutionDirection.NEGATIVE)),
    RIGHT_NEGATIVE(ExecSideSequence.Type.RIGHT, arrayOf(ExecutionSide.RIGHT), arrayOf(ExecutionDirection.NEGATIVE)),
    BILATERAL_NEGATIVE(ExecSideSequence.Type.ALTERNATE, arrayOf(ExecutionSide.LEFT, ExecutionSide.RIGHT), arrayOf(ExecutionDirection.NEGATIVE)),
    /**
     * BOTH presets use the single ExecutionSide.BOTH, whose bodySides covers left and right
     * together, rather than listing the two sides.
     */
    BILATERAL_BOTH(ExecSideSequence.Type.BOTH, arrayOf(ExecutionSide.BOTH), arrayOf(ExecutionDirection.POSITIVE)),
    BILATERAL_BOTH_NEGATIVE(ExecSideSequence.Type.BOTH, arrayOf(ExecutionSide.BOTH), arrayOf(ExecutionDirection.NEGATIVE)),
    /**
     * These arguments are exactly those of BILATERAL_POSITIVE, so buildDetails yields the same
     * sequences for both presets; only the constant's name and ordinal differ.
     */
    BILATERAL_CHANGE_SIDE_MIDDLE(ExecSideSequence.Type.ALTERNATE, arrayOf(ExecutionSide.LEFT, ExecutionSide.RIGHT), arrayOf(ExecutionDirection.POSITIVE)),
    /**
     * With two directions, buildDetails(code, LEFT_CHANGE_DIRECTION, 5) gives a direction sequence
     * that holds POSITIVE for 5 repetitions and then NEGATIVE for 5.
     */
    LEFT_CHANGE_DIRECTION(ExecSideSequence.Type.LEFT, arrayOf(ExecutionSide.LEFT), arrayOf(ExecutionDirection.POSITIVE, ExecutionDirection.NEGATIVE)),
    RIGHT_CHANGE_DIRECTION(ExecSideSequence.Type.RIGHT, arrayOf(ExecutionSide.RIGHT), arrayOf(ExecutionDirection.POSITIVE, ExecutionDirection.NEGATIVE)),
    LEFT_CHANGE_DIRECTION_NEGATIVE_FIRST(ExecSideSequence.Type.LEFT, arrayOf(ExecutionSide.LEFT), arrayOf(ExecutionDirection.NEGATIVE, ExecutionDirection.POSITIVE)),
    RIGHT_CHANGE_DIRECTION_NEGATIVE_FIRST(ExecSideSequence.Type.RIGHT, arrayOf(ExecutionSide.RIGHT), arrayOf(ExecutionDirection.NEGATIVE, ExecutionDirection.POSITIVE)),
    /**
     * The ISOMETRIC_ presets take the same arguments as their plain counterparts (ISOMETRIC_LEFT
     * matches LEFT_POSITIVE). Nothing in the arguments marks them isometric; they differ only in
     * which constant a caller picks.
     */
    ISOMETRIC_LEFT(ExecSideSequence.Type.LEFT, arrayOf(ExecutionSide.LEFT), arrayOf(ExecutionDirection.POSITIVE)),
    ISOMETRIC_RIGHT(ExecSideSequence.Type.RIGHT, arrayOf(ExecutionSide.RIGHT), arrayOf(ExecutionDirection.POSITIVE)),
    ISOMETRIC_BILATERAL(ExecSideSequence.Type.ALTERNATE, arrayOf(ExecutionSide.LEFT, ExecutionSide.RIGHT), arrayOf(ExecutionDirection.POSITIVE)),
    ISOMETRIC_LEFT_NEGATIVE(ExecSideSequence.Type.LEFT, arrayOf(ExecutionSide.LEFT), arrayOf(ExecutionDirection.NEGATIVE)),
    ISOMETRIC_RIGHT_NEGATIVE(ExecSideSequence.Type.RIGHT, arrayOf(ExecutionSide.RIGHT), arrayOf(ExecutionDirection.NEGATIVE)),
    ISOMETRIC_BILATERAL_NEGATIVE(ExecSideSequence.Type.ALTERNATE, arrayOf(ExecutionSide.LEFT, ExecutionSide.RIGHT), arrayOf(ExecutionDirection.NEGATIVE)),
    ISOMETRIC_BOTH(ExecSideSequence.Type.BOTH, arrayOf(ExecutionSide.BOTH), arrayOf(ExecutionDirection.POSITIVE)),
    ISOMETRIC_BOTH_CHANGE_DIRECTION(ExecSideSequence.Type.BOTH, arrayOf(ExecutionSide.BOTH), arrayOf(ExecutionDirection.POSITIVE, ExecutionDirection.NEGATIVE)),
    ISOMETRIC_BILATERAL_CHANGE_SIDE_MIDDLE(ExecSideSequence.Type.ALTERNATE, arrayOf(ExecutionSide.LEFT, ExecutionSide.RIGHT), arrayOf(ExecutionDirection.POSITIVE));

    /**
     * buildDetails hands how only to ExecDirectionSequence as its repeats, and passes it through
     * without any range check.
     */
    companion object {
        /** Details for the exercise code with this preset's sides and directions, repeated [how] times. */
        @JvmStatic
        fun buildDetails(typeCode: Int, info: ExerciseDetailsInfo, how: Int): ExerciseDetails =
            ExerciseDetails(
                typeCode,
                ExecSideSequence(info.sideType, *info.sides),
                ExecDirectionSequence(how, *info.directions),
                ExecRepetitionSequence(),
            )
    }
}
