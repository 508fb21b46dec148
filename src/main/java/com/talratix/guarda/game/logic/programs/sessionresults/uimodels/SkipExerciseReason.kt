/*
 * Pairs each reason for skipping an exercise with a lowercase snake_case string held in reason.
 */
package com.talratix.guarda.game.logic.programs.sessionresults.uimodels

internal enum class SkipExerciseReason(val reason: String) {
    PAIN("pain"),
    FATIGUE("fatigue"),
    DIFFICULTY("difficulty"),
    TECHNICAL_ISSUES("technical_issues"),
    OTHER("other"),
}
