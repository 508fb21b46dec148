package com.talratix.guarda.member.app.unified.lib.session

/**
 * Represents all possible event types during a calibration process
 */
enum class CalibrationEventType {
    /**
     * Tells the app to warn the user that it will ask to relax in a few seconds.
     */
    CALIBRATION_PREPARE_RELAXATION,

    /**
     * Tells the app that it should ask the member to relax.
     */
    MEMBER_ASKED_TO_RELAX,

    /**
     * Tells the app that it should ask the member to contract.
     */
    MEMBER_ASKED_TO_CONTRACT,

    /**
     * Notifies the app that the contract target has been entered, so it can warn the member to contract.
     */
    CALIBRATION_CONTRACT_TARGET_ENTER,

    /**
     * Notifies the app that the relax target has been entered. Used to warn the member to relax.
     */
    CALIBRATION_RELAX_TARGET_ENTER,

    /**
     * Notifies the app that the member is still too contracted even if in a desired relaxed position.
     */
    MEMBER_UNABLE_TO_RELAX,

    /**
     * Notifies the app that the member exits the current target.
     */
    CALIBRATION_TARGET_EXIT,

    /**
     * Notifies the app that the calibration is done
     */
    CALIBRATION_DONE,
}
