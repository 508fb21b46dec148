/*
 * Runs two enrollment calls for a member, each through the apiCall of the request object held in
 * service, and turns the ApiResult into a Result2. The stored pair is untyped: each method casts
 * service to the request type it needs and dependency to MemberPreferences, whose enrollmentUuid
 * identifies the member. The constructor that built the instance therefore decides which method
 * can run. A success body is mapped to a UI model, a null body gives ApiResultFallback, and an API
 * error goes through an error mapper.
 */
package repository

import api.ApiResult
import app.ext.logger
import app.ext.parseResponse
import app.health.toEnrollmentProgress
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.result.ApiResultFallback as ResultFailure
import app.ui.helpers.ErrorMapper
import com.talratix.guarda.locale.AppLocaleResolver
import enrollment.model.EnrollmentErrorMapper
import enrollment.response.EnrollmentResponse
import enrollment.response.EnrollmentPostResponse
import enrollment.specialcondition.EnrollmentSpecialConditionRequestBody
import enrollment.specialcondition.EnrollmentSpecialConditionRequestBodyData
import enrollment.specialcondition.GetEnrollmentSpecialConditionRequest
import enrollment.specialcondition.SubmitEnrollmentSpecialConditionRequest
import enrollment.specialcondition.submitEnrollmentSpecialCondition
import app.health.toEnrollmentProgress
import retrofit2.Response
import enrollment4.GetEnrollmentTrainersSuspend
import sessionsetup.toNavigationUi

/**
 * Each constructor fills [dependency] and [service] with the pair that one group of the calls below needs.
 */
class AuthRepository private constructor(
    private val dependency: Any,
    private val service: Any,
) {

    /**
     * Here service holds the locale resolver, which neither method below casts service to.
     */
    constructor(
        appSharedPreferences: MemberPreferences,
        localeManager: AppLocaleResolver,
    ) : this(appSharedPreferences as Any, localeManager as Any)

    /**
     * This is the pairing fetchCurrentUser needs.
     */
    constructor(
        service: GetEnrollmentSpecialConditionRequest,
        appSharedPreferences: MemberPreferences,
    ) : this(appSharedPreferences as Any, service as Any)

    /**
     * This is the pairing sendMfaCode needs.
     */
    constructor(
        service: SubmitEnrollmentSpecialConditionRequest,
        appSharedPreferences: MemberPreferences,
    ) : this(appSharedPreferences as Any, service as Any)

    suspend fun fetchCurrentUser(): Result2<*> {
        // This is an unchecked cast and throws ClassCastException unless the
        // GetEnrollmentSpecialConditionRequest constructor built this instance.
        val request = service as GetEnrollmentSpecialConditionRequest
        val identityPayload = (dependency as MemberPreferences).enrollmentUuid
        val operation = GetEnrollmentTrainersSuspend(request, identityPayload)
        // The operation runs inside apiCall, which wraps its outcome as Success or ApiError.
        val result = request.apiCall { operation() as Response<Any> }
        return when (result) {
            is ApiResult.Success -> {
                (result.value as EnrollmentResponse<*, *>?)?.let { response ->
                    try {
                        // Mapping can throw, so it is caught here instead of failing the whole
                        // call.
                        Result2.Success(response.toEnrollmentProgress())
                    } catch (e: Exception) {
                        logger.error("failed to map result: $e", throwable = e)
                        // ResultFailure is ApiResultFallback imported under another name, so a
                        // mapping failure and a null body return the same value.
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
     * The password travels as the eventCode path value, identityVerificationPayload becomes the
     * selected special condition, and accountPreferences becomes the body version.
     */
    suspend fun sendMfaCode(
        accountPreferences: Int,
        password: String,
        identityVerificationPayload: String
    ): Result2<*> {
        val request = service as SubmitEnrollmentSpecialConditionRequest
        return (dependency as MemberPreferences).enrollmentUuid.let { userId ->
            val resendOtpOperation: suspend () -> Response<Any> = {
                submitEnrollmentSpecialCondition(
                    submitEnrollmentSpecialConditionRequest = request,
                    uuid = userId,
                    eventCode = password,
                    body = EnrollmentSpecialConditionRequestBody(
                        data = EnrollmentSpecialConditionRequestBodyData(
                            selectedSpecialCondition = identityVerificationPayload
                        ),
                        version = accountPreferences,
                    ),
                ) as Response<Any>
            }

            // On success, a non-null body becomes navigation UI; on error, the message and code
            // pick the error class that parseResponse builds.
            when (val result = request.apiCall(apiCall = resendOtpOperation)) {
                is ApiResult.Success -> (result.value as EnrollmentPostResponse?)?.let { Result2.Success(it.toNavigationUi()) } ?: ApiResultFallback

                is ApiResult.ApiError -> parseResponse(
                    EnrollmentErrorMapper.errorClassFor(result.errorMessage, result.errorCode),
                    result.errorMessage,
                )
            }
        }
    }
}
