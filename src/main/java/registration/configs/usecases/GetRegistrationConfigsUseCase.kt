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

/**
 * Each method casts the fields to the types of one constructor: invoke needs the registration
 * constructor and fetchWearableConfigs needs the wearable one, otherwise the cast throws
 * ClassCastException.
 */
internal class GetRegistrationConfigsUseCase {
    // The dependencies held here depend on the constructor used: registration configs
    // (api, dao, legal link store) or wearable submission (preferences, use case, repository).
    private val api: Any
    private val repository: Any
    private val dataSource: Any

    constructor(
        api: ServiceCodeProvider,
        repository: RegistrationConfigsDao,
        dataSource: LegalLinkStore
    ) {
        this.api = api
        this.repository = repository
        this.dataSource = dataSource
    }

    constructor(
        appSharedPreferences: AppSharedPreferences,
        getEnrollmentWearableUseCase: GetEnrollmentWearableUseCase,
        enrollmentRepository: EnrollmentRepository
    ) {
        this.api = appSharedPreferences
        this.repository = getEnrollmentWearableUseCase
        this.dataSource = enrollmentRepository
    }

    suspend operator fun invoke(
        clientId: String,
        email: String
    ): Result2<RegistrationConfigsResponse> {
        val legalLinkStore = dataSource as LegalLinkStore
        val registrationApi = api as ServiceCodeProvider
        val result = registrationApi.apiCall(apiCall = GetRegistrationConfigsInvoke(registrationApi, email)).toResult()
        if (result is Result2.Success) {
            val registrationConfigsResponse = result.data
            val registrationConfigsDao = repository as RegistrationConfigsDao
            // The table keeps a single row, so rows saved for any earlier clientId are removed
            // before this one is written.
            registrationConfigsDao.deleteAll()
            registrationConfigsDao.insert(
                RegistrationConfigsEntity(
                    id = clientId,
                    configs = Gson().toJson(registrationConfigsResponse.configs.countries.orEmpty())
                )
            )
            // Legal links are saved only after a successful call; a null list saves nothing.
            registrationConfigsResponse.configs.calvaLix?.forEach { legalLink ->
                legalLinkStore.saveLegalLink(
                    legalLink.toLegalLinkEntity(clientId, LegalLinkSource.REGISTRATION)
                )
                // Links with a null value are skipped, and each saved link is keyed by its parent
                // legal link.
                legalLink.links?.filter { link -> link.value != null }?.forEach { link ->
                    legalLinkStore.saveLink(link.toLinkEntity(legalLink.key))
                }
            }
        }

        // Success or error is returned unchanged; on error nothing is written.
        return result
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
