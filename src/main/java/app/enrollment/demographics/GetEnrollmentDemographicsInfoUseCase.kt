/*
 * Fetches a patient session's demographics step from the enrollment API and turns the reply into
 * an EnrollmentDemographicsInfo domain object. invoke reads the stored enrollment uuid, runs the
 * request inside apiClient.apiCall and then branches on the ApiResult. A success is flattened
 * field by field into saved answers, per-question enabled flags, question UI models, height and
 * weight units, the previous-step navigation and progress. An API error goes through
 * EnrollmentErrorMapper and parseResponse instead. Nothing is kept between calls apart from the
 * injected client and preferences.
 */
package app.enrollment.demographics

import api.ApiResult
import app.ext.parseResponse
import app.enrollment.schedule.EnrollmentUuidTypeKeyRequest
import enrollment.demographics.EnrollmentDemographicsConfigsResponse
import enrollment.demographics.EnrollmentDemographicsDataResponse
import enrollment.demographics.getEnrollmentDemographicsInfo
import enrollment.response.EnrollmentResponse
import retrofit2.Response
import extensions.orFalse
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import com.talratix.guarda.domain.form.SelectorWheelValues
import enrollment.demographics2.EnrollmentDemographicsData
import enrollment.demographics2.EnrollmentDemographicsInfo
import enrollment.demographics2.EnrollmentDemographicsProperties
import enrollment.demographics2.StepQuestions
import enrollment.model.EnrollmentErrorMapper
import sessionsetup.toProgressUi
import sessionsetup.toQuestionUi
import sessionsetup.toNavigationOrNull

