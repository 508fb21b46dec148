/*
 * Enumerates calibration steps: preparation, start and run of contraction and relaxation,
 * calculation, timeouts, a missed relaxation target and completion.
 */
package com.talratix.guarda.game.ui.gameengine.state

enum class CalibrationState {
    CALIBRATION_PREPARE,
    CALIBRATION_PREPARE_RELAXATION,
    CALIBRATION_CONTRACTION_START,
    CALIBRATION_CONTRACTION_RUNNING,
    CALIBRATION_RELAXATION_START,
    CALIBRATION_RELAXATION_RUNNING,
    CALIBRATION_CONTRACTION_CALCULATION,
    CALIBRATION_CONTRACTION_TIME_OUT,
    CALIBRATION_RELAXATION_TIME_OUT,
    CALIBRATION_RELAXATION_TARGET_NOT_ACHIEVED,
    CALIBRATION_DONE
}
