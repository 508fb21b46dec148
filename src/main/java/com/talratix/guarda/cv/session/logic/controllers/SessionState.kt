/*
 * Lists the three phases a session controller can be in.
 */
package com.talratix.guarda.cv.session.logic.controllers

enum class SessionState {
    EXERCISE_DEMO,
    EXERCISE_EXECUTION,
    CORRECTIVE_DEMO,
}
