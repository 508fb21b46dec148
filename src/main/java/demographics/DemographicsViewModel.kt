package demographics

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.common.asBoolean
import app.common.toBoolean
import app.enrollment.demographics.GetEnrollmentDemographicsInfoUseCase
import app.enrollment.demographics.SubmitEnrollmentDemographicsInfoUseCase
import enrollment.model.EnrollmentReSubmit
import app.enrollment.model.EnrollmentRetry
import enrollment.model.ErrorNoInternetResult
import app.measure.heightUnitSystem
import app.measure.parseHeight
import app.measure.parseWeight
import app.measure.weightUnitSystem
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import app.result.Result2 as Result
import app.util.unbox
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import enrollment.answer.isSelectedYes
import enrollment.demographics2.StepQuestions
import enrollment.demographics.EnrollmentDemographicsRequestBodyData
import enrollment.flow.EnrollmentFlow
import enrollment.step.Args
import enrollment.step.BaseStepViewModel
import sessionsetup.toRangeOrNull

/**
 * Enrollment demographics step. It loads the step, keeps consent link states, and builds the
 * submit request so that hidden or disabled questions send null.
 */
class DemographicsViewModel(
    private val repository: GetEnrollmentDemographicsInfoUseCase,
    private val submitter: SubmitEnrollmentDemographicsInfoUseCase,
    private val appSharedPreferences: MemberPreferences,
    savedStateHandle: SavedStateHandle
) : BaseStepViewModel<DemographicsUiState>() {

    /**
     * Stays null until requestStep succeeds. Every visibility and enable check reads its flags
     * from here.
     */
    private var eligibility: StepQuestions? = null

    /**
     * Keyed by consent link key, in first-insertion order. A later write for the same key replaces
     * the earlier value, so checks made in the form override the loaded ones.
     */
    private val legalTexts: LinkedHashMap<String, Boolean> = linkedMapOf()

    override var navArgs: Args = savedStateHandle.toRoute<Args.Demographics>()

    private fun updateUiState(
        isToShowToast: Boolean = false,
        toast: EnrollmentToast? = null,
        isToShowRetry: Boolean = false
    ) {
        // Always clears isSubmitting. Toast and retry fall back to hidden when not passed, so each
        // call resets whatever it does not set.
        updateState {
            copy(
                isSubmitting = false,
                isToShowToast = isToShowToast,
                toast = toast,
                isToShowRetry = isToShowRetry
            )
        }
    }

    override fun onPreviousStep() {
        // With the anatomy error shown, back closes the whole activity instead of dismissing the
        // dialog.
        if (state.value.hasNoZalmeZaError) {
            navigateTo(NavDirection.FinishActivity)
            return
        }
        updateState {
            copy(isToShowDismissDialog = false)
        }
        shouldFinishOnBack = false
    }

    override suspend fun requestStep() {
        updateState { copy(isLoading = true) }
        // Each result type below is checked with its own if, so only the branch matching the
        // result's type acts.
        val result = repository(navArgs.eventId, navArgs.eventType)
        if (result is Result.Success) {
            val currentResult = result.data
            val currentProperties = currentResult.enrollmentProperties
            eligibility = currentProperties?.eligibility
            updateState {
                copy(
                    stepData = currentResult,
                    isLoading = false
                )
            }
            // Seeds consent states from the server. Wheel links are written after IRB links, so a
            // shared key keeps the wheel value.
            currentResult.irbConsent?.links?.forEach { legalTexts[it.key] = it.isChecked }
            currentResult.wheelConsent?.links?.forEach { legalTexts[it.key] = it.isChecked }
            onProgressUpdate(currentResult.progress)
            // The step version is sent back on submit as the step index.
            currentStepIndex = currentResult.version
            EnrollmentFlow.previousRoute = Args.fromStep(currentResult.previousStep)
        }
        if (result is EnrollmentReSubmit) {
            navigateToStep(result.requiredStep?.toRangeOrNull())
        }
        if (result is ErrorNoInternetResult) {
            navigateTo(backButtonConfig)
        }
        if (result is ApiResultFallback) {
            updateState {
                copy(
                    isLoading = false,
                    isToShowErrorToast = true
                )
            }
        }
    }

    override suspend fun submitStep() {
        updateState {
            copy(
                isSubmitting = true,
                isToShowToast = false
            )
        }
        // Without answers, no request is sent.
        val demographics = state.value.demographicsInfo ?: return
        val demographicsWeight = demographics.weight
        val weightValue = demographicsWeight.value
        val demographicsHeight = demographics.height
        val heightValue = demographicsHeight.value
        val demographicsZalmeZa = demographics.zalmeZa

        // IRB is written after wheel here, so on a shared key the IRB state wins.
        listOfNotNull(demographics.wheelConsent, demographics.irbConsent).forEach {
            legalTexts[it.key] = it.isChecked
        }

        // Each optional field below is sent only when its question is both shown and
        // eligibility-enabled. Otherwise it is null, so stale hidden answers are not submitted.
        val isDiagnosisEnabled = state.value.isToShowDiagnosisQuestion
        val isPregnancyStatusEnabled = state.value.isToShowWeeksPregnantQuestion
        // Weeks pregnant shares the gate used by the complication and restriction questions.
        val weeksPregnantEnabled = getComplicationsForCurrentlyEmployedFormEnable()
        val hasRestrictionsEnabled = getRestrictionQuestionFormEnable()
        val restrictionReasonsEnabled = getRestrictionReasonsFormEnable()
        val hasComplicationsEnabled = getComplicationQuestionFormEnable()
        val complicationDetailsEnabled = getComplicationDetailsFormEnable()
        val isJobLevelEnabled = state.value.isJobLevelEnabled

        val request = EnrollmentDemographicsRequestBodyData(
            genderKey = demographics.gender.selectedOption?.key,
            isDiagnosed = if (isDiagnosisEnabled) demographics.diagnosis?.selectedAnswer?.isSelectedYes else null,
            bodyTypeKey = demographics.bodyType.selectedOption?.key,
            fitnessLevelKey = demographics.fitnessLevel.selectedOption?.key,
            haveHadOtherChildrenKey = demographics.haveHadOtherChildren.selectedOption?.key,
            currentJobKey = if (isJobLevelEnabled) demographics.currentJob else null,
            currentJobTypeKey = demographics.currentJobType?.selectedAnswer?.key,
            hasZalmeZa = demographicsZalmeZa?.selectedAnswer?.isSelectedYes,
            // Only asked when the vaginal anatomy answer is "yes".
            isVaginalDeliver = if (demographicsZalmeZa?.selectedAnswer?.isSelectedYes == true) {
                demographics.vaginalDelivery?.selectedAnswer?.isSelectedYes
            } else {
                null
            },
            pregnancyStatusKey = if (isPregnancyStatusEnabled) demographics.pregnancyStatus?.selectedAnswer?.key else null,
            weeksPregnant = if (weeksPregnantEnabled) demographics.weeksPregnant else null,
            hasRestrictions = if (hasRestrictionsEnabled) demographics.hasRestrictions?.selectedAnswer?.isSelectedYes else null,
            description2 = if (restrictionReasonsEnabled) demographics.restrictionDetails else null,
            hasComplications = if (hasComplicationsEnabled) demographics.hasComplications?.selectedAnswer?.isSelectedYes else null,
            description1 = if (complicationDetailsEnabled) demographics.complicationDetails else null,
            pointHeightToSubmit = heightValue?.parseHeight(),
            heightUnit = demographicsHeight.units?.let { heightValue.heightUnitSystem(it) },
            pointWeightToSubmit = weightValue?.parseWeight(),
            weightUnit = demographicsWeight.units?.let { weightValue.weightUnitSystem(it) },
            legalTexts = legalTexts
        )
        // Uses the version stored by requestStep.
        val submitResult = submitter(currentStepIndex, navArgs.eventId, navArgs.eventType, request)
        if (submitResult is Result.Success) {
            val response = submitResult.data
            val isReadyToOnboard = response.readyToOnboard
            // takeIf on this ViewModel gives YOU_ARE_ENROLLED only when ready to onboard,
            // otherwise null.
            updateUiState(
                isToShowToast = isReadyToOnboard,
                toast = takeIf { isReadyToOnboard }?.let { EnrollmentToast.YOU_ARE_ENROLLED }
            )
            navigateToStep(response.nextStep)
        }
        // The server requires another step first, so jump there and keep back from finishing.
        if (submitResult is EnrollmentReSubmit) {
            val step = submitResult.requiredStep?.toRangeOrNull()
            updateUiState()
            navigateToStep(step)
            shouldFinishOnBack = false
        }
        if (submitResult is ErrorNoInternetResult) {
            navigateTo(backButtonConfig)
        }
        if (submitResult is NetworkUnavailableResult) {
            handleNetworkUnavailable(appSharedPreferences)
        }
        // Retry is the only outcome where back finishes.
        if (submitResult is EnrollmentRetry) {
            updateUiState(isToShowRetry = true)
            shouldFinishOnBack = true
        }
        if (submitResult is ApiResultFallback) {
            updateUiState(
                isToShowToast = true,
                toast = EnrollmentToast.GENERIC_ERROR
            )
            shouldFinishOnBack = false
        }
    }

    fun usesPregnancyForm(): Boolean {
        val eventTypesWithPregnancyForm = listOf(
            "demographics_with_pregnancy_details",
            "demographics_with_pregnancy_details_and_consents",
            "demographics_with_custom_fields"
        )
        // Only these event types carry the pregnancy questions.
        return navArgs.eventType in eventTypesWithPregnancyForm
    }

    /**
     * Details need the question, which needs the shared pregnancy gate. If weeksPregnantEnabled is
     * off, every complication and restriction field is off.
     */
    fun getComplicationDetailsFormEnable(): Boolean {
        val currentState = state.value
        val isEnabled = eligibility?.complicationDetailsEnabled.toBoolean()
        return currentState.isToShowComplicationsDetails && getComplicationQuestionFormEnable() && isEnabled
    }

    fun getComplicationQuestionFormEnable(): Boolean {
        val currentState = state.value
        val isEnabled = eligibility?.potentialComplicationEnabled.toBoolean()
        return currentState.isToShowComplicationsQuestion && getComplicationsForCurrentlyEmployedFormEnable() && isEnabled
    }

    fun getRestrictionReasonsFormEnable(): Boolean {
        val currentState = state.value
        val isEnabled = eligibility?.restrictionDetailsEnabled.toBoolean()
        return currentState.isToShowRestrictionsDetails && getRestrictionQuestionFormEnable() && isEnabled
    }

    fun getRestrictionQuestionFormEnable(): Boolean {
        val currentState = state.value
        val isEnabled = eligibility?.exerciseRestrictionEnabled.toBoolean()
        return currentState.isToShowRestrictionsQuestion && getComplicationsForCurrentlyEmployedFormEnable() && isEnabled
    }

    fun isComplicationsQuestionVisible(demographicsInfo: String?, pregnancyDuration: Int?): Boolean {
        val isWeeksPregnantEnabled = eligibility?.weeksPregnantEnabled.toBoolean()
        if (!eligibility?.potentialComplicationEnabled.toBoolean()) {
            return false
        }
        // The duration must be positive. Zero weeks hides the question.
        return isWeeksPregnantEnabled && isPregnancyDetailVisible(demographicsInfo) && pregnancyDuration.unbox() > 0
    }

    /**
     * With employment status enabled but work schedule disabled, the answer is always true.
     * Otherwise only part_time or full_time count: "unemployed" with both enabled gives false.
     */
    fun isWorkScheduleRequired(employmentStatus: String?): Boolean {
        val isWorkScheduleEnabled = eligibility?.workScheduleEnabled.toBoolean()
        val isEmploymentStatusEnabled = eligibility?.employmentStatusEnabled.toBoolean()
        val isEmployed = employmentStatus == "part_time" || employmentStatus == "full_time"
        if (!isWorkScheduleEnabled && isEmploymentStatusEnabled) {
            return true
        }
        return isEmploymentStatusEnabled && isEmployed
    }

    fun isBirthDetailVisible(demographicsInfo: String?): Boolean {
        val isPregnancyStatusEnabled = eligibility?.pregnancyStatusEnabled.toBoolean()
        if (!eligibility?.zalmeZaEnabled.toBoolean()) {
            return false
        }
        // Any answer other than "male" shows it, provided an answer was given.
        return isPregnancyStatusEnabled && demographicsInfo != null && demographicsInfo != "male"
    }

    fun isRestrictionsQuestionVisible(demographicsInfo: String?, pregnancyDuration: Int?): Boolean {
        val isWeeksPregnantEnabled = eligibility?.weeksPregnantEnabled.toBoolean()
        if (!eligibility?.exerciseRestrictionEnabled.toBoolean()) {
            return false
        }
        return isWeeksPregnantEnabled && isPregnancyDetailVisible(demographicsInfo) && pregnancyDuration.unbox() > 0
    }

    /**
     * Requires the answer to differ from "female".
     */
    fun isAnatomyQuestionVisible(gender: String?): Boolean {
        return eligibility?.anatomyQuestionEnabled.asBoolean() &&
            gender?.let { it != "female" }.asBoolean()
    }

    fun isPregnancyDetailVisible(demographicsInfo: String?): Boolean {
        val isZalmeZaEnabled = eligibility?.zalmeZaEnabled.toBoolean()
        if (!eligibility?.weeksPregnantEnabled.toBoolean()) {
            return false
        }
        // demographicsInfo must be exactly "yes", which also passes the not-"male" check in
        // isBirthDetailVisible.
        return isZalmeZaEnabled && usesPregnancyForm() && isBirthDetailVisible(demographicsInfo) && demographicsInfo == "yes"
    }

    fun isConsentRequired(isLegalTermsAccepted: Boolean): Boolean {
        val isConsentEnabled = eligibility?.consentEnabled.toBoolean()
        val isSubConsentsEnabled = eligibility?.hasSubConsentsEnabled.toBoolean()
        // Same shape as isWorkScheduleRequired: sub-consents without main consent always require
        // consent.
        if (!isConsentEnabled && isSubConsentsEnabled) {
            return true
        }
        return isSubConsentsEnabled && isLegalTermsAccepted
    }

    fun getComplicationsForCurrentlyEmployedFormEnable(): Boolean {
        val currentState = state.value
        val isWeeksPregnantEnabled = eligibility?.weeksPregnantEnabled.toBoolean()
        // All three screen flags plus eligibility must hold. Any false value disables every
        // dependent pregnancy field.
        return currentState.isToShowCurrentJobQuestion &&
            currentState.isToShowPregnancyQuestion &&
            currentState.isToShowWeeksPregnantQuestion &&
            isWeeksPregnantEnabled
    }

    /**
     * A fresh default state on every read.
     */
    override val uiState: DemographicsUiState
        get() = DemographicsUiState()
}
