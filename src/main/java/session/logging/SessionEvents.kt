/*
 * Builds analytics parameter maps for session entry, pause, resume, completion, exercise,
 * calibration and sensor-connection events, and sends each one through trackSessionEvent. That
 * method launches a coroutine on the injected scope, puts the stored session id under
 * "session_id", and logs the event in the "Session" category to AnalyticsTracker.trackProviders,
 * so the track methods return without waiting for logging. Firmware version and serial number are
 * read from the member preferences' sensor whenever a map that needs them is built.
 */
package session.logging

import app.analytics6.AnalyticsTracker
import com.talratix.guarda.domain.session.BloomSessionType
import kotlinx.coroutines.launch
import app.preferences2.MemberPreferences
import kotlinx.coroutines.CoroutineScope
import app.storage.bloom.BloomSessionPreferences

class SessionEvents(
    private val analytics: AnalyticsTracker,
    private val sessionRepository: MemberPreferences,
    private val sessionDataSource: BloomSessionPreferences,
    private val coroutineScope: CoroutineScope
) {

    fun trackEnterSession(
        isRepeat: Boolean,
        sessionId: String,
        sessionType: BloomSessionType,
        entryPoint: String,
        isJalnoVanSession: Boolean,
    ) {
        // isRepeat true gives "repeat", false gives "start".
        val state = if (isRepeat) "repeat" else "start"
        trackSessionEvent(
            "MA_enter_session",
            hashMapOf(
                "state" to state,
                "session_id" to sessionId,
                "entry_point" to entryPoint,
                "session_type" to sessionType.sessionTypeValue(),
                "is_pelvic_profile_session" to isJalnoVanSession,
            )
        )
    }
    /**
     * A null session_key is sent as a null value, not omitted.
     */
    fun trackSessionResume(sessionType: BloomSessionType, sessionKey: String?) {
        trackSessionEvent(
            "MA_session_resume",
            hashMapOf(
                "session_type" to sessionType.sessionTypeValue(),
                "session_key" to sessionKey
            )
        )
    }

    fun trackCalibrationEvent(
        pressureStateMachineStrategy: String?,
        batteryInformation: Int,
        configsVersion: Int,
        calibrationGameProcessor: String?,
        eventName: String?
    ) {
        // The event name comes from the caller; session_type is always "with_pod", and fw_version
        // and serial_number are read from the stored sensor while this map is built.
        trackSessionEvent(
            eventName,
            hashMapOf(
                "battery_information" to batteryInformation,
                "configs_version" to configsVersion,
                "session_type" to BloomSessionType.POD.sessionTypeValue(),
                "fw_version" to firmwareVersion,
                "serial_number" to serialNumber,
                "pressure_state_machine_strategy" to pressureStateMachineStrategy,
                "calibration_game_processor" to calibrationGameProcessor
            )
        )
    }

    /**
     * With all defaults this logs a POD pause with null configs_version and session_key.
     */
    fun trackSessionPause(
        configsVersion: Int? = null,
        sessionType: BloomSessionType = BloomSessionType.POD,
        sessionKey: String? = null,
    ) {
        trackSessionEvent(
            "MA_session_pause",
            hashMapOf(
                "configs_version" to configsVersion,
                "session_type" to sessionType.sessionTypeValue(),
                "session_key" to sessionKey
            )
        )
    }

    fun trackWatchInstructions(
        levelCode: String,
        configsVersion: Int? = null,
        sessionType: BloomSessionType = BloomSessionType.POD
    ) {
        trackSessionEvent(
            "MA_watch_instructions",
            hashMapOf(
                "level_code" to levelCode,
                "configs_version" to configsVersion,
                "session_type" to sessionType.sessionTypeValue()
            )
        )
    }

    /**
     * fw_version is sent only when sessionType.isPod() is true and is null otherwise;
     * exercise_type comes from functionalKey, so a null functional sends null.
     */
    fun trackExerciseStarted(
        levelCode: String,
        exerciseOrder: Int,
        sessionCode: Int,
        sessionType: BloomSessionType,
        functional: Boolean? = null,
        isJalnoVanSession: Boolean = false,
    ) {
        trackSessionEvent(
            "MA_exercise_started",
            hashMapOf(
                "fw_version" to if (sessionType.isPod()) firmwareVersion else null,
                "level_code" to levelCode,
                "exercise_order" to exerciseOrder,
                "exercise_type" to functional.functionalKey(),
                "session_code" to sessionCode,
                "session_type" to sessionType.sessionTypeValue(),
                "is_pelvic_profile_session" to isJalnoVanSession
            )
        )
    }

    /**
     * Follows the same fw_version and exercise_type rules as trackExerciseStarted, but any
     * identifying field may be null and no is_pelvic_profile_session key is sent.
     */
    fun trackNorvoNiaStarted(
        levelCode: String?,
        sessionCode: Int?,
        sessionType: BloomSessionType,
        exerciseOrder: Int?,
        functional: Boolean? = null
    ) {
        trackSessionEvent(
            "MA_exercise_tutorial_started",
            hashMapOf(
                "fw_version" to if (sessionType.isPod()) firmwareVersion else null,
                "level_code" to levelCode,
                "exercise_order" to exerciseOrder,
                "exercise_type" to functional.functionalKey(),
                "session_code" to sessionCode,
                "session_type" to sessionType.sessionTypeValue()
            )
        )
    }

    fun trackSessionState(
        sessionType: BloomSessionType,
        entryPoint: String? = null,
        isJalnoVanSession: Boolean = false,
    ) {
        // The outer launch defers even building the map; trackSessionEvent then launches again, so
        // logging takes two coroutine starts.
        coroutineScope.launch {
            trackSessionEvent(
                "MA_session_complete",
                hashMapOf(
                    "session_type" to sessionType.sessionTypeValue(),
                    "is_pelvic_profile_session" to isJalnoVanSession,
                    "entry_point" to entryPoint
                )
            )
        }
    }

    // Adds the current session id to the params and logs the event asynchronously
    fun trackSessionEvent(eventName: String?, params: HashMap<String, Any?> = HashMap()) {
        // If the scope is already cancelled, the body does not run and nothing is logged.
        coroutineScope.launch {
            // Writes into the passed map itself, replacing any session_id already present with the
            // stored id read here.
            params["session_id"] = sessionDataSource.sessionId.get()
            analytics.logEvent(eventName, "Session", params, eventName, AnalyticsTracker.trackProviders)
        }
    }

    /**
     * session_type is always "without_pod".
     */
    fun trackSessionStart(isJalnoVanSession: Boolean) {
        trackSessionEvent(
            "MA_session_start",
            hashMapOf(
                "session_type" to BloomSessionType.NO_POD.sessionTypeValue(),
                "is_pelvic_profile_session" to isJalnoVanSession,
            )
        )
    }

    fun trackSensorConnection(
        isSuccess: Boolean,
        connectionTime: Long?,
        connectionType: String
    ) {
        // outcome is "success" or "failure"; a null connection_time is sent as null.
        trackSessionEvent(
            "MA_sensor_connection",
            hashMapOf(
                "outcome" to if (isSuccess) "success" else "failure",
                "connection_type" to connectionType,
                "connection_time" to connectionTime
            )
        )
    }

    /**
     * Re-read on each access; null when no bloomSensor is stored.
     */
    val firmwareVersion get() = sessionRepository.bloomSensor?.firmwareVersion

    /**
     * serial_number is filled from the sensor's model property.
     */
    val serialNumber get() = sessionRepository.bloomSensor?.model

    companion object {
        private fun BloomSessionType.sessionTypeKey(): String = when (this) {
            BloomSessionType.POD -> "pod"
            BloomSessionType.NO_POD -> "no_pod"
            BloomSessionType.MINDFULNESS -> "mindfulness"
            BloomSessionType.MOVEMENT -> "movement"
        }

        /**
         * This when has no else branch, so adding a BloomSessionType constant fails compilation
         * until it is mapped here; for example, POD becomes "with_pod".
         */
        fun BloomSessionType.sessionTypeValue(): String = when (this) {
            BloomSessionType.POD -> "with_pod"
            BloomSessionType.NO_POD -> "without_pod"
            BloomSessionType.MINDFULNESS -> "mindfulness"
            BloomSessionType.MOVEMENT -> "movement"
        }

        /**
         * Feeds exercise_type: null stays null, so the key is sent with a null value.
         */
        fun Boolean?.functionalKey(): String? = when (this) {
            true -> "functional"
            false -> "non_functional"
            null -> null
        }
    }
}
