/*
 * Totals from computeResults: two counting schemes, summed stars, per-repetition rows and
 * per-side-and-direction averages of correct repetitions.
 */
package pt.pelranor.algorithmsvision.exercise

data class ExerciseResults(
    val correctRepetitions: Int,
    val memberPerspectiveCorrectRepetitions: Int,
    val memberPerspectiveIncorrectRepetitions: Int,
    val incorrectRepetitions: Int,
    val stars: Int,
    val repetitionResults: ArrayList<RepetitionResultData>,
    val levelsInfo: ArrayList<LevelInfo>
)
