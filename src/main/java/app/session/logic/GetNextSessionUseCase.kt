/*
 * Fetches the next prescribed session and stores it locally for the given session type. For pod
 * types it first rebuilds the shared pod configuration manager from the calibration and approach
 * JSON, reporting each decoding failure instead of letting it escape. The session API result then
 * drives storage: pelvic types store per-exercise configs and a star total, other types store a
 * single session with no exercises, and both go through one DAO insert. After a successful fetch,
 * a stored sensor whose address has no colon is removed from preferences. The API result itself is
 * what invoke returns.
 */
package app.session.logic

import app.approach.ApproachConfiguration
import extensions.orFalse
import app.calibration.CalibrationConfigSource
import app.ext.toResult
import extensions.orZero
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.Result2
import app.result.Result2.Success
import app.session6.NextSessionRequest
import app.session6.NextSessionRequestCall
import app.session6.NextSessionResponse
import app.sessiondata.SessionDataLogger
import app.sessions.SessionWithExercisesConfigs
import app.sessions.SessionWithExercisesDao
import com.talratix.guarda.domain.session.BloomSessionType
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationConfigurator
import calibration.config.CalibrationConfiguration
import calibration.config.PositionDefaults
import calibration.config.RelativeApproachConfiguration
import com.talratix.guarda.storage.database.tables.exerciseconfigs.ExerciseConfigsEntity
import com.talratix.guarda.storage.database.tables.sessionconfigs.SessionConfigsEntity
import errorreporting.ErrorReporting
import db.sessionexercise.SessionExerciseResultsDao
import pod.config.DefaultPodConfigs
import pod.config.PodConfigManager

/**
 * Use case to get the next [BloomSessionType] session.
 *
 * For pod sessions the pod calibration and approach configurations are reloaded first.
 * The next session is then fetched from the API and, on success, its configuration is
 * stored through [SessionWithExercisesDao].
 */
