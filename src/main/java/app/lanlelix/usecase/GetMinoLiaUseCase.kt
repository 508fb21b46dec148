package app.lanlelix.usecase

import api.ApiResult
import app.clinical.form.PageFilter
import app.clinical.form2.Value
import app.clinical.form2.toFormPages
import app.enrollment.condition.EnrollmentConditionDataInfo
import app.enrollment.condition.EnrollmentConditionInfo
import app.ext.parseResponse
import app.network.request.BaseRequest
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.routines.UpdateRoutinesServiceCode
import minolia.requests.GetMinoLiaRequestInvoke
import minolia.requests.ServiceCodeRequest
import lanlelix.LanleLixInfo
import com.talratix.guarda.clinical.form.logic.MinoLiaType
import enrollment.condition.model.getEnrollmentCondition
import enrollment.model.EnrollmentErrorMapper
import sessionsetup.toProgressUi
import sessionsetup.toQuestionUi
import sessionsetup.toNavigationOrNull

/**
 * UseCase for fetching a clinical form (with prefill) from the backend.
 *
 * ## Responsibilities
 * - Invoke clinical form API request
 * - Transform raw API results into UI models
 * - Normalize failures through [parseResponse]
 *
 */
class GetMinoLiaUseCase {

    /**
     * Kept as the common BaseRequest type. Each operation casts it back to the concrete type that
     * one of the constructors received.
     */
    private val request: BaseRequest<Any>
    private val appSharedPreferences: AppSharedPreferences

    /**
     * Build with this constructor to use fetchFormSummary. On such an instance, invoke fails its
     * cast to ServiceCodeRequest.
     */
    constructor(
        request: UpdateRoutinesServiceCode,
        appSharedPreferences: AppSharedPreferences,
    ) {
        this.request = request
        this.appSharedPreferences = appSharedPreferences
    }

    /**
     * Build with this constructor to use invoke. On such an instance, fetchFormSummary fails its
     * cast to UpdateRoutinesServiceCode.
     */
    constructor(
        request: ServiceCodeRequest,
        appSharedPreferences: AppSharedPreferences,
    ) {
        this.request = request
        this.appSharedPreferences = appSharedPreferences
    }

    /**
     * Fetches clinical form data (pages + prefilled answers) for a session.
     *
     * @param sessionId unique identifier of the clinical session
     * @param sessionType type of session
     * @param loadCache flag stored on the resulting [PageFilter]
     *
     * @return Result2 containing:
     * - [LanleLixInfo] on success
     * - [ApiResultFallback] when the response has no body
     * - typed failure on error
     */
    suspend operator fun invoke(
        sessionId: String,
        sessionType: String,
        loadCache: Boolean
    ): Any {

        // Throws ClassCastException if this instance was built with an UpdateRoutinesServiceCode.
        val serviceCodeRequest = request as ServiceCodeRequest
        val patientPassword = appSharedPreferences.enrollmentUuid

        // Fetch clinical form from backend
        return when (
            val result = serviceCodeRequest.apiCall {
                // The when is used as an expression, so Success and ApiError must cover every
                // ApiResult case.
                GetMinoLiaRequestInvoke(
                    serviceCodeRequest,
                    patientPassword,
                    sessionId,
                    sessionType,
                ).invoke() as retrofit2.Response<Any>
            }
        ) {

            is ApiResult.Success -> {
                // A successful call with no body leaves the function here with ApiResultFallback,
                // not a Result2.Success.
                val minoLiaResponse = result.value as app.clinical.MinoLiaResponse? ?: return ApiResultFallback

                // Pages are mapped as MinoLiaType.DEFAULT with no speed bump, and prefilled
                // answers come from the response data. navigation and progress stay null when
                // previousStep or progress is absent, or when toNavigationOrNull yields null.
                Result2.Success(
                    LanleLixInfo(
                        form = PageFilter(
                            mode = minoLiaResponse.version,
                            pages = minoLiaResponse.configs.spec.pages.toFormPages(
                                MinoLiaType.DEFAULT,
                                conditionMap = minoLiaResponse.data.answers.mapValues { page -> page.value.mapValues { Value(it.value) } },
                            ),
                            strict = loadCache
                        ),
                        previousStep = minoLiaResponse.navigation.previousStep?.toNavigationOrNull(),
                        progress = minoLiaResponse.progress?.toProgressUi(),
                    )
                )
            }

            is ApiResult.ApiError -> {
                val data = result.errorData
                val errorCode = result.errorCode
                val errorMessage = result.errorMessage
                // The error class is picked from the message and code together. parseResponse
                // receives it along with the raw errorData.
                val error = EnrollmentErrorMapper.errorClassFor(errorMessage, errorCode)
                parseResponse(error, data)
            }
        }
    }

    /**
     * Fetches enrollment condition data and maps it into [EnrollmentConditionInfo].
     */
    suspend fun fetchFormSummary(
        sessionType: String?,
    ): Any {
        // Throws ClassCastException if this instance was built with a ServiceCodeRequest.
        val routinesServiceCode = request as UpdateRoutinesServiceCode
        val patientPassword = appSharedPreferences.enrollmentUuid

        return when (
            val result = routinesServiceCode.apiCall {
                routinesServiceCode.getEnrollmentCondition(patientPassword, sessionType.orEmpty()) as retrofit2.Response<Any>
            }
        ) {
            is ApiResult.Success -> {
                // A missing body returns ApiResultFallback instead of a success.
                val response = result.value as enrollment.response.EnrollmentResponse<enrollment.condition.model.EnrollmentConditionDataResponse, enrollment.condition.model.EnrollmentConditionConfigsResponse>? ?: return ApiResultFallback

                // A missing data block gives data = null, while a present block with a null
                // selectedCondition becomes an empty string. Missing configs, navigation or
                // progress leave those fields null.
                Result2.Success(
                    EnrollmentConditionInfo(
                        version = response.version,
                        data = response.data?.let { data ->
                            EnrollmentConditionDataInfo(selectedCondition = data.selectedCondition ?: "")
                        },
                        conditions = response.configs?.conditions?.toQuestionUi(),
                        previousStep = response.navigation?.previousStep?.toNavigationOrNull(),
                        progress = response.progress?.toProgressUi()
                    )
                )
            }

            is ApiResult.ApiError -> {
                val data = result.errorData
                val errorCode = result.errorCode
                val errorMessage = result.errorMessage
                // Failures are mapped the same way as in invoke.
                val error = EnrollmentErrorMapper.errorClassFor(errorMessage, errorCode)
                parseResponse(error, data)
            }
        }
    }
}
