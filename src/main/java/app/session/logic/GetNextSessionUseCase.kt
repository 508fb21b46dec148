package app.session.logic

import app.approach.ApproachConfiguration
import app.booleans.orFalse
import app.calibration.CalibrationConfigSource
import app.constants.SessionConstants
import app.ext.toResult
import app.numbers.orZero
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.Result2
import app.result.Result2.Success
import app.session6.NextSessionResponse
import app.session.remote.targetValue
import app.sessiondata.SessionDataLogger
import app.sessions.SessionWithExercisesConfigs
import app.sessions.SessionWithExercisesDao
import app.wearable.firmware.FirmwareUpdateServiceCodes
import com.talratix.guarda.domain.session.BloomSessionType
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationConfigHolder
import com.talratix.guarda.storage.database.tables.exerciseconfigs.ExerciseConfigsEntity
import com.talratix.guarda.storage.database.tables.sessionconfigs.SessionConfigsEntity
import errorreporting.ErrorReporting
import db.sessionexercise.SessionExerciseResultsDao
import devices.bloom.BloomSensor
import pod.config.PodConfigDefaults
import pod.config.PodConfigManager
import pod.config.model.ApproachConfig
import pod.config.model.CalibrationConfig
import pod.config.model.DefaultThresholds

/**
 * Use case to get the next [BloomSessionType] session.
 *
 * For pod sessions the pod calibration and approach configurations are reloaded first.
 * The next session is then fetched from the API and, on success, its configuration is
 * stored through [SessionWithExercisesDao].
 */
