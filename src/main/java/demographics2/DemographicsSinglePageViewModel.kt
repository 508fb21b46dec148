/*
 * Builds a single-screen demographics questionnaire for an enrollment step and submits the
 * answers. requestStep fetches the step's configuration and saved answers and turns them into an
 * ordered list of Pages with saved values prefilled: consent intro, gender, pregnancy pages,
 * pronouns, race, education, employment, job title, work injury, workers' compensation, and weight
 * and height. It wraps these pages in a FormController. submitStep reads the answers back by page
 * and question ids, packs them into EnrollmentDemographicsRequestBodyData, submits it and branches
 * on the result type. The id literals used to build pages must match those used to read them, and
 * requestStep must run first so that currentStepIndex holds the version sent on submit.
 */
package demographics2

import app.lanlelix.usecase.GetMinoLiaUseCase
import app.lanlelix.usecase.SubmitMinoLiaPagesUseCase
import app.lanlelix.usecase.SubmitMinoLiaUseCase
import app.common.AppUtils
import app.enrollment.demographics.GetEnrollmentDemographicsInfoUseCase
import app.enrollment.demographics.SubmitEnrollmentDemographicsInfoUseCase
import app.enrollment6.EnrollmentNavigation
import app.measure.formatHeight
import app.measure.formatWeight
import app.measure.heightUnitSystem
import app.measure.weightUnitSystem
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.NetworkUnavailableResult
import app.result.Result2
import app.clinical.form.FormAnswer
import app.clinical.form.FormCondition
import app.clinical.form.FormItem
import app.clinical.form.Page
import app.clinical.form.PageFilter
import app.clinical.form.Question
import app.clinical.form.SelectorWheelAnswerValue
import formfields.FormValueLookup
import app.ui.state2.MutableState2
import enrollment.demographics.EnrollmentDemographicsRequestBodyData
import enrollment.step.EnrollmentEvent
import enrollment.response.NavigationResponse
import enrollment.model.ErrorNoInternetResult
import quadenex.BaseFormViewModel
import app.form.state.FormController
import selectorwheel.SelectorWheelOptionsValue
import app.interop.view.toNavigationOrNull
import com.talratix.guarda.clinical.form.logic.ConditionType
import com.talratix.guarda.domain.form.SelectorWheelValues
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import kotlinx.coroutines.launch

/**
 * The three MinoLia use cases and the preferences go to the base form class; only the demographics
 * use cases and the preferences are used directly here.
 */
