/*
 * Builds and submits the demographics step of enrollment as one multi-page form. requestStep loads
 * the step from the repository, turns each returned question and saved answer into a Page, and
 * publishes them in a fixed order as FormData through _pages. submitStep reads the answers back
 * from the form state using the same page and question ids, converts measurements and consents,
 * and sends one DemographicsPayload through the submit use case. enrollmentVersion is set while
 * loading and sent back on submit. onNext and onNextClicked first stop at a work compensation
 * prompt when that question is answered yes.
 */
package com.talratix.guarda.enrollment.ui.step.demographicssinglepage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.talratix.guarda.R
import com.talratix.guarda.clinical.form.logic.ConditionType
import com.talratix.guarda.domain.form.SelectorWheelValues
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast

import demographicsform.DemographicsPages
import demographicsform.PregnancyPages
import demographicsform.WorkCompensationState

import errormapping.toErrorDetails

import form.Answer
import form.Condition
import form.Form
import form.InputType
import form.Page
import form.Question
import form.UnitValue

import formanswers.answerBoolean
import formanswers.answerValue
import formanswers.findAnswer

import formstate.FormData

import kotlinx.coroutines.launch

import labels.LocalizedLabel

import network.ApiResult
import network.NetworkError

import numbers.toValidValue

import payload.DemographicsPayload

import app.preferences2.MemberPreferences as AppSharedPreferences

import services.EnrollmentAnalytics
import services.EnrollmentResources
import services.RemoteFeatureToggle

import session.EnrollmentSession

import steperrors.StepCompleted
import steperrors.StepError

import steps.BaseStepViewModel

import units.formatHeight
import units.formatWeight
import units.heightUnitCode
import units.weightUnitCode

import usecases.DemographicsRepository
import usecases.SubmitDemographicsUseCase

/**
 * Step view model that passes analytics, resources, the feature toggle and preferences to
 * BaseStepViewModel. It keeps the repository and submit use case for its own load and submit, and
 * keeps the preferences so that network errors can be handled on submit.
 */
