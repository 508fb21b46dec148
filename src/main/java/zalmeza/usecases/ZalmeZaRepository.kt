/*
 * Reads and submits enrollment steps over one untyped client and the member preferences. Each
 * method casts the client to the request type it needs, reads enrollmentUuid as the token, and
 * runs the call inside apiCall. Each method then maps the ApiResult the same way. A success with a
 * body becomes Result2.Success of a UI model, and a null body becomes ApiResultFallback. An
 * ApiError goes through errorResult with a class from EnrollmentErrorMapper. A method can only run
 * when the repository was built with the constructor whose type that method casts to.
 */
package zalmeza.usecases

import api.ApiResult
import app.enrollment6.EnrollmentNavigation as EnrollmentNavigationUi
import app.enrollment.painareas.EnrollmentData
import app.enrollment.painareas.EnrollmentPainAreas
import app.enrollment.painareas.EnrollmentPainAreasConfigs
import app.enrollment.painareas.KeyOptionConfig
import app.enrollment.painareas.KeyOptionConfigs
import app.enrollment.painareas.PainAreaSymptom
import app.enrollment4.EnrollmentZalmeZaRequestBody
import app.enrollment4.EnrollmentZalmeZaConfigsResponse
import app.enrollment4.EnrollmentZalmeZaDataResponse
import app.enrollment4.EnrollmentZalmeZaRequestBodyData
import app.enrollment4.GetEnrollmentZalmeZaRequest
import enrollment2.EnrollmentZalmeZaDataInfo
import enrollment2.EnrollmentZalmeZaInfo
import app.enrollment4.SubmitEnrollmentZalmeZaRequest as SubmitEnrollmentZalmeZaRequestInvoke
import app.ext.parseResponse as errorResult
import app.network.request.BaseRequest
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import enrollment.content.GetEnrollmentPainAreasRequestInvokeContinuation
import enrollment.model.EnrollmentErrorMapper
import app.profile2.ServiceCodeSelector as SubmitEnrollmentVaginalAnatomyRequest
import enrollment.content.EnrollmentPainAreasConfigsResponse
import enrollment.content.EnrollmentPainAreasDataResponse
import enrollment.content.KeyOptions
import enrollment.response.EnrollmentPostResponse
import enrollment.response.EnrollmentResponse
import enrollment.specialcondition.GetEnrollmentSpecialConditionRequest as GetEnrollmentPainAreasRequest
import retrofit2.Response
import sessionsetup.toProgressUi
import sessionsetup.toQuestionUi
import sessionsetup.toNavigationOrNull
import sessionsetup.toNavigationUi as toUi

// Each constructor binds the request type that one of the methods below casts the client to.
class ZalmeZaRepository {
    /**
     * Typed only as BaseRequest, so the request type passed to the constructor decides which
     * methods can run; a mismatched cast throws ClassCastException.
     */
    private val apiClient: BaseRequest<Any>
    /**
     * Read on each call rather than cached, so every request uses the enrollmentUuid current at
     * call time.
     */
    private val appSharedPreferences: MemberPreferences

    /**
     * Binding for fetchEnrollmentProgress and checkEnrollmentProgress, which both cast the client
     * back to this type.
     */
    constructor(
        apiClient: GetEnrollmentPainAreasRequest,
        appSharedPreferences: MemberPreferences,
    ) {
        this.apiClient = apiClient
        this.appSharedPreferences = appSharedPreferences
    }

    /**
     * Posts the version and answer for an enrollment and maps the reply to navigation UI. A null
     * enrollmentId or zalmeZa is sent as an empty string. For example, submitZalmeZa(0, null,
     * null) posts version 0 with an empty answer and an empty id.
     */
    suspend fun submitZalmeZa(
        version: Int,
        enrollmentId: String?,
        zalmeZa: String?,
    ): Result2<EnrollmentNavigationUi> {
        // Needs the SubmitEnrollmentVaginalAnatomyRequest binding; a client of another type makes
        // this cast throw before any call is made.
        val request = apiClient as SubmitEnrollmentVaginalAnatomyRequest
        val token = appSharedPreferences.enrollmentUuid
        val body = EnrollmentZalmeZaRequestBody(
            version,
            EnrollmentZalmeZaRequestBodyData(zalmeZa.orEmpty()),
        )
        // The when covers only Success and ApiError, so those are the two outcomes apiCall can
        // yield here.
        return when (val result = request.apiCall {
            SubmitEnrollmentZalmeZaRequestInvoke(
                request,
                token,
                enrollmentId.orEmpty(),
                body,
            ).invoke() as Response<Any>
        }) {
            is ApiResult.Success -> {
                // data.toUi() turns the post response into navigation UI; a null body gives
                // ApiResultFallback rather than an error result.
                val data = result.value as EnrollmentPostResponse?
                if (data != null) Result2.Success(data.toUi()) else ApiResultFallback
            }
            is ApiResult.ApiError -> errorResult(
                EnrollmentErrorMapper.errorClassFor(result.errorMessage, result.errorCode),
                result.errorData,
            )
        }
    }