class DemographicsSinglePageViewModel(
    private val formRepository: GetEnrollmentDemographicsInfoUseCase,
    private val enrollmentSubmitter: SubmitEnrollmentDemographicsInfoUseCase,
    private val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle,
    getMinoLiaUseCase: GetMinoLiaUseCase,
    submitPagesUseCase: SubmitMinoLiaPagesUseCase,
    submitFormUseCase: SubmitMinoLiaUseCase
) : BaseFormViewModel(
    getMinoLiaUseCase,
    submitFormUseCase,
    submitPagesUseCase,
    appSharedPreferences
) {
    /**
     * Local UI state that setSubmitting updates, kept apart from the base class's stateHolder,
     * which carries the loading, submitting and toast flags.
     */
    private val mutableUiState by lazy {
        MutableState2(DemographicsUiState(true))
    }

    /**
     * Exposes the same MutableState2 instance, so callers can also write to it.
     */
    val uiState: MutableState2<DemographicsUiState> = mutableUiState

    /**
     * Decoded from the navigation route in the SavedStateHandle; its flow and step identify the
     * request and are sent again on submit.
     */
    override var stepArgs: EnrollmentEvent =
        savedStateHandle.toRoute<EnrollmentEvent.DemographicsSinglePage>()

    /**
     * Going back clears the submitting flag and, through setSubmitting, hides the dialog.
     */
    override fun onPreviousStep() {
        setSubmitting(false)
    }

    /**
     * Loads the step and rebuilds the form, then clears the loading flag whatever the result type
     * was.
     */
    override suspend fun requestStep() {
        // Clears any earlier scroll-to-error request so that only a failure of this load sets it
        // again.
        stateHolder.value = stateHolder.value.copy(isLoading = true, isToScrollToError = false)

        // The result is checked against several types below, each with its own independent if, not
        // an else-if chain.
        val formResult = formRepository(stepArgs.flow, stepArgs.step)
        if (formResult is Result2.Success) {
            val apiData = formResult.data

            // Progress and version both come from the same response; the version is kept in
            // currentStepIndex so submitStep can send it back.
            onProgressUpdate(apiData.progress)

            currentStepIndex = apiData.version

            // The pregnancy follow-up pages are allowed only for these two step names; any other
            // step passes false to buildIfEnabled.
            val showPregnancyDetails = listOf(
                "demographics_with_pregnancy_details",
                "demographics_with_pregnancy_details_and_consents"
            ).contains(stepArgs.step)

            val yesNoOptions = DemographicsPages.yesNoQuestionOptions
            val pregnancyConfig = apiData.pregnancyStatus
            // Saved answers may be null on a first visit, and every prefill below then resolves to
            // no answer.
            val savedData = apiData.data

            // Each buildPage call takes a page id, a question id, a title key, the option config
            // from the response and the prefilled answer, in that order.
            val genderPage = DemographicsPages.buildPage(
                "pgender",
                "qgender",
                "move_question_gender_identity",
                apiData.gender,
                DemographicsPages.answerFromString(savedData?.selectedGenderKey)
            )

            // The only base page carrying a condition, pregnancyCondition, wrapped in an outer and
            // inner list like the other conditions in this method.
            val pregnantPage = DemographicsPages.buildPage(
                "ppregnant",
                "qpregnant",
                "move_question_pregnant",
                apiData.pregnancyStatus,
                DemographicsPages.answerFromString(savedData?.hasZalmeZa),
                listOf(listOf(DemographicConditions.pregnancyCondition))
            )

            // The five pregnancy follow-ups share the same flag and config, and each is built
            // lazily inside its lambda; a null result is dropped later by listOfNotNull.
            val restrictionPage = DemographicConditions.buildIfEnabled(
                showPregnancyDetails, pregnancyConfig
            ) { DemographicsPages.pregnancyRestrictionPage(apiData) }

            val explainPage = DemographicConditions.buildIfEnabled(
                showPregnancyDetails, pregnancyConfig
            ) { DemographicsPages.pregnancyRestrictionDetailsPage(apiData) }

            val highRiskPage = DemographicConditions.buildIfEnabled(
                showPregnancyDetails, pregnancyConfig
            ) { DemographicsPages.pregnancyHighRiskPage(apiData) }

            val highRiskExplainPage = DemographicConditions.buildIfEnabled(
                showPregnancyDetails, pregnancyConfig
            ) { DemographicsPages.pregnancyHighRiskDetailsPage(apiData) }

            val weeksPregnantPage = DemographicConditions.buildIfEnabled(
                showPregnancyDetails, pregnancyConfig
            ) { DemographicsPages.weeksPregnantPage(apiData) }

            // The saved job title becomes a free-text answer; with no saved job the question
            // starts empty.
            val currentJobAnswer = savedData?.currentJob?.let {
                FormAnswer.FreeTextAnswer(it)
            }

            val pronounPage = DemographicsPages.buildPage(
                "ppronouns",
                "qpronouns",
                "move_enrollment_demographics_question_2",
                apiData.pronouns,
                DemographicsPages.answerFromString(savedData?.selectedPronounKey)
            )

            val racePage = DemographicsPages.buildPage(
                "prace",
                "qrace",
                "move_question_race_ethnicity",
                apiData.race,
                DemographicsPages.answerFromString(savedData?.selectedRaceKey)
            )

            val educationPage = DemographicsPages.buildPage(
                "peducation",
                "qeducation",
                "move_question_level_of_education",
                apiData.educationLevel,
                DemographicsPages.answerFromString(savedData?.selectedEducationKey)
            )

            val employmentStatusPage = DemographicsPages.buildPage(
                "pemployment",
                "qemployment",
                "move_question_employment_status",
                apiData.employmentStatus,
                DemographicsPages.answerFromString(savedData?.selectedEmploymentStatusKey)
            )

            // Prefills the weight only when a saved weight exists and formatWeight returns a value
            // for the response's unit label. The answer keeps that unit so the wheel opens on it.
            val weight = savedData?.weight?.let { weightValue ->
                val weightUnit = apiData.weightUnit
                formatWeight(weightUnit?.label, weightValue)
                    ?.let { FormAnswer.SelectorWheelAnswer(SelectorWheelAnswerValue(it, weightUnit)) }
            }

            // Offers kilograms and pounds; the weight and height questions share one page, whose
            // id pweightnheight submitStep reads from.
            val weightQuestion = Question(
                uniqueId = "qweight",
                changeBackgroundLabel = "move_enrollment_demographics_height_weight_question",
                formItem = FormItem.SelectorWheel(
                    SelectorWheelOptionsValue(
                        2131964645, 2, "move_enrollment_demographics_weight_label",
                        listOf(
                            SelectorWheelValues.KG,
                            SelectorWheelValues.LBS
                        )
                    )
                ),
                answer = weight
            )

            // Same prefill path as weight, using formatHeight and the response's height unit.
            val height = savedData?.height?.let { heightValue ->
                val heightUnit = apiData.heightUnit
                formatHeight(heightUnit?.label, heightValue)?.let {
                    FormAnswer.SelectorWheelAnswer(SelectorWheelAnswerValue(it, heightUnit))
                }
            }

            val heightQuestion = Question(
                uniqueId = "qheight",
                formItem = FormItem.SelectorWheel(
                    SelectorWheelOptionsValue(
                        2131964594,
                        2, "move_enrollment_demographics_height_label",
                        listOf(
                            SelectorWheelValues.CM,
                            SelectorWheelValues.FT
                        )
                    )
                ),
                answer = height
            )

            val weightHeightPage =
                Page(
                    uniqueId = "pweightnheight",
                    title = "move_enrollment_demographics_height_weight_question",
                    questions = listOf(weightQuestion, heightQuestion)
                )

            // The workers' compensation page exists only when the response carries its config, and
            // the config title overrides the default title key.
            val workersCompensationConfig = apiData.workersCompensation
            val workersCompensationPage =
                workersCompensationConfig?.let { wcConfig ->
                    val pageTitle = wcConfig.title ?: "move_question_open_work_compensation"
                    DemographicsPages.buildPage(
                        "pworkcompensation",
                        "qworkcompensation",
                        pageTitle,
                        wcConfig,
                        DemographicsPages.answerFromBoolean(savedData?.hasWorkersCompensation),
                        conditions = listOf(
                            listOf(
                                FormCondition(ConditionType.ANSWER, "pworkinjury_qworkinjury", "yes")
                            )
                        )
                    )
                }

            // Built like the workers' compensation page but with no condition; a missing config
            // leaves both pages out of the flow.
            val workInjuryConfig = apiData.workInjury
            val workInjuryPage =
                workInjuryConfig?.let { wInjury ->
                    val pageTitle = wInjury.title ?: "move_question_work_related_injury"
                    DemographicsPages.buildPage(
                        "pworkinjury",
                        "qworkinjury",
                        pageTitle,
                        wInjury,
                        DemographicsPages.answerFromBoolean(savedData?.hadWorkInjury)
                    )
                }

            // A single inner list holds all five employment keys as conditions on the job-title
            // question; the keys must match the option keys from employmentStatus.
            val jobTitleQuestion = listOf(
                Question(
                    uniqueId = "qjobtitle",
                    changeBackgroundLabel = "move_question_current_job",
                    formItem = FormItem.SmallFreeText(hintStringResources = 2131964744),
                    answer = currentJobAnswer,
                    conditions = listOf(
                        listOf(
                            FormCondition(ConditionType.ANSWER, "pemployment_qemployment", "seeking_opportunities"),
                            FormCondition(ConditionType.ANSWER, "pemployment_qemployment", "not_employed"),
                            FormCondition(ConditionType.ANSWER, "pemployment_qemployment", "retired"),
                            FormCondition(ConditionType.ANSWER, "pemployment_qemployment", "student"),
                            FormCondition(ConditionType.ANSWER, "pemployment_qemployment", "prefer_not_answer")
                        )
                    )
                )
            )

            // Built with a plain Page rather than buildPage, because its only question is free
            // text with its own conditions.
            val jobTitlePage = Page(
                uniqueId = "pjobtitle", title = "move_question_current_job",
                questions = jobTitleQuestion
            )

            val wheelConsent = apiData.wheelConsent
            val irbConsent = apiData.irbConsent
            // Collects the ids of the consents saved as accepted. For example, IRB accepted and
            // wheel not accepted gives [irbId]; no saved data, no accepted consent or a null
            // consent config gives no prefill.
            val preSelectedAnswers = savedData?.let {
                listOfNotNull(
                    if (it.irbConsentAccepted == true) irbConsent?.id else null,
                    if (it.wheelConsentAccepted == true) wheelConsent?.id else null
                ).takeIf { it.isNotEmpty() }?.let { FormAnswer.MultipleChoiceAnswer(value = it) }
            }

            // Lists only the consents present in the response, IRB first, so the intro page can
            // show zero, one or two consents.
            val consents = listOfNotNull(
                irbConsent,
                wheelConsent
            )
            val breakWithConsents = FormItem.BreakWithConsents(consents)

            val data = listOf(
                Question(
                    uniqueId = "qdemographicsintrowithconsentsenrollment",
                    formItem = breakWithConsents,
                    answer = preSelectedAnswers
                )
            )
            // A page with no title whose single question holds the consents; submitStep finds it
            // again by these two ids.
            val demographicsIntroWithConsents = Page(
                uniqueId = "pdemographicsintrowithconsentsenrollment", title = null, questions = data
            )

            // Sets the order the pages appear in. Null pages are removed here, so steps without
            // pregnancy details or work configs get a shorter flow.
            val pages = listOfNotNull(
                demographicsIntroWithConsents,
                genderPage,
                pregnantPage,
                restrictionPage,
                explainPage,
                highRiskPage,
                highRiskExplainPage,
                weeksPregnantPage,
                pronounPage,
                racePage,
                educationPage,
                employmentStatusPage,
                jobTitlePage,
                workInjuryPage,
                workersCompensationPage,
                weightHeightPage
            )

            val filteredPageList = PageFilter(
                formId = 0,
                flow = pages,
                record = false
            )

            // Publishing a new controller replaces any form state from an earlier load.
            formSessionState.value = FormController(filteredPageList, false)
        }

        // The server can redirect instead of sending a form; a null or unparseable navigation is
        // passed on as null.
        if (formResult is NavigationResponse) {
            navigateTo(formResult.navigation?.toNavigationOrNull())
        }

        if (formResult is ErrorNoInternetResult) {
            showNoInternet(backButtonConfig)
        }

        // On an error, only the scroll flag is set, and the previous form session stays in place.
        if (formResult is Result2.ErrorResult) {
            stateHolder.value = stateHolder.value.copy(isToScrollToError = true)
        }

        stateHolder.value = stateHolder.value.copy(isLoading = false)
    }

    /**
     * Collects every answer from the current form pages, submits them with the version loaded by
     * requestStep, and reacts to the result.
     */
    override suspend fun submitStep() {

        // Hides any earlier toast and marks submitting before the network call.
        stateHolder.value =
            stateHolder.value.copy(isSubmitting = true, isToShowToast = false)

        val currentStep = this.currentStepIndex
        val flow = stepArgs.flow
        val step = stepArgs.step

        val formState = formController()?.form
        // With no controller or form, the list is empty, so every lookup below yields null (or ""
        // for job title).
        val currentPages = formState?.pages(true)
            ?: emptyList()

        val heightWeightAnswer = FormValueLookup.answer(
            "pweightnheight", "qweight", currentPages
        )
        // Converts the chosen wheel value into the unit's value and maps the unit label to a
        // measurement system. Any answer that is not a selector-wheel answer yields a null value
        // and a null system.
        val (weightValue, weightSystem) =
            (heightWeightAnswer as? FormAnswer.SelectorWheelAnswer)?.let { weightAnswer ->
                val unit = weightAnswer.selection.unit
                // With no unit on the selection, the value stays null even when something was
                // picked.
                val value = unit?.let { it.toUnitValue(weightAnswer.selection.value) }
                val system = weightAnswer.selection.unit?.label?.let(::weightUnitSystem)
                AppUtils.unboxInt(value) to system
            } ?: (null to null)

        // Reads the height from the same page as the weight but with the height question id, and
        // converts it the same way.
        val heightAnswer = FormValueLookup.answer(
            "pweightnheight", "qheight", currentPages
        )
        val (heightValue, heightSystem) =
            (heightAnswer as? FormAnswer.SelectorWheelAnswer)?.let { heightWeightAnswer ->
                val unit = heightWeightAnswer.selection.unit
                val value = unit?.let { it.toUnitValue(heightWeightAnswer.selection.value) }
                val system = heightWeightAnswer.selection.unit?.label?.let(::heightUnitSystem)
                AppUtils.unboxInt(value) to system
            } ?: (null to null)

        // Choice answers are cast to String?, so a page missing from the flow, such as a pregnancy
        // page on steps without details, simply yields null.
        val gender = FormValueLookup.answerValue(
            "pgender", "qgender", currentPages
        ) as String?

        val pronouns = FormValueLookup.answerValue(
            "ppronouns", "qpronouns", currentPages
        ) as String?

        val race = FormValueLookup.answerValue(
            "prace", "qrace", currentPages
        ) as String?

        val educationLevel = FormValueLookup.answerValue(
            "peducation", "qeducation", currentPages
        ) as String?

        val jobTitle = FormValueLookup.answerValue(
            "pjobtitle", "qjobtitle", currentPages
        ) as String? ?: ""

        val employmentStatus = FormValueLookup.answerValue(
            "pemployment", "qemployment", currentPages
        ) as String?

        val pregnancyState = FormValueLookup.answerValue(
            "ppregnant", "qpregnant", currentPages
        ) as String?

        val restrictWorkDuties = FormValueLookup.booleanAnswer(
            "ppregnantrestriction", "qpregnantrestriction", currentPages
        )

        val restrictWorkDetails = FormValueLookup.answerValue(
            "ppregnantrestrictiondetails", "qpregnantrestrictiondetails", currentPages
        ) as String?

        val highRisk = FormValueLookup.booleanAnswer(
            "ppregnanthighrisk", "qpregnanthighrisk", currentPages
        )

        val highRiskDetails = FormValueLookup.answerValue(
            "ppregnanthighriskdetails", "qpregnanthighriskdetails", currentPages
        ) as String?

        val weeksPregnant = (FormValueLookup.answerValue(
            "pweekspregnant", "qweekspregnant", currentPages
        ) as String?)?.toIntOrNull()

        val hasWorkersCompensation = FormValueLookup.booleanAnswer(
            "pworkcompensation", "qworkcompensation", currentPages
        )

        val hasWorkInjury = FormValueLookup.booleanAnswer(
            "pworkinjury", "qworkinjury", currentPages
        )

        // Returns the ids ticked on the consent intro question, or an empty list when it has no
        // multiple-choice answer.
        val links = (FormValueLookup.answer(
            "pdemographicsintrowithconsentsenrollment",
            "qdemographicsintrowithconsentsenrollment",
            currentPages
        ) as? FormAnswer.MultipleChoiceAnswer)?.value.orEmpty()

        // Keyed by consent or link id; the value is null when a link's accepted flag is null.
        val consentTitlesMap = mutableMapOf<String, Boolean?>()

        // Every shown consent starts as declined; the selected ones are marked accepted below.
        (currentPages.firstOrNull { it.uniqueId == "pdemographicsintrowithconsentsenrollment" }?.questions?.firstOrNull { it.uniqueId == "qdemographicsintrowithconsentsenrollment" }?.formItem as? FormItem.BreakWithConsents)?.let { breakWithConsents ->
            breakWithConsents.consents.forEach { consent ->
                consentTitlesMap[consent.id] = false
                // A link keeps its own accepted flag unless its id is among the ticked ids below.
                consent.links.forEach { link ->
                    consentTitlesMap[link.id] = link.accepted
                }
            }
        }

        // Runs after the defaults, so a ticked id always ends up true, overriding both false and a
        // link's own flag.
        links.forEach { id ->
            consentTitlesMap[id] = true
        }

        // Height and weight go in as the converted integers with their unit systems. The consents
        // field is null instead of an empty map when no consent was shown or ticked.
        val enrollmentDemographicsRequestBody = EnrollmentDemographicsRequestBodyData(
            gender = gender,
            enrollmentId = null,
            race = race,
            educationLevel = educationLevel,
            employmentStatus = employmentStatus,
            jobTitle = jobTitle,
            pronouns = pronouns,
            hadWorkInjury = hasWorkInjury,
            hasWorkersCompensation = hasWorkersCompensation,
            pregnancyStatus = pregnancyState,
            weeksPregnant = weeksPregnant,
            restrictedWorkDuties = restrictWorkDuties,
            restrictedWorkDuritesExplanation = restrictWorkDetails,
            potentialHighRiskPregnancy = highRisk,
            potentialHighRiskPregnancyExplanation = highRiskDetails,
            heightSystem = heightSystem,
            height = heightValue,
            weightSystem = weightSystem,
            weightLbs = weightValue,
            consents = consentTitlesMap.takeIf(Map<String, Boolean?>::isNotEmpty)
        )

        // The step's flow and step, together with the version from requestStep, identify what is
        // being submitted.
        val enrollmentSubmitResult = enrollmentSubmitter(
            currentStep, flow, step, enrollmentDemographicsRequestBody
        )
        if (enrollmentSubmitResult is Result2.Success) {
            val enrollmentNavigation = enrollmentSubmitResult.data
            // A toast is chosen only when the navigation says readyToOnboard. Otherwise it is null
            // and isToShowToast is false.
            val toast = enrollmentNavigation.takeIf(EnrollmentNavigation::readyToOnboard)?.let { EnrollmentToast.YOU_ARE_ENROLLED }

            stateHolder.value = stateHolder.value.copy(
                isSubmitting = false,
                isToShowToast = enrollmentNavigation.readyToOnboard,
                activeToast = toast
            )
            // Navigation happens after the state update, so the toast flags are set before the
            // screen changes.
            navigateTo(enrollmentNavigation.nextStep)
        }

        // A redirect clears the submitting and toast state and then navigates; a null navigation
        // is passed through as it is.
        if (enrollmentSubmitResult is NavigationResponse) {
            val nextStep = enrollmentSubmitResult.navigation?.toNavigationOrNull()
            stateHolder.value = stateHolder.value.copy(
                isSubmitting = false,
                isToShowToast = false,
                activeToast = null
            )
            navigateTo(nextStep)
        }

        // The no-internet and network-unavailable branches leave the submitting and toast flags as
        // they were.
        if (enrollmentSubmitResult is ErrorNoInternetResult) {
            showNoInternet(backButtonConfig)
        }

        if (enrollmentSubmitResult is NetworkUnavailableResult) {
            onRetryButtonClick(appSharedPreferences)
        }

        // A failed submit ends submitting and shows the generic error toast, and the user stays on
        // the form.
        if (enrollmentSubmitResult is Result2.ErrorResult) {
            stateHolder.value = stateHolder.value.copy(
                isSubmitting = false,
                isToShowToast = true,
                activeToast = EnrollmentToast.GENERIC_ERROR
            )
        }
    }

    override fun isEnrollmentForm() = false

    /**
     * Workers' compensation answered "yes" stops automatic submission: it only sets submitting,
     * which also shows the dialog. Any other answer, or none, submits right away.
     */
    override fun onFormCompleted() {
        val formState = formStateFlow.value
        val pages = formState.pages
        // Compared with the raw key "yes", not through booleanAnswer as in submitStep.
        val selectedKey =
            FormValueLookup.answerValue("pworkcompensation", "qworkcompensation", pages)
        if (selectedKey == "yes") {
            setSubmitting(true)
            return
        }

        // submitStep is suspending, so it runs in viewModelScope and is cancelled if the ViewModel
        // is cleared.
        viewModelScope.launch {
            submitStep()
        }
    }

    /**
     * Same "yes" check as in onFormCompleted, but any other answer resets the session instead of
     * submitting.
     */
    override fun onPageCompleted() {
        val answer = formStateFlow.value
        val pages = answer.pages
        val selectedKey = FormValueLookup.answerValue("pworkcompensation", "qworkcompensation", pages)
        if (selectedKey == "yes") {
            setSubmitting(true)
        } else {
            resetSession()
        }
    }

    /**
     * Sets both the local uiState flag and isDialogShown to the same value, so the dialog shows
     * exactly while submitting is true.
     */
    fun setSubmitting(submitting: Boolean) {
        // Copies the current uiState value, so the other fields of the UI state stay as they were.
        mutableUiState.value =
            uiState.value.copy(isSubmitting = submitting)
        isDialogShown = submitting
    }
}