class GetNextSessionUseCase(
    private val sessionDataLogger: SessionDataLogger,
    private val sessionApi: FirmwareUpdateServiceCodes,
    private val sessionConfigsRepository: SessionWithExercisesDao,
    private val sessionSyncer: SessionExerciseResultsDao,
    private val appSharedPreferences: AppSharedPreferences,
    private val configurationManager: PodConfigManager,
    private val calibrationConfigs: CalibrationConfigSource,
    private val relativeApproachConfigs: ApproachConfiguration
) {

    /**
     * For pod sessions the pod configuration is reloaded and session logging is turned off before
     * the fetch. The API result is returned unchanged, and storage happens only when it is a
     * Success.
     */
    suspend operator fun invoke(sessionType: BloomSessionType): Result2<NextSessionResponse> {
        if (sessionType.isPod()) {
            val calibrationJson = calibrationConfigs.read()
            val approachJson = relativeApproachConfigs.read()
            with(configurationManager) {
                try {
                    // If decoding fails, the exception is reported and the previous
                    // calibrationConfig stays in place.
                    calibrationConfig = json.decodeFromString(CalibrationConfig.serializer(), calibrationJson)
                        ?: PodConfigDefaults.calibrationConfig
                } catch (e: Throwable) {
                    ErrorReporting.errorState.report(e)
                } finally {
                    // This runs whether or not decoding succeeded, so settings, refresh() and the
                    // holder always follow the current calibrationConfig, new or previous.
                    calibrationSettings = calibrationConfig.settings
                    refresh()
                    CalibrationConfigHolder.update(currentConfig())
                }
                // This runs after refresh() and the holder update above. A decoding failure is
                // reported and keeps the previous approachConfig.
                try {
                    approachConfig = json.decodeFromString(ApproachConfig.serializer(), approachJson)
                        ?: PodConfigDefaults.approachConfig
                } catch (e: Throwable) {
                    ErrorReporting.errorState.report(e)
                }
                try {
                    // Each assignment has its own try so that a throwing setter does not skip the
                    // ones after it.
                    thresholds = DefaultThresholds
                } catch (e: Throwable) {
                    ErrorReporting.errorState.report(e)
                }
                try {
                    sensorConfig = PodConfigDefaults.sensorConfig
                } catch (e: Throwable) {
                    ErrorReporting.errorState.report(e)
                }
            }
            // Logging is disabled even if the fetch below then fails.
            sessionDataLogger.setEnabled(false)
        }

        // A failed call skips syncing, storage, logging and the device check, and is returned as
        // it is.
        return with(sessionApi.apiCall { sessionApi.getNextSession() }.toResult()) {
            if (this is Success){
                val resp = this.data
                // Results are synced on every successful fetch, before the new session is stored.
                sessionSyncer.syncResults()

                if (sessionType.isPelvicSession()){
                    // POD reads podSession, and every other pelvic type reads lorraLiaSession.
                    val pelvic = when(sessionType){
                        BloomSessionType.POD -> resp.podSession
                        else -> resp.lorraLiaSession
                    }
                    val prescriptionId = resp.prescriptionId
                    val sessionNumber = resp.sessionNumber
                    val isFinalSession = resp.isFinalSession.orFalse()
                    // True when the response also carries a mindfulness or a movement session.
                    val hasOtherSessions = resp.mindfulnessSession != null || resp.movementSession != null
                    //Map next session exercise configs, summing their targets into the session stars
                    var totalStars = 0
                    // Positions are 1-based. totalStars sums the targets and counts a null target
                    // as zero, so targets 3, null and 5 give 8.
                    val exercisesConfigs = pelvic.exercises.mapIndexed { index, exercise ->
                        val info = exercise.info
                        val config = exercise.config
                        val target = exercise.targetValue()
                        // An exercise without a code is stored as "UNKNOWN".
                        val entity = ExerciseConfigsEntity(
                            exercise.code?.name ?: "UNKNOWN",
                            exercise.category.name,
                            exercise.variant.name,
                            index + 1,
                            info.name,
                            info.subtitle,
                            info.description,
                            info.audio,
                            info.image,
                            info.animation,
                            info.thumbnail,
                            config.level,
                            config.id,
                            config.holdTime,
                            config.reps,
                            config.rest,
                            config.sets,
                            config.duration,
                            config.amplitudes,
                            exercise.isFirstTime,
                            exercise.uiType?.name,
                            config.sensitivity,
                            exercise.rounds,
                            target
                        )
                        totalStars += target.orZero()
                        entity
                    }
                    // Pelvic orders are shifted by SessionConstants.orderOffset, while the other
                    // session types store their order unshifted.
                    val sessionWithExercisesConfigs = SessionWithExercisesConfigs(
                        sessionConfigs = SessionConfigsEntity(
                            sessionNumber = sessionNumber,
                            prescriptionId = prescriptionId,
                            sessionId = pelvic.sessionId,
                            programId = pelvic.programId,
                            minScore = pelvic.scoreThresholds?.min,
                            midScore = pelvic.scoreThresholds?.mid,
                            maxScore = pelvic.scoreThresholds?.max,
                            goal = pelvic.goal,
                            estimatedDuration = pelvic.estimatedDuration,
                            sessionOrder = pelvic.order + SessionConstants.orderOffset,
                            isFirstTime = pelvic.isFirstTime,
                            newLevelMessageTitle = pelvic.newLevelMessage?.title,
                            newLevelMessageBody = pelvic.newLevelMessage?.body,
                            totalStars = totalStars,
                            sessionType = sessionType.name,
                            isFinalSession = isFinalSession,
                            hasOtherSessions = hasOtherSessions
                        ),
                        exercisesConfigs = exercisesConfigs
                    )
                    //Persist session prescription
                    sessionConfigsRepository.addSessionWithExercises(sessionWithExercisesConfigs)
                }else{
                    // MINDFULNESS reads mindfulnessSession and any other type reads
                    // movementSession. The !! throws out of invoke if that session is missing,
                    // rather than returning a failure result. These sessions are stored with no
                    // exercises and with hasOtherSessions set to true.
                    val session = when(sessionType){
                        BloomSessionType.MINDFULNESS -> resp.mindfulnessSession
                        else -> resp.movementSession
                    }!!
                    val sessionWithExercisesConfigs = SessionWithExercisesConfigs(
                        sessionConfigs = SessionConfigsEntity(
                            sessionNumber = resp.sessionNumber,
                            prescriptionId = resp.prescriptionId,
                            sessionId = session.sessionId,
                            programId = session.programId,
                            sessionOrder = session.order,
                            sessionType = sessionType.name,
                            name = session.name,
                            description = session.description,
                            image = session.image,
                            audio = session.audio,
                            category = session.category.name,
                            duration = session.duration,
                            hasOtherSessions = true
                        ),
                        exercisesConfigs = listOf()
                    )
                    //Persist session prescription
                    sessionConfigsRepository.addSessionWithExercises(sessionWithExercisesConfigs)
                }

                if(sessionType.isPod()){
                    // The exercise ids are the config ids of podSession, in response order.
                    val programId = resp.podSession.programId
                    val sessionId = resp.podSession.sessionId
                    val exerciseIds = resp.podSession.exercises.map { it.config.id }
                    sessionDataLogger.runLogging {
                        sessionDataLogger.logPodSession(programId, sessionId, exerciseIds)
                    }
                }

                // A stored device whose address has no ':' separator is cleared
                val device: BloomSensor? = appSharedPreferences.getPreferenceByKey()
                val macAddress = device?.macAddress
                // A missing device or a null address leaves the session as it is.
                if (macAddress != null &&
                    !macAddress.contains(":")) {
                    appSharedPreferences.clearSession(null)
                }
            }
            // The fetched result is returned whatever the storage steps above did.
            this
        }
    }
}
