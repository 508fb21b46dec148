/*
 * Loads the demographics enrollment step, turns the server's questions and saved answers into a
 * DemographicsForm held in UI state, lets the screen edit it through bottom sheets and selector
 * wheels, and submits the answers back. requestStep fills the state and the legalDocuments map and
 * sets stepId, and submitStep reads all three, so it returns early if no form has been loaded. The
 * enable flags set on load, and updated when gender or employment status is picked, decide which
 * answers go into the request; hidden answers are sent as null. Each call's result is routed by
 * its type to state updates, error display, navigation or toasts.
 */
package com.talratix.guarda.enrollment.ui.step.demographics

import androidx.camera.core.impl.u_2
import androidx.lifecycle.SavedStateHandle

import answers.AnswerOption

import base.BaseViewModel

import com.talratix.guarda.R
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import com.talratix.guarda.domain.form.SelectorWheelValues
import com.talratix.guarda.enrollment.ui.EnrollmentViewModel
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast

import common.orFalse

import defaults.yesNoOptions

import errors.ApiError
import errors.HttpStatusError

import extensions.orZero

import forms.bottomSheetFieldOf
import forms.formatHeight
import forms.formatHeightSelection
import forms.formatWeight
import forms.formatWeightSelection
import forms.heightUnitParam
import forms.heightValue
import forms.heightWheelValues
import forms.weightUnitParam
import forms.weightValue
import forms.weightWheelValues

import mappers.toLegalConsent
import mappers.toNextStep

import model.BottomSheetField
import model.DemographicsForm
import model.DemographicsUiState

import network.NetworkError
import network.Result
import network.UnauthorizedError

import app.preferences2.MemberPreferences as AppSharedPreferences

import questions.toAnswerId
import questions.toRadioQuestion

import repository.DemographicsRepository
import repository.SubmitDemographicsUseCase

import request.DemographicsRequest

import selector.SelectorWheelField

/**
 * Keeps one DemographicsUiState through BaseViewModel; every handler below copies state.value and
 * passes the copy to updateState rather than mutating it, so each change replaces the whole state.
 */
