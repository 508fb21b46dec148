/*
 * Enumerates reasons for skipping an exercise, each paired with a lowercase string value.
 */
package com.talratix.guarda.session.logic.programs.sessionresults.uimodels

enum class SkipExerciseReason(val reason: String) {
    PAIN("pain"),
    FATIGUE("fatigue"),
    DIFFICULTY("difficulty"),
    TECHNICAL_ISSUES("technical_issues"),
    OTHER("other");
}