class DemographicsSinglePageViewModel(
    private val repository: DemographicsRepository,
    private val submitUseCase: SubmitDemographicsUseCase,
    private val appSharedPreferences: AppSharedPreferences,
    private val savedStateHandle: SavedStateHandle,
    analytics: EnrollmentAnalytics,
    remoteFeatureToggle: RemoteFeatureToggle,
    resources: EnrollmentResources
) : BaseStepViewModel(
    analytics,
    resources,
    remoteFeatureToggle,
    appSharedPreferences
) {
    /**
     * The route identifies this step in enrollment navigation. It is overridden from the base
     * class so that shared step handling can tell which step this is.
     */
    override var route: String = EnrollmentStepRoutes.DEMOGRAPHICS.route

    /**
     * Holds whether the work compensation prompt is currently pressed or shown. It starts
     * unpressed and is created on first access.
     */
    private val _workCompensationState: MutableState<WorkCompensationState> by lazy {
        mutableStateOf(WorkCompensationState(isPressed = false))
    }

    /**
     * Exposes the same MutableState object, so the UI sees every change made by
     * setWorkCompensation.
     */
    val workCompensationState = _workCompensationState

    /**
     * Loads the step and rebuilds the whole form from the server's questions and any saved
     * answers. The loading flag is set first and cleared at the end, whatever result comes back.
     */
    override suspend fun requestStep() {
        updateUiState(uiState.value.copy(isLoading = true))

        val result = repository.getDemographics(
            EnrollmentSession.enrollmentId(),
            EnrollmentSession.programCode()
        )
        // The result checks are independent ifs, so exactly one branch runs for each result type.
        // An unmatched type just falls through to clearing the loading flag.
        if (result is ApiResult.Success) {
            val step = result.data
            setStepNumber(step.stepNumber)
            // Stored so that submitStep can send back the version it loaded.
            enrollmentVersion = step.version

            // True only when the program code exactly matches one of these two codes. This flag
            // controls whether the pregnancy detail pages are built.
            val withPregnancyDetailsAndConsents = listOf(
                "demographics_with_pregnancy_details",
                "demographics_with_pregnancy_details_and_consents",
            ).contains(EnrollmentSession.programCode())

            val answers = step.answers
            // Page ids and question ids set here are the same keys that submitStep reads back.
            // Renaming one on only one side would silently submit a null value.
            val genderPage = DemographicsPages.questionPage(
                "pgender",
                "qgender",
                "move_question_gender_identity",
                step.gender,
                DemographicsPages.optionAnswer(answers?.gender)
            )
            // Unlike the other question pages, this page carries a question condition from
            // PregnancyPages. That condition decides when the pregnancy question takes part in the
            // form.
            val pregnantPage = DemographicsPages.questionPage(
                "ppregnant",
                "qpregnant",
                "move_question_pregnant",
                step.pregnant,
                DemographicsPages.optionAnswer(answers?.pregnant),
                conditions = listOf(listOf(PregnancyPages.pregnantCondition))
            )
            // Pregnancy follow-up pages, only built when the program asks for pregnancy details
            val pregnancyRestrictionPage = PregnancyPages.detailPage(withPregnancyDetailsAndConsents, step.pregnant) {
                step.answers?.pregnancyRestriction
            }
            val pregnancyRestrictionDetailsPage = PregnancyPages.detailPage(withPregnancyDetailsAndConsents, step.pregnant) {
                step.answers?.pregnancyRestrictionDetails
            }
            val pregnancyHighRiskPage = PregnancyPages.detailPage(withPregnancyDetailsAndConsents, step.pregnant) {
                step.answers?.pregnancyHighRisk
            }
            val pregnancyHighRiskDetailsPage = PregnancyPages.detailPage(withPregnancyDetailsAndConsents, step.pregnant) {
                step.answers?.pregnancyHighRiskDetails
            }
            val weeksPregnantPage = PregnancyPages.detailPage(withPregnancyDetailsAndConsents, step.pregnant) {
                step.answers?.weeksPregnant
            }
            val pronounsPage = DemographicsPages.questionPage(
                "ppronouns",
                "qpronouns",
                "move_enrollment_demographics_question_2",
                step.pronouns,
                DemographicsPages.optionAnswer(answers?.pronouns)
            )
            val racePage = DemographicsPages.questionPage(
                "prace",
                "qrace",
                "move_question_race_ethnicity",
                step.race,
                DemographicsPages.optionAnswer(answers?.race)
            )
            val educationPage = DemographicsPages.questionPage(
                "peducation",
                "qeducation",
                "move_question_level_of_education",
                step.education,
                DemographicsPages.optionAnswer(answers?.education)
            )
            val employmentPage = DemographicsPages.questionPage(
                "pemployment",
                "qemployment",
                "move_question_employment_status",
                step.employment,
                DemographicsPages.optionAnswer(answers?.employment)
            )

            // Weight and height share one page, and each is entered on a selector wheel with its
            // own pair of units. Weight offers KG and LBS, and height offers CM and FT.
            val weightAndHeightPage = Page(
                id = "pweightnheight",
                title = "move_enrollment_demographics_height_weight_question",
                questions = listOf(
                    Question(
                        id = "qweight",
                        title = "move_enrollment_demographics_height_weight_question",
                        inputType = InputType.SelectorWheel(
                            LocalizedLabel(
                                "move_enrollment_demographics_weight_label",
                                R.string.move_enrollment_demographics_weight_question,
                                listOf(
                                    SelectorWheelValues.KG,
                                    SelectorWheelValues.LBS
                                )
                            )
                        ),
                        answer = answers
                            ?.weight?.let {
                                // The saved weight is formatted for the unit returned with the
                                // step. If formatting yields null, the question starts without an
                                // answer instead of failing.
                                val unit = step.weightUnit
                                formatWeight(unit?.label, it)
                                    ?.let { value -> UnitValue(value, unit) }
                                    ?.let { selectedValue -> Answer.Measurement(selectedValue) }
                            }
                    ),
                    Question(
                        id = "qheight",
                        inputType = InputType.SelectorWheel(
                            LocalizedLabel(
                                "move_enrollment_demographics_height_label",
                                R.string.move_enrollment_demographics_height_question,
                                listOf(
                                    SelectorWheelValues.CM,
                                    SelectorWheelValues.FT
                                )
                            )
                        ),
                        answer = answers
                            ?.height?.let {
                                // Follows the same path as weight: the unit comes from
                                // step.heightUnit, and a null formatted value leaves the question
                                // unanswered.
                                val unit = step.heightUnit
                                formatHeight(unit?.label, it)
                                    ?.let { value -> UnitValue(value, unit) }
                                    ?.let { selectedValue -> Answer.Measurement(selectedValue) }
                            }
                    )
                )
            )

            // The page exists only when the step includes a work injury question. If the server
            // sends no title, a fallback title key is used.
            val workInjuryPage = step.workInjury?.let { question ->
                DemographicsPages.questionPage(
                    "pworkinjury",
                    "qworkinjury",
                    question.title ?: "move_question_work_related_injury",
                    question,
                    DemographicsPages.booleanAnswer(answers?.workInjury)
                )
            }
            // Only asked when the injury is work related
            val workCompensationPage = step.workCompensation?.let { question ->
                DemographicsPages.questionPage(
                    "pworkcompensation",
                    "qworkcompensation",
                    question.title ?: "move_question_open_work_compensation",
                    question,
                    DemographicsPages.booleanAnswer(answers?.workCompensation),
                    pageConditions = listOf(
                        listOf(Condition(ConditionType.ANSWER, "pworkinjury_qworkinjury", "yes"))
                    )
                )
            }

            // The job title is hidden for people without a current job
            val jobTitlePage = Page(
                id = "pjobtitle",
                title = "move_question_current_job",
                questions = listOf(
                    Question(
                        id = "qjobtitle",
                        title = "move_question_current_job",
                        inputType = InputType.TextField(false, R.string.move_form_instructions_9),
                        answer = answers?.jobTitle?.let { Answer.Text(it) },
                        isMandatory = false,
                        conditions = listOf(
                            listOf(
                                Condition(ConditionType.ANSWER, "pemployment_qemployment", "seeking_opportunities"),
                                Condition(ConditionType.ANSWER, "pemployment_qemployment", "not_employed"),
                                Condition(ConditionType.ANSWER, "pemployment_qemployment", "retired"),
                                Condition(ConditionType.ANSWER, "pemployment_qemployment", "student"),
                                Condition(ConditionType.ANSWER, "pemployment_qemployment", "prefer_not_answer")
                            )
                        )
                    )
                )
            )

            // Either consent may be null. listOfNotNull then drops it from both the accepted ids
            // and the Consents input.
            val firstConsent = step.firstConsent
            val secondConsent = step.secondConsent
            // Consents already accepted are preselected
            val acceptedConsentIds = listOfNotNull(
                if (answers?.isFirstConsentAccepted == true) firstConsent?.id else null,
                if (answers?.isSecondConsentAccepted == true) secondConsent?.id else null
            )
            // A Selection answer is created only when at least one consent was already accepted.
            // For example, if only the second consent was accepted, the answer is Selection of
            // that one id; with none accepted, the answer is null.
            val consentsAnswer = if (acceptedConsentIds.isEmpty()) null else Answer.Selection(acceptedConsentIds)

            // The order of this list is the order of the pages: consents intro first, then gender
            // and the pregnancy pages, with weight and height last. listOfNotNull drops any page
            // that is null, such as the work injury page when step.workInjury is null.
            _pages.value = FormData(
                Form(
                    0,
                    listOfNotNull(
                        Page(
                            id = "pdemographicsintrowithconsentsenrollment",
                            title = null,
                            questions = listOf(
                                Question(
                                    id = "qdemographicsintrowithconsentsenrollment",
                                    inputType = InputType.Consents(
                                        R.drawable.il_assessment_break,
                                        listOfNotNull(firstConsent, secondConsent)
                                    ),
                                    answer = consentsAnswer
                                )
                            )
                        ),
                        genderPage,
                        pregnantPage,
                        pregnancyRestrictionPage,
                        pregnancyRestrictionDetailsPage,
                        pregnancyHighRiskPage,
                        pregnancyHighRiskDetailsPage,
                        weeksPregnantPage,
                        pronounsPage,
                        racePage,
                        educationPage,
                        employmentPage,
                        jobTitlePage,
                        workInjuryPage,
                        workCompensationPage,
                        weightAndHeightPage
                    ),
                    false
                )
            )
        }
        // A step error is shown with details mapped from the error, and the form is not rebuilt.
        if (result is StepError) {
            showError(result.error?.toErrorDetails())
        }
        // If the step is already completed, the flow moves straight on to the next route.
        if (result is StepCompleted) {
            navigate(nextRoute)
        }
        // Only the snackbar flag is set here; the loading flag is still cleared below.
        if (result is ApiResult.NoInternet) {
            updateUiState(uiState.value.copy(isNoInternetSnackBarVisible = true))
        }

        updateUiState(uiState.value.copy(isLoading = false))
    }

    /**
     * Collects every answer from the current form state by page and question id, and submits them
     * in one call. Buttons stay disabled until a result branch re-enables them.
     */
    override suspend fun submitStep() {
        // Buttons are disabled and any earlier toast is hidden before the request starts, so
        // repeated taps cannot send a second submission.
        updateUiState(uiState.value.copy(isButtonsDisabled = true, isToastVisible = false))

        // This is the version stored by requestStep. It is read together with the session ids so
        // that the submission matches what was loaded.
        val version = enrollmentVersion
        val enrollmentId = EnrollmentSession.enrollmentId()
        val programCode = EnrollmentSession.programCode()
        // Falls back to an empty list when there is no form state or form.
        val pages = formState()?.form?.collectPages(true) ?: emptyList()

        // A Measurement answer gives a value converted by its unit and then passed through
        // toValidValue, together with a unit code taken from the unit's label. Any other answer
        // type gives a null value and a null unit.
        val (weight, weightUnit) = when (val answer = findAnswer("pweightnheight", pages, "qweight")) {
            is Answer.Measurement -> Pair(
                toValidValue(answer.measurement.unit?.toUnitValue(answer.measurement.value)),
                answer.measurement.unit?.label?.let { weightUnitCode(it) }
            )
            else -> Pair(null, null)
        }
        // Follows the same conversion as weight, but uses heightUnitCode for the unit.
        val (height, heightUnit) = when (val answer = findAnswer("pweightnheight", pages, "qheight")) {
            is Answer.Measurement -> Pair(
                toValidValue(answer.measurement.unit?.toUnitValue(answer.measurement.value)),
                answer.measurement.unit?.label?.let { heightUnitCode(it) }
            )
            else -> Pair(null, null)
        }
        // Each cast expects a String or null. A value of any other type would throw a
        // ClassCastException.
        val gender = answerValue("pgender", pages, "qgender") as String?
        val preferredPronouns = answerValue("ppronouns", pages, "qpronouns") as String?
        val race = answerValue("prace", pages, "qrace") as String?
        val education = answerValue("peducation", pages, "qeducation") as String?
        val jobTitle = answerValue("pjobtitle", pages, "qjobtitle") as String? ?: ""
        val employment = answerValue("pemployment", pages, "qemployment") as String?
        val isPregnant = answerValue("ppregnant", pages, "qpregnant") as String?
        val pregnancyRestrictions = answerBoolean("ppregnantrestriction", pages, "qpregnantrestriction")
        val pregnancyRestrictionsDetails =
            answerValue("ppregnantrestrictiondetails", pages, "qpregnantrestrictiondetails") as String?
        val isPregnancyHighRisk = answerBoolean("ppregnanthighrisk", pages, "qpregnanthighrisk")
        val pregnancyHighRiskDetails =
            answerValue("ppregnanthighriskdetails", pages, "qpregnanthighriskdetails") as String?
        val weeksPregnant = (answerValue("pweekspregnant", pages, "qweekspregnant") as String?)?.toIntOrNull()
        val isWorkHavingWorkersCompensation = answerBoolean("pworkcompensation", pages, "qworkcompensation")
        val isWorkRelatedInjury = answerBoolean("pworkinjury", pages, "qworkinjury")
        // Holds the consent ids selected on the intro page. They are merged into the consent map
        // below.
        val consentsAnswer = findAnswer(
            "pdemographicsintrowithconsentsenrollment",
            pages,
            "qdemographicsintrowithconsentsenrollment"
        )

        // Every shown consent starts as not accepted, its items keep their own state
        val consents = LinkedHashMap<String, Boolean?>()
        // Finds the Consents input on the intro page so that every shown consent is reported, not
        // only the selected ones.
        val consentsInput = pages
            .firstOrNull { it.id == "pdemographicsintrowithconsentsenrollment" }
            ?.questions
            ?.firstOrNull { it.id == "qdemographicsintrowithconsentsenrollment" }
            ?.inputType
        // LinkedHashMap keeps insertion order, so entries are sent in the order the consents and
        // their items appear.
        if (consentsInput is InputType.Consents) {
            for (consent in consentsInput.consents) {
                consents[consent.id] = false
                // Each item's value is its own isChecked state, which may be null.
                for (item in consent.items) {
                    consents[item.id] = item.isChecked
                }
            }
        }
        // Selected ids overwrite the default false with true. For example, consent A with item a1
        // checked and consent B, with B selected, gives {A=false, a1=true, B=true}. A selected id
        // with no matching consent is added as true.
        if (consentsAnswer is Answer.Selection) {
            for (selectedConsentId in consentsAnswer.ids) {
                consents[selectedConsentId] = true
            }
        }
        // When no consents were shown or selected, null is sent instead of an empty map.
        val programsConsents = if (consents.isEmpty()) null else consents

        val result = submitUseCase.submit(
            version,
            enrollmentId,
            programCode,
            DemographicsPayload(
                gender,
                race,
                education,
                employment,
                jobTitle,
                preferredPronouns,
                isWorkRelatedInjury,
                isWorkHavingWorkersCompensation,
                isPregnant,
                weeksPregnant,
                pregnancyRestrictions,
                pregnancyRestrictionsDetails,
                isPregnancyHighRisk,
                pregnancyHighRiskDetails,
                heightUnit,
                height,
                weightUnit,
                weight,
                programsConsents
            )
        )
        // On success, buttons are re-enabled and the enrolled toast appears only when isEnrolled
        // is true. Any details from the response are then passed to showError.
        if (result is ApiResult.Success) {
            val isEnrolled = result.data.isEnrolled
            setLoadingAndToast(
                isToastVisible = isEnrolled,
                toast = if (isEnrolled) EnrollmentToast.YOU_ARE_ENROLLED else null
            )
            showError(result.data.details)
        }
        // Clears the toast and re-enables the buttons before showing the mapped error.
        if (result is StepError) {
            val error = result.error?.toErrorDetails()
            setLoadingAndToast(isToastVisible = false, toast = null)
            showError(error)
        }
        // A completed step moves on to the next route without changing the toast state.
        if (result is StepCompleted) {
            navigate(nextRoute)
        }
        // Network errors are handled by the base class, which is given the member preferences.
        if (result is NetworkError) {
            handleNetworkError(appSharedPreferences)
        }
        // With no connection, buttons are re-enabled and the generic error toast is shown.
        if (result is ApiResult.NoInternet) {
            setLoadingAndToast(
                isToastVisible = true,
                toast = EnrollmentToast.GENERIC_ERROR
            )
        }
    }

    /**
     * Closes the work compensation prompt by setting its pressed state back to false.
     */
    override fun resetWorkCompensation() = setWorkCompensation(false)

    /**
     * Keeps the Compose state and the base class flag isWorkCompensationPressed in step, so the UI
     * and the shared step logic agree.
     */
    fun setWorkCompensation(isPressed: Boolean) {
        _workCompensationState.value = workCompensationState.value.copy(isPressed = isPressed)
        isWorkCompensationPressed = isPressed
    }

    /**
     * When work compensation is answered "yes", only the prompt is shown and nothing is submitted.
     * Otherwise submitStep runs in viewModelScope, because it is a suspend function.
     */
    override fun onNext() {
        if (answerValue(
                "pworkcompensation",
                formController.state.value.pages,
                "qworkcompensation"
            ) == "yes"
        ) {
            setWorkCompensation(isPressed = true)
        } else {
            viewModelScope.launch { submitStep() }
        }
    }

    /**
     * Applies the same "yes" check as onNext. When the answer is not "yes", it calls navigateNext
     * instead of submitting.
     */
    override fun onNextClicked() {
        if (answerValue(
                "pworkcompensation",
                formController.state.value.pages,
                "qworkcompensation"
            ) == "yes"
        ) {
            setWorkCompensation(isPressed = true)
        } else {
            navigateNext()
        }
    }

    /**
     * Every submit result branch that calls this re-enables the buttons, and sets the toast
     * visibility and the toast in a single uiState update.
     */
    fun setLoadingAndToast(isToastVisible: Boolean, toast: EnrollmentToast?) {
        updateUiState(uiState.value.copy(
            isButtonsDisabled = false,
            isToastVisible = isToastVisible,
            toast = toast
        ))
    }
}
