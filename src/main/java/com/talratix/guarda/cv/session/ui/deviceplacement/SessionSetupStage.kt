/*
 * Names six session setup stages, where placement and step back each have a finishing stage.
 */
package com.talratix.guarda.cv.session.ui.deviceplacement

enum class SessionSetupStage {
    SETUP, PLACEMENT, PLACEMENT_FINISHING, STEP_BACK, STEP_BACK_FINISHING, FRAMING
}
