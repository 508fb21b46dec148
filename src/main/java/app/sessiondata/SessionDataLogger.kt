/*
 * Collects session data log entries in memory and uploads them in batches through the uploader.
 * Each public log method builds an entry inside addSessionDataLog, which launches on the given
 * scope, appends the entry to the shared list and picks from its state whether to call sendLogs
 * now. Each entry is stamped by buildLogEntry with an order id, session id, UTC time, platform tag
 * and current segment. sentCount marks how many leading entries have been uploaded, and sendLogs
 * sends from there to the end. reset() clears the list and counters, and logSessionDataStart calls
 * it unless the session is being restored.
 */
package app.sessiondata

import app.approach.ApproachConfiguration
import app.booking.slot.DateUtils2
import app.booking.slot.TimestampUtils
import app.chipper2.EventLogger
import app.loki.ui2.isTrue
import app.result.Result2
import app.preferences2.MemberPreferences
import app.sensor.CalibrationDataLog
import app.sensor.ExerciseDataLog
import app.sensor.MandatorySessionDataLog
import app.sensor.SensorCalibrationDataLog
import app.sensor.SessionDataLog
import app.sensor.SessionSyncDataLog
import app.storage.bloom.BloomSessionPreferences
import calibration.config.SharedLibConfiguration
import com.talratix.guarda.domain.session.BloomSessionType
import com.talratix.guarda.session.logging.sessiondata.events.CalibrationFailureReason
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogSegment
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pod.config.PodConfigManager
import session.logging.SessionEvents
import session.telemetry.TelemetryLogger
import java.util.concurrent.CopyOnWriteArrayList

