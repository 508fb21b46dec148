package zalmeza.usecases

import api.ApiResult
import app.enrollment.navigation.EnrollmentNavigationUi
import app.enrollment.painareas.EnrollmentData
import app.enrollment.painareas.EnrollmentPainAreas
import app.enrollment.painareas.EnrollmentPainAreasConfigs
import app.enrollment.painareas.PainAreaSymptom
import app.enrollment4.EnrollmentZalmeZaRequestBody
import app.enrollment4.EnrollmentZalmeZaRequestBodyData
import app.enrollment4.SubmitEnrollmentZalmeZaRequestInvoke
import app.network.request.BaseRequest
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.result.errorResult
import app.ui.toDisplayModel
import enrollment.content.GetEnrollmentPainAreasRequestInvokeContinuation
import enrollment.model.EnrollmentErrorMapper
import enrollment.painareas.GetEnrollmentPainAreasRequest
import enrollment.vaginalanatomy.SubmitEnrollmentVaginalAnatomyRequest
import sessionsetup.toProgressUi
import sessionsetup.toRangeOrNull
import sessionsetup.toUi

// Each constructor binds the request type that one of the methods below casts the client to.
class ZalmeZaRepository {
    /**
     * This is typed as BaseRequest, and each method casts it to its own request type. Calling a
     * method on an instance built with the other constructor throws ClassCastException.
     */
    private val apiClient: BaseRequest
    private val appSharedPreferences: MemberPreferences

    constructor(
        apiClient: GetEnrollmentPainAreasRequest,
        appSharedPreferences: MemberPreferences,
    ) {
        this.apiClient = apiClient
        this.appSharedPreferences = appSharedPreferences
    }

    suspend fun submitZalmeZa(
        version: Int,
        enrollmentId: String?,
        zalmeZa: String?,
    ): Result2<EnrollmentNavigationUi> {
        // This only works when built with the SubmitEnrollmentVaginalAnatomyRequest constructor.
        val request = apiClient as SubmitEnrollmentVaginalAnatomyRequest
        // The token is read on every call, not stored when the repository is built.
        val token = appSharedPreferences.patientPassword
        val body = EnrollmentZalmeZaRequestBody(
            version,
            EnrollmentZalmeZaRequestBodyData(zalmeZa),
        )
        // The when has no else branch, so Success and Error must cover every ApiResult.
        return when (val result = request.apiCall {
            SubmitEnrollmentZalmeZaRequestInvoke(
                request,
                token,
                enrollmentId,
                body,
            ).invoke()
        }) {
            is ApiResult.Success -> {
                val data = result.value
                // A success with no body is not turned into an error. It returns ApiResultFallback
                // instead.
                if (data != null) Result2.Success(data.toUi()) else ApiResultFallback
            }
            is ApiResult.ApiError -> errorResult(
                EnrollmentErrorMapper.errorClassFor(result.errorMessage, result.errorCode),
                result.errorData,
            )
        }
    }

    suspend fun fetchEnrollmentProgress(
        enrollmentId: String
    ): Result2<EnrollmentPainAreas> {
        // This only works when built with the GetEnrollmentPainAreasRequest constructor.
        val request = apiClient as GetEnrollmentPainAreasRequest
        val token = appSharedPreferences.patientPassword
        return when (val result = request.apiCall {
            GetEnrollmentPainAreasRequestInvokeContinuation(
                request,
                token,
                enrollmentId,
            ).invoke()
        }) {
            is ApiResult.Success -> {
                val response = result.value
                if (response != null) {
                    // Missing navigation, data, configs or progress become null fields rather than
                    // defaults. previousStep is null when toRangeOrNull gives no range.
                    Result2.Success(
                        EnrollmentPainAreas(
                            lockId = response.unit,
                            version = response.version,
                            previousStep = response.navigation?.previousStep?.toRangeOrNull(),
                            painAreas = response.data?.let { data ->
                                EnrollmentData(
                                    data.painAreas?.map { enrollmentPainAreaResponse ->
                                        PainAreaSymptom(area = enrollmentPainAreaResponse.area, symptom = enrollmentPainAreaResponse.symptom)
                                    }
                                )
                            },
                            configs = response.configs?.let { configs ->
                                EnrollmentPainAreasConfigs(
                                    painAreas = configs.symptoms.toDisplayModel(),
                                    symptoms = configs.painAreas.toDisplayModel(),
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
     * This is the second binding, and only submitZalmeZa can be used with it.
     */
    constructor(
        apiClient: SubmitEnrollmentVaginalAnatomyRequest,
        appSharedPreferences: MemberPreferences,
    ) {
        this.apiClient = apiClient
        this.appSharedPreferences = appSharedPreferences
    }
}