    /**
     * Loads the pain-areas step of one enrollment and maps areas, symptoms and their option
     * configs into EnrollmentPainAreas.
     */
    suspend fun fetchEnrollmentProgress(
        enrollmentId: String
    ): Result2<EnrollmentPainAreas> {
        // Same client binding as checkEnrollmentProgress; with the submit binding this cast
        // throws.
        val request = apiClient as GetEnrollmentPainAreasRequest
        val token = appSharedPreferences.enrollmentUuid
        return when (val result = request.apiCall {
            GetEnrollmentPainAreasRequestInvokeContinuation(
                request,
                token,
                enrollmentId,
            ).invoke() as Response<Any>
        }) {
            is ApiResult.Success -> {
                // The cast checks only the raw EnrollmentResponse type, because generic arguments
                // are erased. When data exists but painAreas is null, EnrollmentData gets a null
                // list rather than an empty one. configs.painAreas and configs.symptoms are read
                // without null checks.
                val response = result.value as EnrollmentResponse<EnrollmentPainAreasDataResponse, EnrollmentPainAreasConfigsResponse>?
                if (response != null) {
                    // Missing navigation, data, configs or progress become null fields rather than
                    // defaults. previousStep is null when toNavigationOrNull gives no step.
                    Result2.Success(
                        EnrollmentPainAreas(
                            unit = response.unit,
                            version = response.version,
                            previousStep = response.navigation?.previousStep?.toNavigationOrNull(),
                            data = response.data?.let { data ->
                                EnrollmentData(
                                    data.painAreas?.map { enrollmentPainAreaResponse ->
                                        PainAreaSymptom(area = enrollmentPainAreaResponse.area, symptom = enrollmentPainAreaResponse.symptom)
                                    }
                                )
                            },
                            enrollmentPainAreasConfigs = response.configs?.let { configs ->
                                EnrollmentPainAreasConfigs(
                                    painAreas = configs.painAreas.toDisplayModel(),
                                    symptoms = configs.symptoms.toDisplayModel(),
                                )
                            },
                            progress = response.progress?.toProgressUi(),
                        )
                    )
                } else {
                    // A success with an empty body lands here, just like in submitZalmeZa.
                    ApiResultFallback
                }
            }
            is ApiResult.ApiError -> errorResult(
                EnrollmentErrorMapper.errorClassFor(result.errorMessage, result.errorCode),
                result.errorData,
            )
        }
    }

    /**
     * The vaginal-anatomy step of the flow type [type]: its options, the answer kept before, the step before it
     * and the progress. Needs the GetEnrollmentPainAreasRequest binding, as fetchEnrollmentProgress does.
     */
    suspend fun checkEnrollmentProgress(type: String): Result2<EnrollmentZalmeZaInfo> {
        val request = apiClient as GetEnrollmentPainAreasRequest
        val token = appSharedPreferences.enrollmentUuid
        // Unlike fetchEnrollmentProgress, the request is keyed by the flow type, not by an
        // enrollment id.
        return when (val result = request.apiCall { GetEnrollmentZalmeZaRequest(request, token, type).invoke() as Response<Any> }) {
            is ApiResult.Success -> {
                // The elvis returns ApiResultFallback early for a null body, so response is
                // non-null for the rest of the branch.
                val response = result.value as EnrollmentResponse<EnrollmentZalmeZaDataResponse, EnrollmentZalmeZaConfigsResponse>?
                    ?: return ApiResultFallback
                // A null zalmeZa inside existing data becomes an empty string. Missing data,
                // configs, navigation or progress stay null.
                Result2.Success(
                    EnrollmentZalmeZaInfo(
                        version = response.version,
                        data = response.data?.let { EnrollmentZalmeZaDataInfo(it.zalmeZa.orEmpty()) },
                        zalmeZaOptions = response.configs?.zalmeZa?.toQuestionUi(),
                        previousStep = response.navigation?.previousStep?.toNavigationOrNull(),
                        progress = response.progress?.toProgressUi(),
                    )
                )
            }
            is ApiResult.ApiError -> errorResult(
                EnrollmentErrorMapper.errorClassFor(result.errorMessage, result.errorCode),
                result.errorData,
            )
        }
    }

    /** Each option's key, text and image, in order. */
    private fun KeyOptions.toDisplayModel() = KeyOptionConfigs(ArrayList(options.map { KeyOptionConfig(it.key, it.text, it.image) }))

    /**
     * This is the second binding, and only submitZalmeZa can be used with it.
     */
    constructor(
        apiClient: SubmitEnrollmentVaginalAnatomyRequest,
        appSharedPreferences: MemberPreferences,
    ) {
        // Both constructors assign the fields the same way; only the accepted client type differs,
        // and the casts in the methods rely on it.
        this.apiClient = apiClient
        this.appSharedPreferences = appSharedPreferences
    }
}
