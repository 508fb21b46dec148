package registration.configs.usecases

import api.ApiResult
import com.google.gson.Gson
import com.talratix.guarda.enrollment.logic.move.wearable.usecases.WearableStep
import com.talratix.guarda.storage.database.tables.signup.calvalix.LegalLinkSource
import com.talratix.guarda.storage.database.tables.signup.registrationconfigs.RegistrationConfigsEntity
import enrollmentapi.EnrollmentRepository
import enrollment.model.EnrollmentErrorMapper
import legallinkmodels.toLegalLinkEntity
import legallinkmodels.toLinkEntity
import app.signup.legal.LegalLinkStore
import logging.error
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.signup.registration.GetRegistrationConfigsInvoke
import app.signup.registration.RegistrationConfigsResponse
import app.signup.registration.ServiceCodeProvider
import app.signup.registration2.RegistrationConfigsDao
import app.result.ApiResultFallback
import app.result.Result2
import resultmapping.errorResult
import resultmapping.logger
import resultmapping.toResult
import rulesui.RulesUi
import sessionsetup.toRulesUi
import usecases3.GetEnrollmentWearableUseCase
import app.wearables.CustomWearablesSelectDataBody
import app.wearables.EnrollmentWearableWithCustomWearablesRequestBody
import app.wearables.SubmitEnrollmentWearableWithCustomWearablesCoroutine

// The wearable-configs job that R8 merged into GetRegistrationConfigsUseCase (moved here unchanged).
// Nothing calls it: GetEnrollmentWearableUseCase and the rules mapping exist nowhere.
internal class GetRegistrationConfigsWearableConfigs {
    private val api: Any
    private val repository: Any
    private val dataSource: Any

    constructor(
        appSharedPreferences: AppSharedPreferences,
        getEnrollmentWearableUseCase: GetEnrollmentWearableUseCase,
        enrollmentRepository: EnrollmentRepository
    ) {
        this.api = appSharedPreferences
        this.repository = getEnrollmentWearableUseCase
        this.dataSource = enrollmentRepository
    }

    suspend fun fetchWearableConfigs(
        brand: String,
        model: String,
        isCustom: Boolean
    ): Result2<RulesUi?> {
        // This cast sits outside the try, so a wrong constructor throws here instead of returning
        // FALLBACK.
        val wearableResult =
            (repository as GetEnrollmentWearableUseCase)(WearableStep.WEARABLE_SELECTION_WITH_CUSTOM_WEARABLES)
        return try {
            when (wearableResult) {
                is Result2.Success -> {
                    // The version from the current step is sent back with the selection.
                    wearableResult.data.version.let { version ->
                        val request =
                            EnrollmentWearableWithCustomWearablesRequestBody(
                                CustomWearablesSelectDataBody(
                                    platformType = "android",
                                    isCustomWearable = isCustom,
                                    wearableBrand = brand,
                                    wearableModel = model
                                ),
                                version
                            )
                        val enrollmentRepository = dataSource as EnrollmentRepository
                        val patientPassword = (api as AppSharedPreferences).patientPassword
                        when (
                            val apiResult = enrollmentRepository.apiCall(
                                apiCall =
                                    SubmitEnrollmentWearableWithCustomWearablesCoroutine(
                                        enrollmentRepository,
                                        patientPassword,
                                        request
                                    )
                            )
                        ) {
                            is ApiResult.Success -> {
                                val postEnrollmentWearableResponse = apiResult.value
                                // A success with no body maps to FALLBACK, never to Success(null).
                                if (postEnrollmentWearableResponse != null) {
                                    Result2.Success(postEnrollmentWearableResponse.toRulesUi())
                                } else {
                                    ApiResultFallback
                                }
                            }
                            is ApiResult.ApiError -> errorResult(
                                EnrollmentErrorMapper.errorClassFor(apiResult.errorMessage, apiResult.errorCode),
                                apiResult.errorData
                            )
                        }
                    }
                }
                is Result2.ErrorResult,
                is Result2.Loading -> {
                    // Errors and Loading pass through without submitting the selection.
                    wearableResult
                }
            }
        } catch (e: Exception) {
            // Any exception in the submit or the mapping, including a failed cast, is logged and
            // becomes FALLBACK.
            logger.error("failed to map result: ${e.message}")
            ApiResultFallback
        }
    }
}
