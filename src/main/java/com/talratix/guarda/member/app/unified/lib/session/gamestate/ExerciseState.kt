/*
 * Enumerates whether an exercise is running, paused or in neither state.
 */
package com.talratix.guarda.member.app.unified.lib.session.gamestate

enum class ExerciseState {
    RUNNING,
    PAUSED,
    NONE,
}