class SessionDataLogger(
    private val appId: String,
    private val appVersionCode: Int,
    private val sessionId: String,
    private val uploader: SendSessionDataUseCase,
    private val apiClient: BloomSessionPreferences,
    private val timeProvider: ApproachConfiguration,
    val analyticsTracker: SessionEvents,
    sessionRepository: MemberPreferences,
    val logSessionStore: TelemetryLogger,
    timestampUtils: TimestampUtils,
    podConfigManager: PodConfigManager,
    private val coroutineScope: CoroutineScope
) {

    /**
     * A copy-on-write list, because entries are appended from launched coroutines while sendLogs
     * filters it; each iteration reads a snapshot.
     */
    private val logs = CopyOnWriteArrayList<SessionDataLog>()
    /**
     * Source of each entry's orderId; incremented in buildLogEntry and set back to 0 by reset().
     */
    private var sequenceNumber = 0
    private var currentSegmentId: String? = SessionDataLogSegment.PLACEMENT.id
    private var levelCode: String? = null
    /**
     * Number of leading entries already uploaded, which is also the index of the first unsent
     * entry; it only grows, except in reset().
     */
    private var sentCount = 0
    /**
     * Latest upload job, kept so the next send can cancel and join it and so batch sends can be
     * skipped while it runs.
     */
    private var sendLogsJob: Job? = null
    /**
     * Delayed send scheduled by logSensorConnect; logLowBattery cancels it on the connection path.
     */
    private var sensorConnectJob: Job? = null

    /** True from the start of a session until reset(); sensor data is logged only meanwhile. */
    var isSessionStarted = false
        private set

    /**
     * orderId is read and then incremented, so the first entry after reset() gets 0. It is
     * assigned when the builder block runs inside the launched coroutine, not when the public log
     * method is called. With appId "a" and version code 7 the platform is "android-a_7".
     */
    suspend fun buildLogEntry(state: SessionDataLogState): MandatorySessionDataLog =
        MandatorySessionDataLog(
            orderId = sequenceNumber++,
            sessionId = apiClient.sessionId.get(),
            timestamp = with(DateUtils2) { "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'".formatNowUtc() },
            platform = "android-$appId" + "_$appVersionCode",
            segmentId = currentSegmentId.orEmpty(),
            state = state
        )

    /**
     * Passes an empty level code, so for EXERCISE the segment id ends in "()".
     */
    fun setSegment(segment: SessionDataLogSegment) = setCurrentSegment(segment, "")

    fun logCalibration(
        success: Boolean, isSessionCalibration: Boolean, duration: Long? = null,
        reason: CalibrationFailureReason? = null
    ) {
        val name = if (isSessionCalibration) {
            "MA_session_calibration"
        } else {
            "MA_initial_calibration"
        }
        analyticsTracker.trackSessionEvent(
            name,
            hashMapOf(
                "outcome" to if (success) "success" else "failure",
                "mode" to "relax_first",
                "duration" to duration,
                "reason" to reason?.key,
                "level_code" to levelCode,
                "configs_version" to PodConfigManager.getCurrentLimit()
            )
        )

        // CALIBRATION_END is one of the states that addSessionDataLog uploads at once.
        addSessionDataLog {
            SessionDataLog(
                mandatorySessionDataLog = buildLogEntry(SessionDataLogState.CALIBRATION_END),
                calibrationDataLog = CalibrationDataLog(isCalibrationSuccessful = success)
            )
        }
    }

    fun logSessionSynchronization(
        type: String,
        sessionSyncDataLog: SessionSyncDataLog,
        synchronizationTime: Long,
        sessionType: BloomSessionType,
        entryPoint: String? = null,
        sessionKey: String? = null,
        levelCode: String? = null,
        exerciseOrder: Int? = null,
        exerciseType: Boolean? = null,
        sessionCode: Int? = null,
        isJalnoVanSession: Boolean
    ) {

        analyticsTracker.trackSessionEvent(
            type,
            hashMapOf(
                "outcome" to if (sessionSyncDataLog.isSyncSuccessful) "success" else "failure",
                "synchronization_time" to synchronizationTime,
                "session_type" to SessionEvents.run { sessionType.sessionTypeValue() },
                "entry_point" to entryPoint,
                "session_key" to sessionKey,
                "fw_version" to if (sessionType.isPod()) analyticsTracker.firmwareVersion else null,
                "level_code" to levelCode,
                "exercise_order" to exerciseOrder,
                "exercise_type" to SessionEvents.run { exerciseType.functionalKey() },
                "session_code" to sessionCode,
                "is_pelvic_profile_session" to isJalnoVanSession
            ),
        )

        // Only pod sessions get a log entry; the analytics event above is tracked for every
        // session type.
        if (sessionType.isPod()) {
            addSessionDataLog {
                SessionDataLog(
                    mandatorySessionDataLog = buildLogEntry(SessionDataLogState.SESSION_SYNC),
                    sessionSyncDataLog = sessionSyncDataLog
                )
            }
        }
    }

    /**
     * The caller returns at once, because the block runs in a coroutine launched on
     * coroutineScope. The listed states trigger an upload straight away, and SESSION_SYNC does so
     * only for the final sync. Any other state waits for the batch limit.
     */
    fun addSessionDataLog(block: suspend () -> SessionDataLog) {
        coroutineScope.launch {
            val sessionDataLog = block()

            logs.add(sessionDataLog)

            when (sessionDataLog.mandatorySessionDataLog.state) {
                SessionDataLogState.SESSION_START,
                SessionDataLogState.CALIBRATION_END,
                SessionDataLogState.EXERCISE_END,
                SessionDataLogState.EXERCISE_PAUSE,
                SessionDataLogState.SENSOR_FOUND,
                SessionDataLogState.SENSOR_HARDWARE_CONNECTED,
                SessionDataLogState.SENSOR_QUICK_CONNECTION_ATTEMPT,
                SessionDataLogState.SENSOR_SERVICES_SUBSCRIBED,
                SessionDataLogState.SENSOR_CONNECT_FAILED,
                SessionDataLogState.SENSOR_VALUE_MISSING,
                SessionDataLogState.SENSOR_DISCONNECT -> sendLogs()

                SessionDataLogState.SESSION_SYNC -> {
                    if (sessionDataLog.sessionSyncDataLog?.isFinalSync == true) {
                        sendLogs()
                    }
                }

                else -> {
                    // Send once 2000 unsent logs have piled up, unless a send is already running
                    val isBatchLimit = logs.indexOf(sessionDataLog) - (sentCount - 1) >= 2_000
                    val isSendLogsJobFree = !(sendLogsJob?.isActive).isTrue()
                    if (isBatchLimit && isSendLogsJobFree) {
                        sendLogs()
                    }
                }
            }
        }
    }

    /**
     * For EXERCISE the id becomes the segment id followed by the level code in parentheses, and
     * levelCode is stored for later calibration events. Other segments leave the stored levelCode
     * as it was.
     */
    fun setCurrentSegment(segment: SessionDataLogSegment, levelCode: String) {
        currentSegmentId = segment.id
        if (segment == SessionDataLogSegment.EXERCISE) {
            currentSegmentId = "${segment.id}($levelCode)"
            this.levelCode = levelCode
        }
        // SESSION_SEGMENT is not an immediate-send state, so this entry waits for a later trigger.
        logSessionDataLogState(SessionDataLogState.SESSION_SEGMENT)
    }

    /**
     * Whether this uploads at once depends on state: EXERCISE_END and EXERCISE_PAUSE do, the
     * others wait for the batch limit.
     */
    fun logExerciseData(exerciseDataLog: ExerciseDataLog?, state: SessionDataLogState) {
        addSessionDataLog {
            SessionDataLog(
                mandatorySessionDataLog = buildLogEntry(state),
                exerciseDataLog = exerciseDataLog
            )
        }
    }

    fun logFirmwareUpdateEnd(
        battery: Int,
        fwVersion: String?,
        updateFirmwareVersion: String,
        success: Boolean
    ) {
        // FIRMWARE_UPDATE_END is not an immediate-send state, so the entry goes out with the next
        // triggered batch.
        addSessionDataLog {
            SessionDataLog(
                mandatorySessionDataLog = buildLogEntry(SessionDataLogState.FIRMWARE_UPDATE_END),
                firmwareVersion = updateFirmwareVersion
            )
        }
        analyticsTracker.trackSessionEvent(
            "MA_fw_update_end",
            hashMapOf(
                "fw_version" to fwVersion,
                "fw_update_version" to updateFirmwareVersion,
                "serial_number" to analyticsTracker.serialNumber,
                "battery_information" to battery,
                "outcome" to if (success) "success" else "failure",
            ),
        )
    }

    fun logLowBattery(isSessionOrigin: Boolean) {
        // On the connection path, the pending delayed send is dropped and logs are flushed right
        // away. On the session path only the analytics event is sent.
        if (!isSessionOrigin) {
            sensorConnectJob?.cancel()
            sendLogs()
        }
        analyticsTracker.trackSessionEvent(
            eventName = "MA_low_battery",
            params = hashMapOf(
                "origin" to if (isSessionOrigin) "session" else "connection"
            )
        )
    }

    fun logSensorConnect(sensorCalibrationDataLog: SensorCalibrationDataLog?) {
        addSessionDataLog {
            SessionDataLog(
                mandatorySessionDataLog = buildLogEntry(SessionDataLogState.SENSOR_CONNECT),
                sensorCalibrationDataLog = sensorCalibrationDataLog
            )
        }
        // The job is replaced on each call, so only the most recent delayed send can be cancelled
        // by logLowBattery. After 5 seconds it flushes telemetry and then the session logs.
        sensorConnectJob = coroutineScope.launch {
            delay(5_000)
            logSessionStore.sendTelemetryLogs()
            sendLogs()
        }
    }

    fun logSessionDataLogState(state: SessionDataLogState) {
        addSessionDataLog {
            SessionDataLog(mandatorySessionDataLog = buildLogEntry(state))
        }
    }

    fun logSessionDataStart(isSessionRestored: Boolean) {
        // A restored session keeps its earlier entries, counters and segment. Otherwise, leftover
        // entries are reported as an error before reset().
        if (!isSessionRestored) {
            if (logs.isNotEmpty())
                EventLogger.DEBUG_LOGGER.error(message = "Session data logs were not correctly cleared")
            reset()
        }
        // Set before the SESSION_START entry is queued; the entry itself is added later, in the
        // launched coroutine.
        isSessionStarted = true

        // SESSION_START triggers an immediate upload. The osVersion field receives the sessionId
        // constructor value as it stands.
        addSessionDataLog {
            SessionDataLog(
                mandatorySessionDataLog = buildLogEntry(SessionDataLogState.SESSION_START),
                calibrationConfigsVersion = PodConfigManager.getCurrentLimit(),
                remoteConfigs = PodConfigManager.json.encodeToString(
                    SharedLibConfiguration.serializer(),
                    SharedLibConfiguration(
                        PodConfigManager.defaultConfig,
                        PodConfigManager.stateMachineType,
                        PodConfigManager.stateMachineFactory,
                        PodConfigManager.stateMachine
                    )
                ),
                osVersion = sessionId
            )
        }
    }

    /**
     * Leaves sendLogsJob and sensorConnectJob running; only the list, counters, segment and flags
     * are cleared.
     */
    fun reset() {
        logs.clear()
        sequenceNumber = 0
        currentSegmentId = SessionDataLogSegment.PLACEMENT.id
        sentCount = 0
        levelCode = null
        isSessionStarted = false
    }

    /**
     * Logs are sent one batch at a time; a new batch cancels the one in progress.
     * If any log sending fails, then the next batch retries sending all the previously failed logs.
     */
    private fun sendLogs() {
        val previousJob = sendLogsJob
        previousJob?.cancel()

        sendLogsJob = coroutineScope.launch {
            // Waiting for the cancelled job to end before reading sentCount keeps two uploads from
            // overlapping. The new batch then starts from whatever the previous one confirmed.
            previousJob?.join()
            try {
                // The last index is captured first, so entries appended during the upload are not
                // counted as sent. With sentCount 5 and lastIndex 9, indices 5..9 are sent and
                // success sets sentCount to 10. If nothing is unsent, the range is empty and an
                // empty list is uploaded.
                val currentIndex = logs.lastIndex
                val currentLogs = logs.filterIndexed { index, _ -> index in sentCount..currentIndex }

                // A non-success result leaves sentCount unchanged, so the next batch resends the
                // same entries together with any new ones.
                uploader(ArrayList(currentLogs.map { it.toRecord() })).also { result ->
                    when (result) {
                        is Result2.Success -> if (currentIndex + 1 > sentCount) sentCount = currentIndex + 1
                        else -> {}
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation from a newer sendLogs call is rethrown rather than logged as a
                // failed send.
                throw e
            } catch (e: Exception) {
                EventLogger.DEBUG_LOGGER.error(message = "Logs not sent", throwable = e)
            } finally {
                // Telemetry is flushed after every attempt, whether it succeeded, failed or was
                // cancelled.
                logSessionStore.sendTelemetryLogs()
            }
        }
    }
}
