package app.lanlelix.usecase

import api.ApiResult
import app.clinical.MinoLiaData
import app.clinical.MinoLiaSubmitBody
import app.clinical.form.Page
import app.clinical.form2.collectAnswers
import app.enrollment.schedule.EnrollmentUuidTypeKeyRequest
import app.ext.toResult
import app.ext.parseResponse
import app.network.request.BaseRequest
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.ApiResultFallback
import app.result.Result2
import minolia.requests.SubmitMinoLiaPagesInvoke
import enrollment.condition.model.EnrollmentConditionDataResponse
import enrollment.condition.model.EnrollmentConditionRequestBody
import enrollment.condition.model.submitEnrollmentCondition
import enrollment.response.EnrollmentPostResponse
import retrofit2.Response
import enrollment.model.EnrollmentErrorMapper
import enrollment.specialcondition.GetEnrollmentSpecialConditionRequest
import sessionsetup.toNavigationUi

/**
 * UseCase responsible for submitting clinical form answers to the backend.
 *
 * ## Responsibilities
 * - Transform UI form state into API request DTOs
 * - Invoke submission request
 * - Normalize API result into domain result
 */
class SubmitMinoLiaPagesUseCase {

    /**
     * Stored as BaseRequest. Each invoke overload casts it to the type from its matching
     * constructor.
     */
    private val request: BaseRequest<Any>
    private val appSharedPreferences: AppSharedPreferences

    /**
     * Build with this constructor for the page-number invoke, which casts to
     * EnrollmentUuidTypeKeyRequest.
     */
    constructor(
        request: EnrollmentUuidTypeKeyRequest,
        appSharedPreferences: AppSharedPreferences,
    ) {
        this.request = request
        this.appSharedPreferences = appSharedPreferences
    }

    /**
     * Build with this constructor for the timer invoke, which casts to
     * GetEnrollmentSpecialConditionRequest.
     */
    constructor(
        request: GetEnrollmentSpecialConditionRequest,
        appSharedPreferences: AppSharedPreferences,
    ) {
        this.request = request
        this.appSharedPreferences = appSharedPreferences
    }

    /**
     * Submits the selected condition for a page.
     *
     * @param currentPage current page number in the flow
     * @param sessionId identifier sent with the request
     * @param patientId value sent as the selected condition
     *
     * @return Result2 containing:
     * - the mapped response on success
     * - [ApiResultFallback] when the response has no body
     * - domain failure or error on failure
     */
    suspend operator fun invoke(
        currentPage: Int,
        sessionId: String?,
        patientId: String
    ): Any {

        // Throws ClassCastException if this instance was built with a
        // GetEnrollmentSpecialConditionRequest.
        val conditionRequest = request as EnrollmentUuidTypeKeyRequest
        val patientPassword = appSharedPreferences.enrollmentUuid

        // The page number travels inside the body, next to the selected condition.
        val body = EnrollmentConditionRequestBody(
            data = EnrollmentConditionDataResponse(selectedCondition = patientId),
            version = currentPage
        )

        return when (
            val result = conditionRequest.apiCall {
                conditionRequest.submitEnrollmentCondition(patientPassword, sessionId.orEmpty(), body) as Response<Any>
            }
        ) {
            is ApiResult.Success -> {
                // A successful call with no body returns ApiResultFallback.
                val value = result.value as EnrollmentPostResponse? ?: return ApiResultFallback

                Result2.Success(value.toNavigationUi())
            }

            is ApiResult.ApiError -> {
                val data = result.errorData
                val errorCode = result.errorCode
                val errorMessage = result.errorMessage
                val error = EnrollmentErrorMapper.errorClassFor(errorMessage, errorCode)
                parseResponse(error, data)
            }
        }
    }

    /**
     * Submits clinical form pages together with a timer value.
     *
     * @param timer timer value sent in the request body
     * @param formType type identifier of the form
     * @param pages list of page UI models containing user answers
     * @param formId identifier of the form
     * @param sessionId unique identifier of the clinical session
     *
     * @return the API result converted with [toResult]
     */
    suspend fun invoke(
        timer: Int,
        formType: String,
        pages: List<Any?>,
        formId: String,
        sessionId: String
    ): Any {

        // Throws ClassCastException if this instance was built with an
        // EnrollmentUuidTypeKeyRequest.
        val specialConditionRequest = request as GetEnrollmentSpecialConditionRequest
        val patientPassword = appSharedPreferences.enrollmentUuid

        // Only answered, visible questions are sent (the whitelist). SubmitMinoLiaUseCase sends
        // every question instead.
        val body = MinoLiaSubmitBody(
            version = timer,
            data = MinoLiaData(formType, (pages as List<Page>).collectAnswers(withWhitelist = true) as Map<String, Map<String, Any>>),
        )

        val result = specialConditionRequest.apiCall {
            SubmitMinoLiaPagesInvoke(
               specialConditionRequest,
                patientPassword,
                formId,
                sessionId,
                body
            ).invoke() as Response<Any>
        }

        // Unlike the other overload, success, a missing body and errors are all left to toResult,
        // with no EnrollmentErrorMapper step.
        return result.toResult()
    }
}