class GetEnrollmentDemographicsInfoUseCase(
    private val apiClient: EnrollmentUuidTypeKeyRequest,
    private val appSharedPreferences: MemberPreferences,
) {

    /**
     * Returns Result2.Success wrapping the mapped info, ApiResultFallback when the success value
     * is null, or whatever parseResponse builds for an API error.
     */
    suspend operator fun invoke(
        patientId: String,
        sessionId: String,
    ): Result2<EnrollmentDemographicsInfo?> {
        // The stored enrollment uuid is read on every call and sent as the token.
        val token = appSharedPreferences.enrollmentUuid
        return when (val result = apiClient.apiCall {
            // The route gets the token plus patientId and sessionId, so the same patient can have
            // a separate demographics state per session.
            apiClient.getEnrollmentDemographicsInfo(token, patientId, sessionId) as Response<Any>
        }) {
            is ApiResult.Success -> {
                // A null success value casts to null here, and the elvis then returns
                // ApiResultFallback from invoke instead of building an info object.
                val response = result.value as EnrollmentResponse<EnrollmentDemographicsDataResponse, EnrollmentDemographicsConfigsResponse>?
                    ?: return ApiResultFallback
                // The let parameter is named data and is shadowed again below, so the outer data
                // is the whole response and the inner data is only its answers block; a missing
                // answers block gives data = null.
                Result2.Success(response.let { data ->
                    EnrollmentDemographicsInfo(
                        version = data.version,
                        data = data.data?.let { data ->
                            EnrollmentDemographicsData(
                                data.gender,
                                data.zalmeZa,
                                data.race,
                                data.education,
                                data.employmentStatus,
                                data.currentJob,
                                data.pronoun,
                                data.workInjury,
                                data.workersCompensation,
                                data.pregnancyStatus,
                                data.weeksPregnant,
                                data.exerciseRestriction,
                                data.restrictionDetails,
                                data.potentialComplication,
                                data.complicationDetails,
                                data.height,
                                data.weight,
                                data.irbConsent,
                                data.wheelConsent
                            )
                        },
                        properties = data.configs?.properties?.let {
                            // Properties are built only when configs.properties is present. A
                            // missing stepQuestions block inside it leaves stepQuestions null. A
                            // missing single question entry gives null to orFalse through the safe
                            // call.
                            EnrollmentDemographicsProperties(
                                stepQuestions = it.stepQuestions?.let { stepQuestions ->
                                    StepQuestions(
                                        complicationDetailsEnabled = stepQuestions.complicationDetails?.enabled.orFalse(),
                                        currentJobEnabled = stepQuestions.currentJob?.enabled.orFalse(),
                                        educationEnabled = stepQuestions.education?.enabled.orFalse(),
                                        employmentStatusEnabled = stepQuestions.employmentStatus?.enabled.orFalse(),
                                        exerciseRestrictionEnabled = stepQuestions.exerciseRestriction?.enabled.orFalse(),
                                        genderEnabled = stepQuestions.gender?.enabled.orFalse(),
                                        zalmeZaEnabled = stepQuestions.zalmeZa?.enabled.orFalse(),
                                        heightEnabled = stepQuestions.height?.enabled.orFalse(),
                                        irbConsentEnabled = stepQuestions.irbConsent?.enabled.orFalse(),
                                        potentialComplicationEnabled = stepQuestions.potentialComplication?.enabled.orFalse(),
                                        pregnancyStatusEnabled = stepQuestions.pregnancyStatus?.enabled.orFalse(),
                                        pronounEnabled = stepQuestions.pronoun?.enabled.orFalse(),
                                        raceEnabled = stepQuestions.race?.enabled.orFalse(),
                                        restrictionDetailsEnabled = stepQuestions.restrictionDetails?.enabled.orFalse(),
                                        weightEnabled = stepQuestions.weight?.enabled.orFalse(),
                                        weeksPregnantEnabled = stepQuestions.weeksPregnant?.enabled.orFalse(),
                                        wheelConsentEnabled = stepQuestions.wheelConsent?.enabled.orFalse(),
                                        workInjuryEnabled = stepQuestions.workInjury?.enabled.orFalse(),
                                        workersCompensationEnabled = stepQuestions.workersCompensation?.enabled.orFalse()
                                    )
                                }
                            )
                        },
                        gender = data.configs?.gender?.toQuestionUi(),
                        race = data.configs?.race?.toQuestionUi(),
                        educationLevel = data.configs?.education?.toQuestionUi(),
                        employmentStatus = data.configs?.employmentStatus?.toQuestionUi(),
                        pronouns = data.configs?.pronoun?.toQuestionUi(),
                        workInjury = data.configs?.workInjury?.toQuestionUi(),
                        workersCompensation = data.configs?.workersCompensation?.toQuestionUi(),
                        pregnancyStatus = data.configs?.pregnancyStatus?.toQuestionUi(),
                        heightUnit = when(data.configs?.height?.unit) {
                            // No unit in the config gives no unit. For example, "imperial" gives
                            // FT and "metric" gives CM, while any other string such as "us" also
                            // falls back to CM.
                            null -> null
                            "metric" -> SelectorWheelValues.CM
                            "imperial" -> SelectorWheelValues.FT
                            else -> SelectorWheelValues.CM
                        },
                        weightUnit = when(data.configs?.weight?.unit) {
                            // Weight follows the height rule: null stays null, "imperial" gives
                            // LBS, and "metric" or any unrecognised string gives KG.
                            null -> null
                            "metric" -> SelectorWheelValues.KG
                            "imperial" -> SelectorWheelValues.LBS
                            else -> SelectorWheelValues.KG
                        },
                        irbConsent = data.configs?.irbConsent,
                        wheelConsent = data.configs?.wheelConsent,
                        previousStep = data.navigation?.previousStep?.toNavigationOrNull(),
                        progress = data.progress?.toProgressUi()
                    )
                })
            }
            is ApiResult.ApiError -> {
                // The error class is chosen from both the message and the code, and parseResponse
                // then builds the failed Result2 from it and the raw errorData.
                parseResponse(
                    EnrollmentErrorMapper.errorClassFor(
                        result.errorMessage,
                        result.errorCode
                    ),
                    result.errorData
                )
            }
        }
    }
}
