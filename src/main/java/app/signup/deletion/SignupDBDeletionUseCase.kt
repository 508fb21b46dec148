package app.signup.deletion

import app.ext.toEmptyResult
import app.result.BannerViewModel
import app.session.startsession.StartSessionRequest
import app.sessions.SessionWithExercisesDao
import app.signup.data.EligibilityDao
import app.signup.registration2.RegistrationConfigsDao
import app.storage.bloom.BloomSessionPreferences
import app.workout.ServiceCodeProvider
import signup.data.SignupDao

// Holds either the sign-up cleanup DAOs or the session start dependencies, depending on the constructor used.
class SignupDBDeletionUseCase {
    /**
     * Each field's type depends on the constructor used. Calling a method meant for the other
     * constructor throws ClassCastException at the cast.
     */
    private val firstDependency: Any
    private val secondDependency: Any
    private val thirdDependency: Any

    constructor(eligibilityDao: EligibilityDao,
                signupDao: SignupDao,
                registrationConfigsDao: RegistrationConfigsDao) {
        firstDependency = eligibilityDao
        secondDependency = signupDao
        thirdDependency = registrationConfigsDao
    }

    constructor(apiService: ServiceCodeProvider,
                sessionConfigDao: SessionWithExercisesDao,
                bloomSessionPreferences: BloomSessionPreferences) {
        firstDependency = apiService
        secondDependency = sessionConfigDao
        thirdDependency = bloomSessionPreferences
    }

    /**
     * Works only on an instance built with the DAO constructor.
     */
    suspend fun deleteSignupAllData() {
        (firstDependency as EligibilityDao).runInTransaction()
        (secondDependency as SignupDao).clearSignupData()
        (thirdDependency as RegistrationConfigsDao).deleteAll()
    }

    /**
     * Works only on an instance built with the ServiceCodeProvider constructor.
     */
    suspend fun syncSessionConfig(timeZoneOffset: String, utcDateTime: String) =
        (thirdDependency as BloomSessionPreferences).let { bloomSessionPreferences ->
            bloomSessionPreferences.sessionBeginDate.set(utcDateTime)
            // Session timing values are reset before the config is loaded, so they stay reset even
            // when no config exists.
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
