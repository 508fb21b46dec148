/*
 * Per-run choices for an exercise: its id, its side and direction sequences, and a vararg of
 * optional parameters that ExerciseType filters for nulls and reads.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.ExecDirectionSequence
import pt.pelranor.algorithmsvision.body.data.ExecRepetitionSequence
import pt.pelranor.algorithmsvision.body.data.ExecSideSequence

class ExerciseDetails(
    val exerciseId: Int,
    val execSideSequence: ExecSideSequence,
    val execDirectionSequence: ExecDirectionSequence,
    repetitionSequence: ExecRepetitionSequence,
    vararg val parameters: Parameters?
) {

    /**
     * Shows parameters by array content rather than array identity, then the two sequences;
     * exerciseId is not included.
     */
    override fun toString(): String {
        return buildString {
            append("ExerciseDetails{")
            append(", parameters=").append((parameters.contentToString()))
            append(", execSideSequence=").append(execSideSequence)
            append(", execDirectionSequence=").append(execDirectionSequence)
            append('}')
        }
    }


    companion object
}
