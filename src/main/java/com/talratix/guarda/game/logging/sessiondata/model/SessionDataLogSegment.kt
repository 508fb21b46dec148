/*
 * Session log segments, each tagged with a string id; some ids are short codes ("P", "CC", "Q"),
 * and EXERCISE_PREVIEW uses "PREVIEW".
 */
package com.talratix.guarda.game.logging.sessiondata.model

enum class SessionDataLogSegment(val id: String) {
    PLACEMENT("P"),
    PRACTICE("PRACTICE"),
    CONTRACTION_CALIBRATION("CC"),
    SESSION_PREVIEW("SESSION_PREVIEW"),
    EXERCISE_PREVIEW("PREVIEW"),
    EXERCISE_RESULTS("RESULTS"),
    EXERCISE("EXERCISE"),
    QUESTIONNAIRE("Q"),
    SESSION_RESULTS("SESSION_RESULTS")
}
