package app.lanlelix.usecase

import api.ApiResult
import app.clinical.MinoLiaData
import app.clinical.MinoLiaSubmitBody
import app.clinical.form.Page
import app.clinical.form2.collectAnswers
import app.ext.parseResponse
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.ApiResultFallback
import app.result.Result2
import minolia.requests.SubmitMinoLiaInvoke
import enrollment.model.EnrollmentErrorMapper
import enrollment.response.EnrollmentPostResponse
import retrofit2.Response
import enrollment.specialcondition.SubmitEnrollmentSpecialConditionRequest
import sessionsetup.toNavigationUi

/**
 * UseCase responsible for submitting clinical form answers to the backend.
 *
 * ## Responsibilities
 * - Transform UI form state into API request DTOs
 * - Invoke submission request
 * - Normalize API result into domain result
 */
class SubmitMinoLiaUseCase {

    /**
     * Both are held as Any. invoke casts them back to the types taken by the first constructor.
     */
    private val request: Any
    private val appSharedPreferences: Any

    constructor(
        request: SubmitEnrollmentSpecialConditionRequest,
        appSharedPreferences: AppSharedPreferences
    ) {
        this.request = request
        this.appSharedPreferences = appSharedPreferences
    }

    constructor(
        first: IntArray,
        second: IntArray
    ) {
        this.request = first
        this.appSharedPreferences = second
    }

    /**
     * Submits a clinical form.
     *
     * @param currentPage value sent as the body's timer
     * @param formType type identifier of the form
     * @param pages list of page UI models containing user answers
     * @param formId identifier of the form
     * @param sessionId unique identifier of the clinical session
     *
     * @return Result2 containing:
     * - the mapped response on success
     * - [ApiResultFallback] when the response has no body
     * - domain failure or error on failure
     */
    suspend fun invoke(
        currentPage: Int,
        formType: String,
        pages: List<Any?>,
        formId: String,
        sessionId: String
    ): Any {

        // Throws ClassCastException unless this instance came from the
        // SubmitEnrollmentSpecialConditionRequest constructor.
        val specialConditionRequest = request as SubmitEnrollmentSpecialConditionRequest
        // This second cast likewise requires an AppSharedPreferences to have been stored.
        val patientPassword = (appSharedPreferences as AppSharedPreferences).enrollmentUuid

        // Answers are collected with isSpecialCondition = false, unlike the timer overload in
        // SubmitMinoLiaPagesUseCase.
        val body = MinoLiaSubmitBody(
            version = currentPage,
            data = MinoLiaData(formType, (pages as List<Page>).collectAnswers(withWhitelist = false) as Map<String, Map<String, Any>>),
        )

        return when (
            val result = specialConditionRequest.apiCall {
                SubmitMinoLiaInvoke(
                    specialConditionRequest,
                    patientPassword,
                    formId,
                    sessionId,
                    body
                ).invoke() as Response<Any>
            }
        ) {
            is ApiResult.Success -> {
                // A successful call with no body returns ApiResultFallback.
                val response = result.value as EnrollmentPostResponse? ?: return ApiResultFallback

                Result2.Success(response.toNavigationUi())
            }

            is ApiResult.ApiError -> {
                val data = result.errorData
                val errorCode = result.errorCode
                val errorMessage = result.errorMessage
                // The error class comes from the message and code. parseResponse combines it with
                // the raw errorData.
                val error = EnrollmentErrorMapper.errorClassFor(errorMessage, errorCode)
                parseResponse(error, data)
            }
        }
    }
}