internal class DemographicsViewModel(
    private val repository: DemographicsRepository,
    private val submitUseCase: SubmitDemographicsUseCase,
    private val appSharedPreferences: AppSharedPreferences,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<DemographicsUiState>() {

    override val route: String =
        EnrollmentStepRoutes.DEMOGRAPHICS.route

    // Legal document ids mapped to their attachment ids, sent along with the answers
    private val legalDocuments = LinkedHashMap<String, String>()

    /**
     * True only for the two step variants that carry pregnancy details; any other variant,
     * including a null one, gives false, and every pregnancy flag set in requestStep depends on
     * it.
     */
    fun hasPregnancyQuestions() =
        BaseViewModel.stepVariant() in listOf(
            "demographics_with_pregnancy_details",
            "demographics_with_pregnancy_details_and_consents"
        )

    override fun initialState(): DemographicsUiState = DemographicsUiState()

    /**
     * Fetches the step for the current enrollment id and variant and branches on the result type;
     * the checks are independent ifs, so a result matching none of them leaves the state as the
     * loading update left it.
     */
    override suspend fun requestStep() {
        // Only the success, unauthorized and network-error branches below set loading back to false.
        updateState(state.value.copy(loading = true))

        val result = repository.getDemographics(BaseViewModel.enrollmentId(), BaseViewModel.stepVariant())
        if (result is Result.Success) {
            val step = result.data
            val currentState = state.value
            // Empty string when no variant is set, so the comparison below falls through to the
            // plain pregnant question.
            val enabledRoute = BaseViewModel.stepVariant() ?: ""
            val genderQuestion = step.gender
            val title = genderQuestion?.title ?: ""
            val demographicsValues = step.values
            // The gender sheet starts hidden with the saved answer preselected; if the saved id
            // matches no option, or there is no gender question, nothing is selected and the
            // option list is empty.
            val gender = BottomSheetField(
                BottomSheetIds.GENDER,
                false,
                genderQuestion?.options?.firstOrNull { it.id == demographicsValues?.gender },
                genderQuestion?.options ?: emptyList()
            )
            // Only the exact "demographics_with_pregnancy_details" variant gets the breastfeeding
            // wording; the consents variant also enables pregnancy questions but uses the shorter
            // one.
            val pregnantQuestionRes = if (enabledRoute == "demographics_with_pregnancy_details") {
                R.string.question_pregnant_breastfeeding
            } else {
                R.string.question_pregnant
            }
            val pregnant = step.pregnant?.options?.toRadioQuestion(
                "onboarding_demographics_screen_pregnant_option_%1d",
                selectedId = demographicsValues?.pregnant
            )
            val pregnantWeeks = demographicsValues?.pregnantWeeks
            // Restrictions and complications use the shared yes/no options instead of server
            // options; the saved Boolean goes through toAnswerId to preselect one of them.
            val restrictions = yesNoOptions().toRadioQuestion(
                "onboarding_demographics_screen_restrictions_option_%1d",
                selectedId = demographicsValues?.restrictions.toAnswerId()
            )
            val restrictionsDescription = demographicsValues?.restrictionsDescription
            val complications = yesNoOptions().toRadioQuestion(
                "onboarding_demographics_screen_complications_option_%1d",
                selectedId = demographicsValues?.complications.toAnswerId()
            )
            val complicationsDescription = demographicsValues?.complicationsDescription
            val pronouns = step.pronouns?.options?.toRadioQuestion(
                "onboarding_demographics_screen_pronouns_option_%1d",
                selectedId = demographicsValues?.pronouns
            )
            val race = bottomSheetFieldOf(step.races, BottomSheetIds.RACE, demographicsValues?.race)
            val education = bottomSheetFieldOf(step.educations, BottomSheetIds.EDUCATION, demographicsValues?.education)
            val employmentStatus = bottomSheetFieldOf(
                step.employmentStatuses,
                BottomSheetIds.EMPLOYMENT_STATUS,
                demographicsValues?.employmentStatus
            )
            val occupation = demographicsValues?.occupation
            // Null when the step has no such question; unlike pregnant and pronouns, these two
            // pass the question's isRequired flag on.
            val workRelatedInjury = step.workRelatedInjury?.let { question ->
                question.options?.toRadioQuestion(
                    "onboarding_demographics_screen_work_related_injury_option_%1d",
                    question.isRequired,
                    demographicsValues?.workRelatedInjury?.toAnswerId()
                )
            }
            val compensation = step.compensation?.let { question ->
                question.options?.toRadioQuestion(
                    "onboarding_demographics_screen_compensation_option_%1d",
                    question.isRequired,
                    demographicsValues?.compensation?.toAnswerId()
                )
            }
            val heightUnit = step.heightUnit
            // The wheel is seeded from the saved height in the server's unit; selectedValue is the
            // display text and stays empty when no height was saved.
            val heightSelector = SelectorWheelField(
                id = SelectorWheelBottomSheetIds.HEIGHT,
                availableUnits = listOf(SelectorWheelValues.FT, SelectorWheelValues.CM),
                selectedValues = heightWheelValues(heightUnit?.label, demographicsValues?.height),
                selectedUnit = heightUnit?.label,
                selectedValue = demographicsValues?.height?.let { height ->
                    formatHeight(heightUnit?.label, height)
                } ?: ""
            )
            val weightUnit = step.weightUnit
            val weightSelector = SelectorWheelField(
                id = SelectorWheelBottomSheetIds.WEIGHT,
                availableUnits = listOf(SelectorWheelValues.LBS, SelectorWheelValues.KG),
                selectedValues = weightWheelValues(weightUnit?.label, demographicsValues?.weight),
                selectedUnit = weightUnit?.label,
                selectedValue = demographicsValues?.weight?.let { weight ->
                    formatWeight(weightUnit?.label, weight)
                } ?: ""
            )
            // Each consent is built only when the step includes that document, so either may be
            // null in the form.
            val arbitration = step.arbitration
            val legalTermsArb2Arbitration =
                arbitration?.toLegalConsent(u_2.m(demographicsValues?.acceptedArbitration))
            val terms = step.termsOfUse
            val legalTermsTermsOfUse = terms?.toLegalConsent(u_2.m(demographicsValues?.acceptedTermsOfUse))
            // Arguments are positional, so their order must match the DemographicsForm
            // constructor.
            val demographics = DemographicsForm(
                title,
                gender,
                pregnantQuestionRes,
                pregnant,
                pregnantWeeks,
                restrictions,
                restrictionsDescription,
                complications,
                complicationsDescription,
                pronouns,
                race,
                education,
                employmentStatus,
                occupation,
                workRelatedInjury,
                compensation,
                heightSelector,
                weightSelector,
                legalTermsTermsOfUse,
                legalTermsArb2Arbitration
            )
            // showPregnantQuestion needs a saved gender that is not "male". Example: variant
            // "demographics_with_pregnancy_details", pregnant "yes", 12 weeks, restrictions true,
            // complications false turns on levels 1, 2 and 3 and the complications questions, but
            // not level 4; with 0 or null weeks only level 1 is on, and any other variant turns
            // all of them off.
            val pregnantAnswer = demographicsValues?.pregnant
            // Follow-up pregnancy questions only apply to a "yes" answer and, deeper down, to the reported weeks
            updateState(
                currentState.copy(
                    loading = false,
                    networkError = false,
                    demographics = demographics,
                    showPregnantQuestion = demographicsValues?.gender != null && demographicsValues?.gender != "male",
                    enableOccupation = demographicsValues?.employmentStatus == "part_time" || demographicsValues?.employmentStatus == "full_time",
                    enableCompensationDetails = demographicsValues?.compensation.orFalse(),
                    enablePregnancyQuestions = hasPregnancyQuestions(),
                    enablePregnancyLevel1Questions = hasPregnancyQuestions()
                            && pregnantAnswer != null && pregnantAnswer != "male"
                            && pregnantAnswer == "yes",
                    enablePregnancyLevel2Questions = hasPregnancyQuestions()
                            && pregnantAnswer != null && pregnantAnswer != "male"
                            && pregnantAnswer == "yes"
                            && demographicsValues?.pregnantWeeks.orZero() > 0,
                    enablePregnancyLevel3Questions = hasPregnancyQuestions()
                            && pregnantAnswer != null && pregnantAnswer != "male"
                            && pregnantAnswer == "yes"
                            && demographicsValues?.pregnantWeeks.orZero() > 0
                            && demographicsValues?.restrictions.orFalse(),
                    enableComplicationsQuestions = hasPregnancyQuestions()
                            && pregnantAnswer != null && pregnantAnswer != "male"
                            && pregnantAnswer == "yes"
                            && demographicsValues?.pregnantWeeks.orZero() > 0,
                    enablePregnancyLevel4Questions = hasPregnancyQuestions()
                            && pregnantAnswer != null && pregnantAnswer != "male"
                            && pregnantAnswer == "yes"
                            && demographicsValues?.pregnantWeeks.orZero() > 0
                            && demographicsValues?.complications.orFalse()
                )
            )

            // Document ids from both consents go into one map; a duplicate id keeps the later
            // attachment id, and entries from an earlier load are kept, not cleared.
            arbitration?.documents?.forEach { element ->
                legalDocuments[element.id] = element.attachmentId
            }
            terms?.documents?.forEach { element ->
                legalDocuments[element.id] = element.attachmentId
            }
            // stepId set here is the id submitStep sends with the answers.
            setProgress(step.progress)
            stepId = step.stepId
            // Written to a property on EnrollmentViewModel itself, so the value is visible outside
            // this step's view model.
            EnrollmentViewModel.enableHealthcareProfessionalCertification =
                step.enableHealthcareProfessionalCertification
        }
        // An API error is mapped to a next step and handed to showError, while an HTTP status
        // error moves straight on to nextRoute.
        if (result is ApiError) {
            showError(result.error?.toNextStep())
        }
        if (result is HttpStatusError) {
            navigateTo(nextRoute)
        }
        // Loading is cleared before handleUnauthorized is given the member preferences.
        if (result is UnauthorizedError) {
            updateState(state.value.copy(loading = false))
            handleUnauthorized(appSharedPreferences)
        }
        if (result is NetworkError) {
            updateState(state.value.copy(loading = false, networkError = true))
        }
    }

    /**
     * A pregnancy section needs the variant to allow it, a non-male gender and a "yes" pregnancy
     * answer; since showPregnantQuestion is read from state, a gender picked after load changes
     * the result.
     */
    fun isBaseSectionEnabled() = state.value.run {
        enablePregnancyQuestions
                && showPregnantQuestion
                && enablePregnancyLevel1Questions
    }

    /**
     * Within this class enableComplicationsQuestions and enablePregnancyLevel2Questions are set
     * only in requestStep, from identical conditions, so this and isRestrictionsEnabled return the
     * same value.
     */
    fun isComplicationsEnabled() = isBaseSectionEnabled() && state.value.enableComplicationsQuestions

    fun isRestrictionsEnabled() = isBaseSectionEnabled() && state.value.enablePregnancyLevel2Questions

    /**
     * Turns the form into a DemographicsRequest; each optional answer is sent only when its flag
     * says the screen shows it, otherwise it is sent as null.
     */
    override suspend fun submitStep() {
        // Marks submitting and hides any toast; setToast clears submitting again once a result
        // arrives.
        updateState(state.value.copy(submitting = true, isToastVisible = false))
        val demographics = state.value.demographics ?: return
        // Consents held in the form write their attachment ids over those loaded in requestStep
        // for the same document id.
        for (option in listOfNotNull(
            demographics.legalTermsArb2Arbitration,
            demographics.legalTermsTermsOfUse
        )) {
            legalDocuments[option.id] = option.attachmentId
        }

        val showPregnantQuestion = state.value.showPregnantQuestion
        val pregnancySectionEnabled = isBaseSectionEnabled()
        val restrictionsEnabled = isRestrictionsEnabled()
        // Description fields need both their section and the deeper level flag; e.g. restrictions
        // enabled but level 3 off sends the restrictions answer with a null description.
        val restrictionsDescriptionEnabled = isRestrictionsEnabled() && state.value.enablePregnancyLevel3Questions
        val complicationsEnabled = isComplicationsEnabled()
        val complicationsDescriptionEnabled = isComplicationsEnabled() && state.value.enablePregnancyLevel4Questions
        val occupationEnabled = state.value.enableOccupation
        val heightSelector = demographics.heightSelector
        val weightSelector = demographics.weightSelector

        // Yes/no answers become Booleans: a selected "yes" gives true, any other selected id
        // false, and no selection null. Height and weight are sent in the unit last chosen on the
        // wheel, converted by the unit and value helpers.
        val result = submitUseCase(
            stepId,
            BaseViewModel.enrollmentId(),
            BaseViewModel.stepVariant(),
            DemographicsRequest(
                gender = demographics.gender.selectedOption?.id,
                race = demographics.race.selectedOption?.id,
                education = demographics.education.selectedOption?.id,
                employmentStatus = demographics.employmentStatus.selectedOption?.id,
                occupation = if (occupationEnabled) demographics.occupation else null,
                pronouns = demographics.pronouns?.selectedOption?.id,
                workRelatedInjury = demographics.workRelatedInjury?.selectedOption?.let { it.id == "yes" },
                compensation = demographics.compensation?.selectedOption?.let { it.id == "yes" },
                pregnant = if (showPregnantQuestion) demographics.pregnant?.selectedOption?.id else null,
                pregnantWeeks = if (pregnancySectionEnabled) demographics.pregnantWeeks else null,
                restrictions = if (restrictionsEnabled) {
                    demographics.restrictions?.selectedOption?.let { it.id == "yes" }
                } else {
                    null
                },
                restrictionsDescription = if (restrictionsDescriptionEnabled) demographics.restrictionsDescription else null,
                complications = if (complicationsEnabled) {
                    demographics.complications?.selectedOption?.let { it.id == "yes" }
                } else {
                    null
                },
                complicationsDescription = if (complicationsDescriptionEnabled) demographics.complicationsDescription else null,
                heightUnit = heightSelector.selectedUnit?.let { unit -> heightUnitParam(unit) },
                height = heightSelector.selectedValues?.let { values -> heightValue(heightSelector.selectedUnit, values) },
                weightUnit = weightSelector.selectedUnit?.let { unit -> weightUnitParam(unit) },
                weight = weightSelector.selectedValues?.let { values -> weightValue(weightSelector.selectedUnit, values) },
                legal = legalDocuments
            )
        )
        // isEnrolled both shows the toast and picks the enrolled toast; response.nextStep then
        // goes to showError on every success.
        if (result is Result.Success) {
            val response = result.data
            val isEnrolled = response.isEnrolled
            setToast(isEnrolled, if (isEnrolled) EnrollmentToast.YOU_ARE_ENROLLED else null)
            showError(response.nextStep)
        }
        // The API error is mapped to a next step; hiding the toast also ends the submitting state
        // before the error is shown.
        if (result is ApiError) {
            val nextStep = result.error?.toNextStep()
            setToast(false, null)
            showError(nextStep)
        }
        if (result is HttpStatusError) {
            navigateTo(nextRoute)
        }
        if (result is UnauthorizedError) {
            handleUnauthorized(appSharedPreferences)
        }
        // On submit a network error shows the generic toast rather than the networkError flag used
        // when loading.
        if (result is NetworkError) {
            setToast(true, EnrollmentToast.GENERIC_ERROR)
        }
    }

    /**
     * Flips only the visibility of the named sheet and leaves its selection alone; does nothing
     * before the form has loaded.
     */
    fun onBottomSheetToggled(id: BottomSheetIds, isVisible: Boolean) {
        val demographics = state.value.demographics ?: return
        updateState(
            state.value.copy(
                demographics = when (id) {
                    BottomSheetIds.GENDER -> demographics.copy(gender = demographics.gender.copy(isVisible = isVisible))
                    BottomSheetIds.RACE -> demographics.copy(race = demographics.race.copy(isVisible = isVisible))
                    BottomSheetIds.EDUCATION -> demographics.copy(
                        education = demographics.education.copy(
                            isVisible = isVisible
                        )
                    )

                    BottomSheetIds.EMPLOYMENT_STATUS -> demographics.copy(
                        employmentStatus = demographics.employmentStatus.copy(
                            isVisible = isVisible
                        )
                    )
                }
            )
        )
    }

    /**
     * The wheel sends all its column values; index 2 is taken as the unit, so the list needs at
     * least three entries, and the display text is rebuilt from the same list. The unit stored
     * here is what submitStep later sends.
     */
    fun onSelectorWheelValuesChanged(
        id: SelectorWheelBottomSheetIds,
        selectedValues: List<String>
    ) {
        val demographics = state.value.demographics ?: return
        updateState(
            state.value.copy(
                demographics = when (id) {
                    SelectorWheelBottomSheetIds.HEIGHT -> demographics.copy(
                        heightSelector = demographics.heightSelector.copy(
                            selectedUnit = selectedValues[2],
                            selectedValues = selectedValues,
                            selectedValue = formatHeightSelection(selectedValues)
                        )
                    )
                    SelectorWheelBottomSheetIds.WEIGHT -> demographics.copy(
                        weightSelector = demographics.weightSelector.copy(
                            selectedUnit = selectedValues[2],
                            selectedValues = selectedValues,
                            selectedValue = formatWeightSelection(selectedValues)
                        )
                    )
                }
            )
        )
    }

    /**
     * Opens or closes the height or weight wheel without touching its values; does nothing before
     * the form has loaded.
     */
    fun onSelectorWheelToggled(id: SelectorWheelBottomSheetIds, isVisible: Boolean) {
        val demographics = state.value.demographics ?: return
        updateState(
            state.value.copy(
                demographics = when (id) {
                    SelectorWheelBottomSheetIds.HEIGHT -> demographics.copy(
                        heightSelector = demographics.heightSelector.copy(
                            isVisible = isVisible
                        )
                    )
                    SelectorWheelBottomSheetIds.WEIGHT -> demographics.copy(
                        weightSelector = demographics.weightSelector.copy(
                            isVisible = isVisible
                        )
                    )
                }
            )
        )
    }

    /**
     * Stores the chosen option and closes its sheet. Gender and employment status also reset
     * dependent flags: a null or non-male gender shows the pregnancy question, and only
     * "part_time" or "full_time" enables occupation. E.g. picking "male" makes submitStep send
     * pregnant and every pregnancy follow-up as null.
     */
    fun selectBottomSheetOption(
        id: BottomSheetIds,
        newAgreeTermOption: AnswerOption?
    ) {
        val demographics = state.value.demographics ?: return
        updateState(
            when (id) {
                BottomSheetIds.GENDER -> state.value.copy(
                    demographics = demographics.copy(
                        gender = demographics.gender.copy(isVisible = false, selectedOption = newAgreeTermOption)
                    ),
                    showPregnantQuestion = newAgreeTermOption?.id != "male"
                )
                BottomSheetIds.RACE -> state.value.copy(
                    demographics = demographics.copy(
                        race = demographics.race.copy(isVisible = false, selectedOption = newAgreeTermOption)
                    )
                )
                BottomSheetIds.EDUCATION -> state.value.copy(
                    demographics = demographics.copy(
                        education = demographics.education.copy(isVisible = false, selectedOption = newAgreeTermOption)
                    )
                )
                BottomSheetIds.EMPLOYMENT_STATUS -> {
                    val optionId = newAgreeTermOption?.id
                    state.value.copy(
                        demographics = demographics.copy(
                            employmentStatus = demographics.employmentStatus.copy(
                                isVisible = false,
                                selectedOption = newAgreeTermOption
                            )
                        ),
                        enableOccupation = optionId == "part_time" || optionId == "full_time"
                    )
                }
            }
        )
    }

    /**
     * Clears navigateNext together with the error flag.
     */
    override fun clearError() {
        updateState(state.value.copy(error = false))
        navigateNext = false
    }

    /**
     * Every toast update also ends submitting, so each submit outcome that calls it leaves the
     * screen out of the submitting state.
     */
    fun setToast(visible: Boolean, toast: EnrollmentToast?) {
        updateState(state.value.copy(submitting = false, isToastVisible = visible, toast = toast))
    }
}
