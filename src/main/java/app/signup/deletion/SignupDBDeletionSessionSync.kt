/*
 * Starts a Bloom session on the server. It resets the stored session timing in
 * BloomSessionPreferences, reads the kept session configuration, and sends a start request built
 * from that configuration and the stored session id. Each dependency is kept as Any and cast back
 * where it is used. If no configuration is found, the call returns BannerViewModel instead of a
 * request result.
 */
package app.signup.deletion

import app.ext.toEmptyResult
import app.result.BannerViewModel
import app.session.startsession.StartSessionRequest
import app.sessions.SessionWithExercisesDao
import app.storage.bloom.BloomSessionPreferences
import app.workout.ServiceCodeProvider

// The session-start job that R8 merged into SignupDBDeletionUseCase (moved here unchanged). Nothing
// builds it: SessionWithExercisesDao and StartSessionRequest exist nowhere.
class SignupDBDeletionSessionSync {
    /**
     * The fields hold the constructor arguments in order: the first is the ServiceCodeProvider,
     * the second the DAO and the third the preferences, matching the casts in syncSessionConfig.
     */
    private val firstDependency: Any
    private val secondDependency: Any
    private val thirdDependency: Any

    constructor(apiService: ServiceCodeProvider,
                sessionConfigDao: SessionWithExercisesDao,
                bloomSessionPreferences: BloomSessionPreferences) {
        firstDependency = apiService
        secondDependency = sessionConfigDao
        thirdDependency = bloomSessionPreferences
    }

    suspend fun syncSessionConfig(timeZoneOffset: String, utcDateTime: String) =
        (thirdDependency as BloomSessionPreferences).let { bloomSessionPreferences ->
            bloomSessionPreferences.sessionBeginDate.set(utcDateTime)
            // The preferences are reset before the configuration is read, so they are reset even
            // when no configuration is found and no request is sent.
            bloomSessionPreferences.sessionEndDate.set("")
            bloomSessionPreferences.sessionTotalPausedTime.setValue(0L)
            bloomSessionPreferences.finalPatchPending.set(false)
            val sessionConfig = (secondDependency as SessionWithExercisesDao).loadSessionConfigs()
                ?: return@let BannerViewModel
            StartSessionRequest(
                programCode = sessionConfig.programCode,
                sessionCode = sessionConfig.sessionCode,
                sessionOrder = sessionConfig.sessionOrder,
                timeZoneOffset = timeZoneOffset,
                sessionUuid = bloomSessionPreferences.sessionId.get() as String,
                dateTime = utcDateTime,
                externalSessionKey = sessionConfig.externalSessionKey
            ).let { startSessionRequest ->
                val apiService = firstDependency as ServiceCodeProvider
                apiService.apiCall { apiService.startSession(startSessionRequest) }.toEmptyResult()
            }
        }
}
