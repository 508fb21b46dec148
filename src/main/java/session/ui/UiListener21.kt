/*
 * Handles the calibration-ended event by calling onCalibrationEnded, using none of its fields.
 */
package session.ui

import app.choice.Event2

val UiListener.onCalibrationCompletedEventHandler2: suspend (Event2.UiOnCalibrationEnded) -> Unit
    get() = { receivedEvent ->
        onCalibrationEnded()
    }
