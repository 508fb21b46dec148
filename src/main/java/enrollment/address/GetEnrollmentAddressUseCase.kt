/*
 * Loads the enrollment address step by calling the address lookup with the stored enrollment uuid
 * and the given first and last names. A successful response is turned into an EnrollmentAddress
 * holding the saved address, form configuration, previous step and progress. A success without a
 * body returns ApiResultFallback. API errors are mapped through EnrollmentErrorMapper before
 * parseResponse builds the result.
 */
package enrollment.address

import api.ApiResult
import app.enrollment2.Country
import app.enrollment2.EnrollmentAddress
import app.enrollment2.EnrollmentAddressConfigs
import app.enrollment2.EnrollmentAddressData
import app.ext.parseResponse
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2 as Result
import enrollment.EnrollmentAddressConfigsResponse
import enrollment.EnrollmentAddressDataResponse
import enrollment.model.EnrollmentErrorMapper
import enrollment.response.EnrollmentResponse
import app.enrollment.schedule.EnrollmentUuidTypeKeyRequest
import retrofit2.Response
import sessionsetup.toProgressUi
import sessionsetup.toQuestionUi
import sessionsetup.toNavigationOrNull

internal class GetEnrollmentAddressUseCase(
    private val api: EnrollmentUuidTypeKeyRequest,
    private val appSharedPreferences: MemberPreferences,
) {
    suspend operator fun invoke(
        firstName: String,
        lastName: String
    ): Result<EnrollmentAddress> {
        // The stored enrollment uuid is sent as the first path segment of this lookup.
        val patientId = appSharedPreferences.enrollmentUuid
        // The call is cast to Response<Any> to fit apiCall, so the success value has to be cast
        // back to the typed EnrollmentResponse below.
        return when (val result = api.apiCall { api.repository.getAddress(patientId, firstName, lastName) as Response<Any> }) {
            is ApiResult.Success -> {
                // A successful call without a body carries no address
                val successResult = result.value as EnrollmentResponse<EnrollmentAddressDataResponse, EnrollmentAddressConfigsResponse>?
                    ?: return ApiResultFallback
                // Missing data gives a null address, and the fields are copied one to one,
                // consents and wifi access included.
                val address = successResult.data?.let {
                    EnrollmentAddressData(
                        address1 = it.address1,
                        address2 = it.address2,
                        city = it.city,
                        country = it.country,
                        zipCode = it.zipCode,
                        wheelConsent = it.wheelConsent,
                        irbConsent = it.irbConsent,
                        hasWifiAccess = it.hasWifiAccess,
                        isCompany = it.isCompany,
                        companyName = it.companyName,
                    )
                }
                val version = successResult.version
                // Countries keep the response order inside a new ArrayList; for example, an option
                // with value "PT" and a null label becomes a Country with "PT" as both value and
                // label. The wifi question is converted only when present, while the
                // company-address question is always converted.
                val configs = successResult.configs?.let {
                    EnrollmentAddressConfigs(
                        countries = ArrayList(it.countries.options.map { option ->
                            // An empty or missing label falls back to the value
                            Country(
                                value = option.value,
                                label = option.label.let { label -> if (label.isNullOrEmpty()) option.value else label }
                            )
                        }),
                        irbConsent = it.irbConsent,
                        wheelConsent = it.wheelConsent,
                        wifiQuestion = it.showWifiQuestion?.toQuestionUi(),
                        isCompanyAddress = it.showIsCompanyAddress.toQuestionUi(),
                    )
                }
                // Null when navigation or previousStep is missing, or when toNavigationOrNull yields no
                // step.
                val previousStep = successResult.navigation?.previousStep?.toNavigationOrNull()
                // Progress is null when the response has none.
                val progress = successResult.progress?.toProgressUi()
                // The result is still a success when address, configs, previous step and progress
                // are all null.
                Result.Success(
                    EnrollmentAddress(
                        data = address,
                        version = version,
                        enrollmentAddressConfigs = configs,
                        previousStep = previousStep,
                        progress = progress,
                    )
                )
            }

            is ApiResult.ApiError -> parseResponse(EnrollmentErrorMapper.errorClassFor(result.errorMessage, result.errorCode), result.errorData)
        }
    }
}
