/*
 * Turns calibration events into session data log entries and forwards each event to the session
 * event handler. Each call to onCalibrationEvent first logs, then dispatches.
 * isBelowContractionThreshold reads the shared CalibrationDataStore: with a baseline of 50 and a
 * contraction range of 200, any value up to 70 counts as below the threshold.
 */
package app.session.calibration

import app.loki.ui2.orFalse
import app.session.event.CalibrationGameStateEvent
import app.session3.SessionEventsManager
import app.sessiondata.SessionDataLogger
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationDataStore
import com.talratix.guarda.member.app.unified.lib.calibration.CompositeCalibrationCalculator
import com.talratix.guarda.member.app.unified.lib.session.CalibrationEventType
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

class CalibrationSessionLogger(
    private val sessionDataLogger: SessionDataLogger,
    private val calibrationState: CompositeCalibrationCalculator?,
    private val sessionEventsManager: SessionEventsManager,
) {

    private var sampleCount = 0
    private val recordedSamples = mutableListOf<Any>()
    private val pendingSamples = mutableListOf<Any>()

    // A value counts as below the threshold up to 10% of the contraction range above the calibrated baseline
    fun isBelowContractionThreshold(value: Double): Boolean =
        value <= CalibrationDataStore.calibrationData.baseline + (0.1 * CalibrationDataStore.contractionRange)

    /**
     * Callers pass calibrationSuccessful and timestampMs only where they matter; both are read
     * only for CALIBRATION_DONE.
     */
    fun onCalibrationEvent(
        calibrationEvent: CalibrationEventType,
        calibrationSuccessful: Boolean? = null,
        timestampMs: Long? = null,
    ) {
        // This is a when expression without else, so it must cover every CalibrationEventType. A
        // new event type will not compile until it is mapped here. Three events are renamed: relax
        // enter becomes MEMBER_RELAX_START, contract enter becomes MEMBER_CONTRACT_START, and done
        // becomes CALIBRATION_END.
        val calibrationSessionLogState = when (calibrationEvent) {
            CalibrationEventType.CALIBRATION_PREPARE_RELAXATION -> SessionDataLogState.CALIBRATION_PREPARE_RELAXATION
            CalibrationEventType.MEMBER_ASKED_TO_RELAX -> SessionDataLogState.MEMBER_ASKED_TO_RELAX
            CalibrationEventType.CALIBRATION_RELAX_TARGET_ENTER -> SessionDataLogState.MEMBER_RELAX_START
            CalibrationEventType.MEMBER_UNABLE_TO_RELAX -> SessionDataLogState.MEMBER_UNABLE_TO_RELAX
            CalibrationEventType.MEMBER_ASKED_TO_CONTRACT -> SessionDataLogState.MEMBER_ASKED_TO_CONTRACT
            CalibrationEventType.CALIBRATION_CONTRACT_TARGET_ENTER -> SessionDataLogState.MEMBER_CONTRACT_START
            CalibrationEventType.CALIBRATION_TARGET_EXIT -> SessionDataLogState.CALIBRATION_EXIT_TARGET
            CalibrationEventType.CALIBRATION_DONE -> SessionDataLogState.CALIBRATION_END
        }

        // Log the state change
        when (calibrationSessionLogState) {
            // The end of calibration takes a separate logging call that carries the outcome and
            // time. A null calibrationSuccessful is logged as false through orFalse, while
            // isSuccess is always passed as true.
            SessionDataLogState.CALIBRATION_END ->
                sessionDataLogger.logCalibration(
                    isSuccess = true,
                    successful = calibrationSuccessful.orFalse(),
                    timestampMs = timestampMs,
                )
            else -> sessionDataLogger.logSessionDataLogState(calibrationSessionLogState)
        }

        // Runs for every event, including CALIBRATION_DONE, and only after logging, with null as
        // the second event argument.
        sessionEventsManager.eventHandler.handleEvent(
            CalibrationGameStateEvent(calibrationEvent, null)
        )
    }

}
