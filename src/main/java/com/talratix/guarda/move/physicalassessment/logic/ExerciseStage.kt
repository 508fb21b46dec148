/*
 * Four stages of an exercise, declared in order: instructions, countdown, timer, results.
 */
package com.talratix.guarda.move.physicalassessment.logic

internal enum class ExerciseStage {
    INSTRUCTIONS,
    COUNTDOWN,
    TIMER,
    RESULTS
}