class GetNextSessionUseCase(
    private val sessionDataLogger: SessionDataLogger,
    private val sessionApi: NextSessionRequest,
    private val sessionConfigsRepository: SessionWithExercisesDao,
    private val sessionSyncer: SessionExerciseResultsDao,
    private val appSharedPreferences: AppSharedPreferences,
    private val configurationManager: PodConfigManager,
    private val calibrationConfigs: CalibrationConfigSource,
    private val relativeApproachConfigs: ApproachConfiguration
) {

    /**
     * For pod sessions the pod configuration is reloaded before the fetch. The API result is
     * returned unchanged, and storage happens only when it is a Success.
     */
    suspend operator fun invoke(sessionType: BloomSessionType): Result2<NextSessionResponse> {
        if (sessionType.isPod()) {
            // Both JSON sources are read before any manager state changes; approachJson may be
            // null, which selects the default state machine below.
            val calibrationJson = calibrationConfigs.getCalibrationConfiguration()
            val approachJson = relativeApproachConfigs.configurationJson
            // Inside this block json, activePodConfiguration, updateConfiguration,
            // stateMachineType and stateMachineFactory resolve against configurationManager, so
            // each assignment changes that shared manager's state.
            with(configurationManager) {
                try {
                    // If decoding fails, the exception is reported and the previous
                    // configuration stays in place.
                    activePodConfiguration = json.decodeFromString(CalibrationConfiguration.serializer(), calibrationJson)
                        .zalleNiaCalibrationConfiguration
                } catch (e: Throwable) {
                    ErrorReporting.errorState.report(e)
                } finally {
                    // This runs whether or not decoding succeeded, so the filters, the active
                    // configuration and the calibration engine always follow the current one.
                    updateConfiguration()
                    // The calibration engine gets activePodConfiguration as it stands after the
                    // decode attempt, so after a failure it is configured again with the earlier
                    // value.
                    CalibrationConfigurator.configure(activePodConfiguration)
                }
                // This runs after the configuration update above. A decoding failure is
                // reported and keeps the previous approach.
                try {
                    // A null approach JSON falls back to DefaultPodConfigs.standardStateMachine
                    // without any error; only JSON that fails to decode reaches the catch.
                    stateMachineType = approachJson?.let { json.decodeFromString(RelativeApproachConfiguration.serializer(), it) }
                        ?: DefaultPodConfigs.standardStateMachine
                } catch (e: Throwable) {
                    ErrorReporting.errorState.report(e)
                }
                try {
                    // Each of the three steps has its own try, so a failure here leaves the
                    // calibration and approach already set in place.
                    stateMachineFactory = PositionDefaults.defaultPositionStateMachineConfiguration
                } catch (e: Throwable) {
                    ErrorReporting.errorState.report(e)
                }
            }
        }

        // A failed call skips storage and the device check, and is returned as it is.
        return with(sessionApi.apiCall(apiCall = NextSessionRequestCall(sessionApi)::invoke).toResult()) {
            if (this is Success){
                val resp = this.data
                // Pelvic types build exercise configs from the chosen pelvic session; every other
                // type takes the mindfulness or movement branch below.
                if (sessionType.isPelvicSession()){
                    // POD reads podSession, and every other pelvic type reads lorraLiaSession.
                    val pelvic = when(sessionType){
                        BloomSessionType.POD -> resp.podSession
                        else -> resp.lorraLiaSession
                    }
                    val prescriptionId = resp.prescriptionId
                    val programCode = resp.programCode
                    // A missing flag is stored as false.
                    val isJalnoVanSession = resp.isJalnoVanSession.orFalse()
                    // The session is marked as part of a multi-session program when the response
                    // also carries a mindfulness or movement session.
                    val hasOtherSessions = resp.mindfulnessSession != null || resp.movementSession != null
                    //Map next session exercise configs, summing their targets into the session stars
                    var totalStars = 0
                    // The order stored for each exercise is its list position plus one, so the
                    // first exercise gets order 1.
                    val exercisesConfigs = pelvic.exercises.mapIndexed { index, exercise ->
                        val resources = exercise.resources
                        val level = exercise.level
                        val target = level.totalTargets
                        // Arguments are positional, so their order must match the
                        // ExerciseConfigsEntity constructor; an exercise without a code is stored
                        // as UNKNOWN, and totalTargets is passed twice, once from the level and
                        // once as target.
                        val entity = ExerciseConfigsEntity(
                            exercise.code?.name ?: "UNKNOWN",
                            exercise.type.name,
                            exercise.outcome.name,
                            index + 1,
                            resources.name,
                            resources.description,
                            resources.goal,
                            resources.headerMessage,
                            resources.image,
                            resources.demoVideo,
                            resources.animation,
                            level.level,
                            level.code,
                            level.totalTargets,
                            level.reps,
                            level.holdSeconds,
                            level.restTimeSeconds,
                            level.duration,
                            level.data.filterNotNull(),
                            exercise.isFirstTime,
                            exercise.exerciseUiType?.name,
                            level.tunnelHeight,
                            exercise.bestResult,
                            target
                        )
                        // A null target adds nothing; for example, targets of 5, null and 3 give
                        // orders 1, 2 and 3 and a totalStars of 8.
                        totalStars += target.orZero()
                        entity
                    }
                    // Configuration values are read with safe calls, so a missing configurations
                    // block stores null for the contraction range and both strength fields.
                    val sessionWithExercisesConfigs = SessionWithExercisesConfigs(
                        sessionConfigs = SessionConfigsEntity(
                            programCode = programCode,
                            prescriptionId = prescriptionId,
                            sessionCode = pelvic.sessionCode,
                            sessionOrder = pelvic.sessionOrder,
                            minValidContractionRange = pelvic.configurations?.minValidContractionRange,
                            strengthMaxLevel = pelvic.configurations?.strengthMaxLevel,
                            strengthIntervalGrams = pelvic.configurations?.strengthIntervalGrams,
                            goal = pelvic.goal,
                            level = pelvic.level,
                            sessionDurationInSeconds = pelvic.sessionDurationInSeconds,
                            isFirstTime = pelvic.isFirstTime,
                            newLevelMessageTitle = pelvic.newLevelMessage?.title,
                            newLevelMessageBody = pelvic.newLevelMessage?.body,
                            totalStars = totalStars,
                            sessionType = sessionType.name,
                            isJalnoVanSession = isJalnoVanSession,
                            isMultiSessionProgram = hasOtherSessions
                        ),
                        exercisesConfigs = exercisesConfigs
                    )
                    //Persist session prescription
                    sessionConfigsRepository.insertSessionWithExercises(sessionWithExercisesConfigs)
                }else{
                    // MINDFULNESS reads mindfulnessSession and every other non-pelvic type reads
                    // movementSession; the !! requires the response to carry the chosen session.
                    val session = when(sessionType){
                        BloomSessionType.MINDFULNESS -> resp.mindfulnessSession
                        else -> resp.movementSession
                    }!!
                    // These types store no exercise configs, no star total and no new-level
                    // message, and isMultiSessionProgram is always true here.
                    val sessionWithExercisesConfigs = SessionWithExercisesConfigs(
                        sessionConfigs = SessionConfigsEntity(
                            programCode = resp.programCode,
                            prescriptionId = resp.prescriptionId,
                            sessionCode = session.sessionCode,
                            sessionOrder = session.sessionOrder,
                            sessionType = sessionType.name,
                            name = session.name,
                            description = session.description,
                            imageUrl = session.imageUrl,
                            assetUrl = session.assetUrl,
                            externalSessionKey = session.externalSessionKey,
                            orientation = session.orientation.name,
                            sessionDurationInSeconds = session.sessionDurationInSeconds,
                            isMultiSessionProgram = true
                        ),
                        exercisesConfigs = listOf()
                    )
                    //Persist session prescription
                    sessionConfigsRepository.insertSessionWithExercises(sessionWithExercisesConfigs)
                }

                // A stored device whose address has no ':' separator is cleared
                val device = appSharedPreferences.bloomSensor
                // Only a present address lacking a colon triggers the reset; a null device or a
                // null address leaves the preference unchanged.
                val macAddress = device?.macAddress
                if (macAddress != null &&
                    !macAddress.contains(":")) {
                    appSharedPreferences.bloomSensor = null
                }
            }
            this
        }
    }
}
