package demographics

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.demographics.createDemographicsState
import app.enrollment.demographics.GetEnrollmentDemographicsInfoUseCase
import app.enrollment.demographics.SubmitEnrollmentDemographicsInfoUseCase
import app.enrollment.wearable.isSelectedYes
import app.enrollment6.EnrollmentOptionItem
import enrollment.model.EnrollmentReSubmit
import enrollment.model.CancelledResult
import enrollment.model.ErrorNoInternetResult
import app.measure.formatMeasurement
import app.measure.formatPair
import app.measure.heightUnitSystem
import app.measure.parseHeight
import app.measure.parseWeight
import app.measure.weightUnitSystem
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import app.result.Result2 as Result
import app.triage.model.Answer
import app.ui.composables.CheckBoxItem
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import com.talratix.guarda.enrollment.ui.step.demographics.BottomSheetIds
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds
import com.talratix.guarda.enrollment.ui.step.demographics.StepQuestionType
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import enrollment.demographics2.StepQuestions
import enrollment.demographics.EnrollmentDemographicsRequestBodyData
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import extensions.orFalse
import extensions.orZero
import kotlinx.coroutines.launch
import sessionsetup.toNavigationOrNull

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

    /** The step's route: its key (one of the demographics variants) and flow type, as the graph opened it. */
    private var currentStep: EnrollmentEvent = savedStateHandle.toRoute<EnrollmentEvent.DemographicsRoute>()

    override val composeRoute: EnrollmentEvent get() = currentStep

    override fun applyRoute(destination: EnrollmentEvent) {
        currentStep = destination
    }

    /** The route the screen reports to the enrollment's top bar. */
    val route: EnrollmentEvent get() = currentStep

    init {
        handleStep(currentStep)
        updateState { copy(isLoading = true) }
        viewModelScope.launch { requestStep() }
    }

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
        val result = repository(currentStep.type.orEmpty(), currentStep.navigationKey)
        if (result is Result.Success) {
            val currentResult = result.data ?: return
            val currentProperties = currentResult.properties
            eligibility = currentProperties?.stepQuestions
            val info = currentResult.createDemographicsState(
                currentStepKey = currentStep.navigationKey,
                isPregnancyQuestionVisible = eligibility?.pregnancyStatusEnabled.orFalse(),
                isPronounEnabled = eligibility?.pronounEnabled.orFalse(),
                isWorkInjuryEnabled = eligibility?.workInjuryEnabled.orFalse(),
                isWorkerCompensationEnabled = eligibility?.workersCompensationEnabled.orFalse(),
                isIrbVisible = eligibility?.irbConsentEnabled.orFalse(),
                requiresWheelConsent = eligibility?.wheelConsentEnabled.orFalse(),
                additionalDemographicQuestions = emptyList(),
            ).let {
                // The yes/no questions stand in the state whether asked or not: only those the step asks show.
                it.copy(
                    zalmeZaQuestion = it.zalmeZaQuestion.takeIf { eligibility?.zalmeZaEnabled.orFalse() },
                    restrictionsQuestion = it.restrictionsQuestion.takeIf { eligibility?.exerciseRestrictionEnabled.orFalse() },
                    complicationsQuestion = it.complicationsQuestion.takeIf { eligibility?.potentialComplicationEnabled.orFalse() },
                )
            }
            updateState {
                copy(
                    stepData = currentResult,
                    demographicsInfo = info,
                    isLoading = false
                )
            }
            refreshQuestions()
            // Seeds consent states from the server. Wheel links are written after IRB links, so a
            // shared key keeps the wheel value.
            info.irbConsentCheckBoxItem?.let { legalTexts[it.checkBoxKey] = it.isChecked }
            info.wheelConsentCheckBoxItem?.let { legalTexts[it.checkBoxKey] = it.isChecked }
            onProgressUpdate(currentResult.progress)
            // The step version is sent back on submit as the step index.
            currentStepIndex = currentResult.version
        }
        if (result is EnrollmentReSubmit) {
            navigateToDestination(result.requiredStep?.toNavigationOrNull())
        }
        if (result is ErrorNoInternetResult) {
            navigateTo(backButtonConfig)
        }
        if (result is ApiResultFallback) {
            updateState {
                copy(
                    isLoading = false,
                    hasError = true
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
        val demographicsWeight = demographics.weightBottomSheetState
        val weightValue = demographicsWeight.selectedValues.orEmpty()
        val demographicsHeight = demographics.heightBottomSheetState
        val heightValue = demographicsHeight.selectedValues.orEmpty()
        val demographicsZalmeZa = demographics.zalmeZaQuestion

        // IRB is written after wheel here, so on a shared key the IRB state wins.
        listOfNotNull(demographics.wheelConsentCheckBoxItem, demographics.irbConsentCheckBoxItem).forEach {
            legalTexts[it.checkBoxKey] = it.isChecked
        }

        // Each optional field below is sent only when its question is both shown and
        // eligibility-enabled. Otherwise it is null, so stale hidden answers are not submitted.
        val isPregnancyStatusEnabled = state.value.isToShowPregnancyQuestion
        // Weeks pregnant needs both the pregnancy question and its follow-up to be shown.
        val weeksPregnantEnabled = state.value.isToShowPregnancyQuestion && state.value.isToShowWeeksPregnantQuestion
        val hasRestrictionsEnabled = getRestrictionQuestionFormEnable()
        val restrictionReasonsEnabled = getRestrictionReasonsFormEnable()
        val hasComplicationsEnabled = getComplicationQuestionFormEnable()
        val complicationDetailsEnabled = getComplicationDetailsFormEnable()
        val isJobLevelEnabled = state.value.isJobLevelEnabled

        val request = EnrollmentDemographicsRequestBodyData(
            selectedGenderKey = demographics.genderBottomSheetState.selectedValue?.key,
            zalmeZa = if (isAnatomyQuestionVisible(demographics.genderBottomSheetState.selectedValue?.key)) {
                demographicsZalmeZa?.selectedAnswer?.isSelectedYes
            } else {
                null
            },
            selectedRaceKey = demographics.raceBottomSheetState.selectedValue?.key,
            selectedEducationKey = demographics.educationLevelBottomSheetState.selectedValue?.key,
            selectedEmploymentStatusKey = demographics.employmentStatusBottomSheetState.selectedValue?.key,
            currentJob = if (isJobLevelEnabled) demographics.currentJob else null,
            selectedPronounKey = demographics.pronounQuestion?.selectedAnswer?.key,
            hadRecentWorkplaceInjury = demographics.workRelatedInjuryQuestion?.selectedAnswer?.isSelectedYes,
            hasWorkerCompensation = demographics.workCompensationQuestion?.selectedAnswer?.isSelectedYes,
            pregnancyStatusSelectedKey = if (isPregnancyStatusEnabled) demographics.pregnancyQuestion?.selectedAnswer?.key else null,
            weeksPregnant = if (weeksPregnantEnabled) demographics.weeksPregnant else null,
            exerciseRestriction = if (hasRestrictionsEnabled) demographics.restrictionsQuestion?.selectedAnswer?.isSelectedYes else null,
            restrictionDetails = if (restrictionReasonsEnabled) demographics.restrictionsDetails else null,
            potentialComplication = if (hasComplicationsEnabled) demographics.complicationsQuestion?.selectedAnswer?.isSelectedYes else null,
            complicationDetails = if (complicationDetailsEnabled) demographics.complicationsDetails else null,
            heightUnit = demographicsHeight.defaultThirdSelectedValue?.let { heightUnitSystem(it) },
            height = parseHeight(demographicsHeight.defaultThirdSelectedValue, heightValue),
            weightUnit = demographicsWeight.defaultThirdSelectedValue?.let { weightUnitSystem(it) },
            weight = parseWeight(demographicsWeight.defaultThirdSelectedValue, weightValue),
            legal = legalTexts
        )
        // Uses the version stored by requestStep.
        val submitResult = submitter(currentStepIndex, currentStep.type.orEmpty(), currentStep.navigationKey, request)
        if (submitResult is Result.Success) {
            val response = submitResult.data
            val isReadyToOnboard = response.readyToOnboard
            // takeIf on this ViewModel gives YOU_ARE_ENROLLED only when ready to onboard,
            // otherwise null.
            updateUiState(
                isToShowToast = isReadyToOnboard,
                toast = takeIf { isReadyToOnboard }?.let { EnrollmentToast.YOU_ARE_ENROLLED }
            )
            navigateToDestination(response.nextStep)
        }
        // The server requires another step first, so jump there and keep back from finishing.
        if (submitResult is EnrollmentReSubmit) {
            val step = submitResult.requiredStep?.toNavigationOrNull()
            updateUiState()
            navigateToDestination(step)
            shouldFinishOnBack = false
        }
        if (submitResult is ErrorNoInternetResult) {
            navigateTo(backButtonConfig)
        }
        if (submitResult is NetworkUnavailableResult) {
            onAppSharedPreferencesReady(appSharedPreferences)
        }
        // Retry is the only outcome where back finishes.
        if (submitResult is CancelledResult) {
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
        return currentStep.navigationKey in eventTypesWithPregnancyForm
    }

    /**
     * Details need the question, which needs the shared pregnancy gate. If weeksPregnantEnabled is
     * off, every complication and restriction field is off.
     */
    fun getComplicationDetailsFormEnable(): Boolean {
        val currentState = state.value
        val isEnabled = eligibility?.complicationDetailsEnabled.orFalse()
        return currentState.isToShowComplicationsDetails && getComplicationQuestionFormEnable() && isEnabled
    }

    fun getComplicationQuestionFormEnable(): Boolean {
        val currentState = state.value
        val isEnabled = eligibility?.potentialComplicationEnabled.orFalse()
        return currentState.isToShowComplicationsQuestion && getComplicationsForCurrentlyEmployedFormEnable() && isEnabled
    }

    fun getRestrictionReasonsFormEnable(): Boolean {
        val currentState = state.value
        val isEnabled = eligibility?.restrictionDetailsEnabled.orFalse()
        return currentState.isToShowRestrictionsDetails && getRestrictionQuestionFormEnable() && isEnabled
    }

    fun getRestrictionQuestionFormEnable(): Boolean {
        val currentState = state.value
        val isEnabled = eligibility?.exerciseRestrictionEnabled.orFalse()
        return currentState.isToShowRestrictionsQuestion && getComplicationsForCurrentlyEmployedFormEnable() && isEnabled
    }

    fun isComplicationsQuestionVisible(demographicsInfo: String?, pregnancyDuration: Int?): Boolean {
        val isWeeksPregnantEnabled = eligibility?.weeksPregnantEnabled.orFalse()
        if (!eligibility?.potentialComplicationEnabled.orFalse()) {
            return false
        }
        // The duration must be positive. Zero weeks hides the question.
        return isWeeksPregnantEnabled && isPregnancyDetailVisible(demographicsInfo) && pregnancyDuration.orZero() > 0
    }

    /**
     * With employment status enabled but work schedule disabled, the answer is always true.
     * Otherwise only part_time or full_time count: "unemployed" with both enabled gives false.
     */
    fun isWorkScheduleRequired(employmentStatus: String?): Boolean {
        val isWorkScheduleEnabled = eligibility?.currentJobEnabled.orFalse()
        val isEmploymentStatusEnabled = eligibility?.employmentStatusEnabled.orFalse()
        val isEmployed = employmentStatus == "part_time" || employmentStatus == "full_time"
        if (!isWorkScheduleEnabled && isEmploymentStatusEnabled) {
            return true
        }
        return isEmploymentStatusEnabled && isEmployed
    }

    fun isBirthDetailVisible(demographicsInfo: String?): Boolean {
        val isPregnancyStatusEnabled = eligibility?.pregnancyStatusEnabled.orFalse()
        if (!eligibility?.zalmeZaEnabled.orFalse()) {
            return false
        }
        // Any answer other than "male" shows it, provided an answer was given.
        return isPregnancyStatusEnabled && demographicsInfo != null && demographicsInfo != "male"
    }

    fun isRestrictionsQuestionVisible(demographicsInfo: String?, pregnancyDuration: Int?): Boolean {
        val isWeeksPregnantEnabled = eligibility?.weeksPregnantEnabled.orFalse()
        if (!eligibility?.exerciseRestrictionEnabled.orFalse()) {
            return false
        }
        return isWeeksPregnantEnabled && isPregnancyDetailVisible(demographicsInfo) && pregnancyDuration.orZero() > 0
    }

    /**
     * Requires the answer to differ from "female".
     */
    fun isAnatomyQuestionVisible(gender: String?): Boolean {
        return eligibility?.zalmeZaEnabled.orFalse() &&
            gender?.let { it != "female" }.orFalse()
    }

    fun isPregnancyDetailVisible(demographicsInfo: String?): Boolean {
        val isZalmeZaEnabled = eligibility?.zalmeZaEnabled.orFalse()
        if (!eligibility?.weeksPregnantEnabled.orFalse()) {
            return false
        }
        // demographicsInfo must be exactly "yes", which also passes the not-"male" check in
        // isBirthDetailVisible.
        return isZalmeZaEnabled && usesPregnancyForm() && isBirthDetailVisible(demographicsInfo) && demographicsInfo == "yes"
    }

    fun isConsentRequired(isLegalTermsAccepted: Boolean): Boolean {
        val isConsentEnabled = eligibility?.irbConsentEnabled.orFalse()
        val isSubConsentsEnabled = eligibility?.wheelConsentEnabled.orFalse()
        // Same shape as isWorkScheduleRequired: sub-consents without main consent always require
        // consent.
        if (!isConsentEnabled && isSubConsentsEnabled) {
            return true
        }
        return isSubConsentsEnabled && isLegalTermsAccepted
    }

    fun getComplicationsForCurrentlyEmployedFormEnable(): Boolean {
        val currentState = state.value
        val isWeeksPregnantEnabled = eligibility?.weeksPregnantEnabled.orFalse()
        // All three screen flags plus eligibility must hold. Any false value disables every
        // dependent pregnancy field.
        return currentState.isToShowCurrentJobQuestion &&
            currentState.isToShowPregnancyQuestion &&
            currentState.isToShowWeeksPregnantQuestion &&
            isWeeksPregnantEnabled
    }

    /** The screen came back to the front: this step's route is the bound one again. */
    fun onScreenResumed(route: EnrollmentEvent) = handleStep(route)

    fun onRetryButtonClick() {
        updateState { copy(hasError = false) }
        viewModelScope.launch { requestStep() }
    }

    /** Leaving from the unavailable or ineligible message closes the enrollment. */
    fun onLeaveButtonClick() = navigateTo(NavDirection.FinishActivity)

    fun onOpenHyperlinkUrl(url: String) = showLink(url)

    fun shouldShowWeeksPregnant(): Boolean = state.value.isToShowWeeksPregnantQuestion

    fun shouldShowRestrictions(): Boolean = state.value.isToShowRestrictionsDetails && getRestrictionQuestionFormEnable()

    fun shouldShowComplications(): Boolean = state.value.isToShowComplicationsDetails && getComplicationQuestionFormEnable()

    fun shouldShowCurrentJob(): Boolean = state.value.isToShowCurrentJobQuestion

    fun shouldShowPregnancyFollowUp(): Boolean =
        isAnatomyQuestionVisible(state.value.demographicsInfo?.genderBottomSheetState?.selectedValue?.key)

    /** Opens or closes the options sheet of [id]. */
    fun onTextFieldClick(id: BottomSheetIds, isVisible: Boolean) = updateInfo {
        when (id) {
            BottomSheetIds.GENDER -> copy(genderBottomSheetState = genderBottomSheetState.copy(isToShowBottomSheet = isVisible))
            BottomSheetIds.RACE -> copy(raceBottomSheetState = raceBottomSheetState.copy(isToShowBottomSheet = isVisible))
            BottomSheetIds.EDUCATION ->
                copy(educationLevelBottomSheetState = educationLevelBottomSheetState.copy(isToShowBottomSheet = isVisible))
            BottomSheetIds.EMPLOYMENT_STATUS ->
                copy(employmentStatusBottomSheetState = employmentStatusBottomSheetState.copy(isToShowBottomSheet = isVisible))
        }
    }

    /** The option confirmed in the sheet of [id] becomes its answer and the sheet closes. */
    fun onBottomSheetSelectedItem(id: BottomSheetIds, option: EnrollmentOptionItem) = updateInfo {
        when (id) {
            BottomSheetIds.GENDER ->
                copy(genderBottomSheetState = genderBottomSheetState.copy(isToShowBottomSheet = false, selectedValue = option))
            BottomSheetIds.RACE ->
                copy(raceBottomSheetState = raceBottomSheetState.copy(isToShowBottomSheet = false, selectedValue = option))
            BottomSheetIds.EDUCATION -> copy(
                educationLevelBottomSheetState = educationLevelBottomSheetState.copy(isToShowBottomSheet = false, selectedValue = option)
            )
            BottomSheetIds.EMPLOYMENT_STATUS -> copy(
                employmentStatusBottomSheetState = employmentStatusBottomSheetState.copy(isToShowBottomSheet = false, selectedValue = option)
            )
        }
    }

    /** Opens or closes the height or weight wheel. */
    fun onClickableFormTextFieldClick(id: SelectorWheelBottomSheetIds, isVisible: Boolean) = updateInfo {
        when (id) {
            SelectorWheelBottomSheetIds.HEIGHT -> copy(heightBottomSheetState = heightBottomSheetState.copy(isToShowBottomSheet = isVisible))
            SelectorWheelBottomSheetIds.WEIGHT -> copy(weightBottomSheetState = weightBottomSheetState.copy(isToShowBottomSheet = isVisible))
        }
    }

    /** The wheel's values (its two numbers and the unit) become the height or weight and the wheel closes. */
    fun onSelectorWheelBottomSheetPreselectedValuesChange(id: SelectorWheelBottomSheetIds, values: List<String>) = updateInfo {
        val picked = { sheet: app.selectorwheel.SelectorWheelBottomSheetState ->
            sheet.copy(
                isToShowBottomSheet = false,
                selectedValues = values,
                defaultThirdSelectedValue = values[2],
                formattedSelectedValue = if (id == SelectorWheelBottomSheetIds.HEIGHT) formatMeasurement(values) else formatPair(values),
            )
        }
        when (id) {
            SelectorWheelBottomSheetIds.HEIGHT -> copy(heightBottomSheetState = picked(heightBottomSheetState))
            SelectorWheelBottomSheetIds.WEIGHT -> copy(weightBottomSheetState = picked(weightBottomSheetState))
        }
    }

    fun onSelectedAnswer(id: DemographicsQuestionsIds, answer: Answer) = updateInfo {
        when (id) {
            DemographicsQuestionsIds.VAGINAL_ANATOMY -> copy(zalmeZaQuestion = zalmeZaQuestion?.withSelectedAnswer(answer))
            DemographicsQuestionsIds.PREGNANCY -> copy(pregnancyQuestion = pregnancyQuestion?.withSelectedAnswer(answer))
            DemographicsQuestionsIds.RESTRICTIONS -> copy(restrictionsQuestion = restrictionsQuestion?.withSelectedAnswer(answer))
            DemographicsQuestionsIds.COMPLICATIONS -> copy(complicationsQuestion = complicationsQuestion?.withSelectedAnswer(answer))
            DemographicsQuestionsIds.PRONOUN -> copy(pronounQuestion = pronounQuestion?.withSelectedAnswer(answer))
            DemographicsQuestionsIds.WORK_RELATED_INJURY ->
                copy(workRelatedInjuryQuestion = workRelatedInjuryQuestion?.withSelectedAnswer(answer))
            DemographicsQuestionsIds.WORK_COMPENSATION ->
                copy(workCompensationQuestion = workCompensationQuestion?.withSelectedAnswer(answer))
            DemographicsQuestionsIds.IRB_CONSENT, DemographicsQuestionsIds.WHEEL_CONSENT -> this
        }
    }

    fun onSelectedCheckItem(id: DemographicsQuestionsIds, item: CheckBoxItem) = updateInfo {
        when (id) {
            DemographicsQuestionsIds.IRB_CONSENT -> copy(irbConsentCheckBoxItem = item)
            DemographicsQuestionsIds.WHEEL_CONSENT -> copy(wheelConsentCheckBoxItem = item)
            else -> this
        }
    }

    fun onWeeksPregnantChanged(weeks: String) = updateInfo { copy(weeksPregnant = weeks.toIntOrNull()) }

    fun onRestrictionsChanged(details: String) = updateInfo { copy(restrictionsDetails = details) }

    fun onComplicationsChanged(details: String) = updateInfo { copy(complicationsDetails = details) }

    fun onCurrentJobChanged(job: String) = updateInfo { copy(currentJob = job) }

    /**
     * Continue: with every asked question answered the answers go to the server, which opens the next step;
     * otherwise the step stays, its unanswered questions marked.
     */
    fun onNextButtonClick() {
        val info = state.value.demographicsInfo ?: return
        val validations = validationsOf(info)
        updateState { copy(validations = validations) }
        if (validations.all { it.second }) {
            viewModelScope.launch { submitStep() }
        }
    }

    private fun updateInfo(block: DemographicsInfoUi.() -> DemographicsInfoUi) {
        val info = state.value.demographicsInfo ?: return
        updateState { copy(demographicsInfo = info.block()) }
        refreshQuestions()
    }

    /** Whether each question the step asks is answered. */
    private fun validationsOf(info: DemographicsInfoUi): List<Pair<StepQuestionType, Boolean>> {
        val questions = eligibility
        return listOfNotNull(
            (StepQuestionType.GENDER to (info.genderBottomSheetState.selectedValue != null))
                .takeIf { questions?.genderEnabled.orFalse() },
            (StepQuestionType.RACE to (info.raceBottomSheetState.selectedValue != null))
                .takeIf { questions?.raceEnabled.orFalse() },
            (StepQuestionType.EDUCATION to (info.educationLevelBottomSheetState.selectedValue != null))
                .takeIf { questions?.educationEnabled.orFalse() },
            (StepQuestionType.EMPLOYMENT_STATUS to (info.employmentStatusBottomSheetState.selectedValue != null))
                .takeIf { questions?.employmentStatusEnabled.orFalse() },
            (StepQuestionType.HEIGHT to !info.heightBottomSheetState.selectedValues.isNullOrEmpty())
                .takeIf { questions?.heightEnabled.orFalse() },
            (StepQuestionType.WEIGHT to !info.weightBottomSheetState.selectedValues.isNullOrEmpty())
                .takeIf { questions?.weightEnabled.orFalse() },
        )
    }

    /**
     * Which follow-up questions the answers open, by the step's rules above, and whether each asked question
     * is answered (a required one left empty keeps the step).
     */
    private fun refreshQuestions() {
        val info = state.value.demographicsInfo ?: return
        val pregnancy = info.pregnancyQuestion?.selectedAnswer?.key
        val employment = info.employmentStatusBottomSheetState.selectedValue?.key
        updateState {
            copy(
                isToShowPregnancyQuestion = isBirthDetailVisible(info.genderBottomSheetState.selectedValue?.key),
                isToShowWeeksPregnantQuestion = isPregnancyDetailVisible(pregnancy),
                isToShowRestrictionsQuestion = isRestrictionsQuestionVisible(pregnancy, info.weeksPregnant),
                isToShowRestrictionsDetails = info.restrictionsQuestion?.selectedAnswer?.isSelectedYes.orFalse(),
                isToShowComplicationsQuestion = isComplicationsQuestionVisible(pregnancy, info.weeksPregnant),
                isToShowComplicationsDetails = info.complicationsQuestion?.selectedAnswer?.isSelectedYes.orFalse(),
                isToShowCurrentJobQuestion = eligibility?.currentJobEnabled.orFalse() && isWorkScheduleRequired(employment),
                isJobLevelEnabled = eligibility?.currentJobEnabled.orFalse() && isWorkScheduleRequired(employment),
                // Marked only once Continue was pressed.
                validations = validations?.let { validationsOf(info) },
            )
        }
    }

    /**
     * A fresh default state on every read.
     */
    override val uiState: DemographicsUiState
        get() = DemographicsUiState()
}
