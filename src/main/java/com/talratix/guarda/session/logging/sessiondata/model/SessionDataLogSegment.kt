package com.talratix.guarda.session.logging.sessiondata.model

/**
 * Provides the segment id used in the session data log.
 */
enum class SessionDataLogSegment(val id: String) {
    /**
     * Ids are not uniform: P, CC and Q are abbreviated, and EXERCISE_PREVIEW uses PREVIEW.
     */
    PLACEMENT("P"),
    PRACTICE("PRACTICE"),
    CONTRACTION_CALIBRATION("CC"),
    SESSION_PREVIEW("SESSION_PREVIEW"),
    EXERCISE_PREVIEW("PREVIEW"),
    EXERCISE_RESULTS("RESULTS"),
    EXERCISE("EXERCISE"),
    QUESTIONNAIRE("Q"),
    SESSION_RESULTS("SESSION_RESULTS"),
}
