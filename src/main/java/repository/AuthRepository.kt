package repository

import academy.audio.AudioRequestLambda
import academy3.TopicSelection
import api.ApiResult
import app.ext.logger
import app.ext.parseResponse
import app.ext.toResult
import app.health.toEnrollmentProgress
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.result.ApiResultFallback as ResultFailure
import app.ui.helpers.ErrorMapper
import audio.goal.AudioGoalRequest
import com.talratix.guarda.locale.AppLocaleResolver
import enrollment.model.EnrollmentErrorMapper
import enrollment.response.EnrollmentResponse
import enrollment.specialcondition.EnrollmentSpecialConditionRequestBody
import enrollment.specialcondition.EnrollmentSpecialConditionRequestBodyData
import enrollment.specialcondition.EnrollmentSpecialConditionService
import enrollment.specialcondition.GetEnrollmentSpecialConditionRequest
import enrollment.specialcondition.SubmitEnrollmentSpecialConditionRequest
import enrollment4.GetEnrollmentTrainersSuspend
import sessionsetup.toRulesUi
import shorts.episode.ShortsEpisodeRequestCoroutine
import shorts.goal.ShortsGoalRequest

/**
 * Each constructor fills [dependency] and [service] with the pair that one group of the calls below needs.
 */
class AuthRepository private constructor(
    private val dependency: Any,
    private val service: Any,
) {

    /**
     * Each method below casts dependency and service to the pair from one constructor. Calling it
     * on an instance built by another constructor throws ClassCastException.
     */
    constructor(
        appSharedPreferences: MemberPreferences,
        localeManager: AppLocaleResolver,
    ) : this(appSharedPreferences as Any, localeManager as Any)

    constructor(
        service: GetEnrollmentSpecialConditionRequest,
        appSharedPreferences: MemberPreferences,
    ) : this(appSharedPreferences as Any, service as Any)

    /**
     * Used by updatePreference. The audio request goes in dependency and the shorts request in
     * service.
     */
    constructor(
        audioGoalRequest: AudioGoalRequest,
        shortsGoalRequest: ShortsGoalRequest,
    ) : this(audioGoalRequest as Any, shortsGoalRequest as Any)

    constructor(
        service: EnrollmentSpecialConditionService,
        appSharedPreferences: MemberPreferences,
    ) : this(appSharedPreferences as Any, service as Any)

    /**
     * Topics other than Audios and Shorts return EMPTY and send no request.
     */
    suspend fun updatePreference(dailyGoal: TopicSelection, value: Int): Result2<*> = when (dailyGoal) {
        is TopicSelection.Audios -> {
            val request = dependency as AudioGoalRequest
            val operation = AudioRequestLambda(request, value)
            request.apiCall(operation).toResult()
        }

        is TopicSelection.Shorts -> {
            val request = service as ShortsGoalRequest
            val operation = ShortsEpisodeRequestCoroutine(request, value)
            request.apiCall(operation).toResult()
        }

        else -> ApiResultFallback
    }

    /**
     * Needs the pair from the GetEnrollmentSpecialConditionRequest constructor.
     */
    suspend fun fetchCurrentUser(): Result2<*> {
        val request = service as GetEnrollmentSpecialConditionRequest
        val identityPayload = (dependency as MemberPreferences).patientPassword
        val operation = GetEnrollmentTrainersSuspend(request, identityPayload)
        val result = request.apiCall(operation)
        return when (result) {
            is ApiResult.Success -> {
                // A success with a null body gives EMPTY, not a failure.
                result.value?.let { response: EnrollmentResponse ->
                    try {
                        // A mapping exception is logged and returned as FAILURE instead of being
                        // thrown.
                        Result2.Success(response.toEnrollmentProgress())
                    } catch (e: Exception) {
                        logger.error("failed to map result: $e", e)
                        ResultFailure
                    }
                } ?: ApiResultFallback
            }

            is ApiResult.ApiError -> {
                ErrorMapper.map(result.errorCode, result.errorMessage)
            }
        }
    }

    /**
     * Needs the pair from the EnrollmentSpecialConditionService constructor.
     */
    suspend fun sendMfaCode(
        accountPreferences: Int,
        password: String,
        identityVerificationPayload: String
    ): Result2<*> {
        val request = service as EnrollmentSpecialConditionService
        return (dependency as MemberPreferences).patientPassword.let { userId ->
            val resendOtpOperation =
                SubmitEnrollmentSpecialConditionRequest(
                    member = request,
                    enrollmentId = userId,
                    otpReference = password,
                    specialConditionBody = EnrollmentSpecialConditionRequestBody(
                        specialConditionRequest = EnrollmentSpecialConditionRequestBodyData(
                            otpCode = identityVerificationPayload
                        ),
                        conditionNumber = accountPreferences,
                    ),
                )

            // A null success body gives EMPTY. Errors go through EnrollmentErrorMapper first, then
            // parseResponse with the server message.
            when (val result = request.apiCall(resendOtpOperation)) {
                is ApiResult.Success -> result.value?.let { Result2.Success(it.toRulesUi()) } ?: ApiResultFallback

                is ApiResult.ApiError -> parseResponse(
                    EnrollmentErrorMapper.map(result.errorData, result.errorCode),
                    result.errorMessage,
                )
            }
        }
    }
}
