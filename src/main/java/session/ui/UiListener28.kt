/*
 * Handles the calibration-started event by calling onCalibrationStarted, using none of its fields.
 */
package session.ui

import app.choice.Event2

val UiListener.onCalibrationStartedEventHandler2: suspend (Event2.UiOnCalibrationStarted) -> Unit
    get() = { receivedEvent ->
        onCalibrationStarted()
    }
