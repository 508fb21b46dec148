/*
 * Lists the game's states, from not started through calibration, exercise preview and running, to
 * ending, pause and resume.
 */
package com.talratix.guarda.game.ui.gameengine.state

enum class GameState {
    NOT_STARTED,
    STARTED,
    CALIBRATION_INSTRUCTIONS,
    CALIBRATION,
    CALIBRATION_IN_BACKGROUND,
    LOKI_INITIAL_CALIBRATION,
    EXERCISE_PREVIEW,
    EXERCISE_PREPARE,
    EXERCISE_INSTRUCTIONS,
    RUNNING,
    EXERCISE_RELAX,
    STRENGTH_EXERCISE_RELAX,
    ENDING,
    PAUSED,
    RESUMED
}
