/*
 * Turns the state machine's repetition results into exercise totals. Each repetition's percentage
 * is scaled down by 20 into a level, and its tag prefix puts it in the correct or wrong counts. A
 * second, member-perspective count also credits wrong repetitions whose level reaches 1. Stars sum
 * the whole parts of the levels, and one row is kept per repetition. Correct repetitions' values
 * are grouped by side and direction and averaged into LevelInfo entries.
 */
@file:JvmName("ExerciseResultsKt")

package pt.pelranor.algorithmsvision.exercise

import app.metrics4.TwoKeysHashMap
import geometry.Percentage2
import pt.pelranor.algorithmsvision.exercise.machine.RepetitionResult
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine

fun computeResults(
    differentialEvaluationType: Int,
    repetitions: ArrayList<RepetitionResult>
): ExerciseResults {
    val repetitionResultData = arrayListOf<RepetitionResultData>()
    val levelsCount: TwoKeysHashMap<String, String, ArrayList<Float>> = TwoKeysHashMap()

    // Both branches divide the percentage by 20, so 100 gives 5 and 50 gives 2.5; any ordinal
    // other than the first two takes the else branch.
    fun Float.normalizedValue(): Float {
        return when (differentialEvaluationType) {
            DifferentialEvaluationType.NOT_DIFFERENTIAL.ordinal,
            DifferentialEvaluationType.FROM_START_ROM.ordinal,
            -> this / 20

            else -> this / 100 * 5
        }
    }

    var correctReps = 0
    var memberPerspectiveCorrectReps = 0
    var memberPerspectiveIncorrectReps = 0
    var incorrectReps = 0
    var stars = 0

    repetitions.forEachIndexed { index, values ->
        var value: Percentage2? = values.repetitionPercentage
        // -Float.MAX_VALUE here marks a missing value and is replaced by 0 wherever it is stored.
        val level = values.value
        val validStateMachineResult = values.repetitionTag
        val direction = values.repetitionDirection
        val side = values.repetitionSide

        // LOWEST is treated as no measurement and scores a level of 0.
        if (value == Percentage2.LOWEST) {
            value = null
        }

        val normalizedValue = ((value?.percentageValue ?: 0F).normalizedValue())

        // toInt truncates, so a level of 2.5 adds 2 stars.
        stars += normalizedValue.toInt()

        // A group is created for every side and direction seen, even one that never gets a correct
        // repetition; such empty groups are dropped when the averages are built.
        if (!levelsCount.contains(side.toString(), direction.toString())) {
            levelsCount.put(side.toString(), direction.toString(), arrayListOf())
        }

        when {
            // Tags are matched by prefix; a tag matching neither prefix is counted in no total but
            // still gets a row.
            validStateMachineResult.startsWith(StateMachine.Result.CORRECT_MOVEMENT.tag) -> {
                correctReps++
                memberPerspectiveCorrectReps++

                levelsCount.get(side.toString(), direction.toString())
                    ?.add(level.takeUnless { it == -Float.MAX_VALUE } ?: 0F)
            }

            validStateMachineResult.startsWith(StateMachine.Result.WRONG_MOVEMENT.tag) -> when {
                // A wrong repetition at 20% or more still counts as correct from the member's
                // perspective; for example, 30% gives a level of 1.5.
                normalizedValue >= 1F -> {
                    memberPerspectiveCorrectReps++
                    incorrectReps++
                }

                else -> {
                    incorrectReps++
                    memberPerspectiveIncorrectReps++
                }
            }
        }
        repetitionResultData.add(
            RepetitionResultData(
                order = index + 1,
                state = validStateMachineResult,
                level = normalizedValue,
                value = level.takeUnless { it == -Float.MAX_VALUE } ?: 0F,
                side = side.toString(),
                direction = direction.toString(),
                constraintId = values.feedback
            )
        )
    }
    val levels = arrayListOf<LevelInfo>()

    levelsCount.forEachEntry { s, d, medianOrNull ->
        if (!medianOrNull.isNullOrEmpty()) {
            // Arithmetic mean of the group's correct values; for example, 2, 4 and 6 give 4.
            val average = (medianOrNull.sum() ?: 0F) / (medianOrNull.size ?: 1)

            levels.add(
                LevelInfo(side = s, direction = d, medianCorrectRepValue = average)
            )
        }
    }

    return ExerciseResults(
        correctRepetitions = correctReps,
        memberPerspectiveCorrectRepetitions = memberPerspectiveCorrectReps,
        incorrectRepetitions = incorrectReps,
        memberPerspectiveIncorrectRepetitions = memberPerspectiveIncorrectReps,
        stars = stars,
        repetitionResults = repetitionResultData,
        levelsInfo = levels,
    )
}
