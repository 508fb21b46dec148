/*
 * Loads the Loki initial-calibration moment from calibration state that callers write into this
 * object's public fields before calling execute. execute adjusts the stored calibration event by
 * attempt count and derives a temperature flag from the placement state. It wraps both, with the
 * session id, into a CalibrationContext and a CurrentSession, then hands an
 * InitialCalibrationMoment to the player's bilateralLoad.
 */
package app.session.logic

import app.flags.FeatureToggles
import app.storage.bloom.BloomSessionPreferences
import com.talratix.guarda.loki.LokiAudioPlayer
import com.talratix.guarda.loki.be.request.model.CalibrationEvent
import com.talratix.guarda.loki.moments.Moment.ExerciseMoment
import com.talratix.guarda.member.app.unified.lib.jalsabex.JalsaBexState
import app.jalsabex.PlacementStateProvider
import app.session.model.CalibrationContext
import app.session.model.CurrentSession

class LoadLokiInitialCalibrationUseCase(
    private val lokiAudioPlayer: LokiAudioPlayer,
    private val bloomSessionPreferences: BloomSessionPreferences,
    private val lokiConfigs: FeatureToggles,
    private val jalsaBexSource: PlacementStateProvider
) {
    var sampleCount: Int = 0
    /**
     * Compared against MIN_CALIBRATION_EXERCISES in execute to decide whether insufficient events
     * are reported as unstable.
     */
    var attemptCount: Int = 0
    var calibrationEvent: CalibrationEvent = CalibrationEvent.INSUFFICIENT_CONTRACTION
    var initial = true

    /**
     * Executes Loki audio for "initial-calibration" moment.
     */
    suspend fun execute() {
        val sessionUuid = bloomSessionPreferences.sessionId.get()

        // From the second attempt on, insufficient results become unstable ones. For example,
        // attemptCount 2 with INSUFFICIENT_RELAXATION yields UNSTABLE_RELAXATION, while
        // attemptCount 1 passes the event through unchanged. Any other event is never remapped.
        val contractionFeedback = if (attemptCount >= MIN_CALIBRATION_EXERCISES) {
            when (calibrationEvent) {
                CalibrationEvent.INSUFFICIENT_CONTRACTION -> CalibrationEvent.UNSTABLE_CONTRACTION
                CalibrationEvent.INSUFFICIENT_RELAXATION -> CalibrationEvent.UNSTABLE_RELAXATION
                else -> calibrationEvent
            }
        } else {
            calibrationEvent
        }

        // This when has no else branch, so a new JalsaBexState value will not compile until it
        // is mapped here. Placed, temperature increasing but not placed, and unknown all count as
        // temperature increasing.
        val isTemperatureIncreasing = when (jalsaBexSource.getState()) {
            JalsaBexState.PLACED,
            JalsaBexState.TEMPERATURE_INCREASING_BUT_NOT_PLACED,
            JalsaBexState.UNKNOWN -> true

            JalsaBexState.NOT_PLACED,
            JalsaBexState.COOLING -> false
        }

        // The same constant serves as the attempt threshold above and is passed to the context as
        // its minimum.
        val calibrationContext = CalibrationContext(
            contractionFeedback,
            MIN_CALIBRATION_EXERCISES,
            isTemperatureIncreasing
        )

        val currentSession = CurrentSession(
            sessionUuid = sessionUuid,
            calibrationContext = calibrationContext,
        )

        val initialCalibrationMoment = ExerciseMoment.InitialCalibrationMoment(
            currentSession = currentSession
        )
        lokiAudioPlayer.bilateralLoad(initialCalibrationMoment)
    }

    private companion object {
        const val MIN_CALIBRATION_EXERCISES = 2
    }
}
