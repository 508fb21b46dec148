/*
 * The steps of the calibration game, which CalibrationGameEngine stores and moves between as
 * calibration events arrive.
 */
package com.talratix.guarda.member.app.unified.lib.calibration

public enum class CalibrationState {
    STARTED,
    PREPARE,
    MEMBER_ASKED_TO_CONTRACT,
    MEMBER_CONTRACTING,
    COMPLETED_CONTRACTION,
    MEMBER_ASKED_TO_RELAX,
    MEMBER_RELAXING,
    COMPLETED_RELAXATION,
    MEMBER_UNABLE_TO_RELAX,
    CALIBRATION_DONE,
}
