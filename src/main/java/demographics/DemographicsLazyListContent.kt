/*
 * Fills a LazyListScope with the demographics form rows. A header always comes first. When
 * uiState.demographicsInfoUi is non-null, the questions follow, either as one item per custom
 * field pair or in a fixed default order from gender through weight. The IRB and wheel consent
 * checkboxes and the continue button are always appended last. Every field state and callback
 * comes from the caller and is only passed through here, so the field rows and the continue button
 * share the same state objects.
 */
package demographics

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.textfield.TextFieldValidationState
import app.ui.composables.CheckBoxState
import app.textfield.FormFieldState
import com.talratix.guarda.enrollment.ui.step.demographics.StepQuestionType
import consent.consentCheckBoxItem
import lazyitems.questionItem
import questions.QuestionUiState

/**
 * Being an extension on LazyListScope rather than a composable, it only registers items; their
 * lambdas render later, with the values captured while this ran.
 */
private fun LazyListScope.DemographicsLazyListContent(
    modifier: Modifier,
    uiState: DemographicsUiState,
    customFieldsQuestions: List<Pair<StepQuestionType, Boolean>>?,
    pregnancyQuestionTitle: String,
    isWeeksPregnantInvalid: Boolean,
    isRestrictionsQuestionVisible: Boolean,
    isComplicationsQuestionVisible: Boolean,
    hasRestrictions: Boolean,
    hasComplications: Boolean,
    hasWorkRelatedInjury: Boolean,
    hasWorkCompensation: Boolean,
    genderState: FormFieldState,
    zalmeZaQuestionState: QuestionUiState?,
    pregnancyQuestionState: QuestionUiState?,
    weeksPregnantQuestionState: TextFieldValidationState,
    restrictionsQuestionState: QuestionUiState?,
    restrictionsDetailsState: TextFieldValidationState,
    complicationsQuestionState: QuestionUiState?,
    complicationsDetailsState: TextFieldValidationState,
    pronounQuestionState: QuestionUiState?,
    raceState: FormFieldState,
    educationLevelState: FormFieldState,
    employmentStatusState: FormFieldState,
    currentJobState: TextFieldValidationState,
    workRelatedInjuryQuestionState: QuestionUiState?,
    workCompensationQuestionState: QuestionUiState?,
    heightState: FormFieldState,
    weightState: FormFieldState,
    onWeeksPregnantChanged: (String) -> Unit,
    onRestrictionsChanged: (String) -> Unit,
    onComplicationsChanged: (String) -> Unit,
    onCurrentJobChanged: (String) -> Unit,
    onTextFieldClick: (FormFieldState, Int) -> Unit,
    onClickableFormTextFieldClick: (FormFieldState, Int) -> Unit,
    onSelectedAnswer: (QuestionUiState, Int) -> Unit,
    irbConsentState: CheckBoxState,
    onLinkClick: (String) -> Unit,
    wheelConsentState: CheckBoxState,
    onCheckedChange: (CheckBoxState, Boolean) -> Unit,
    onContinueClick: () -> Unit,
    continueButtonState: MutableState,
) {
    // Added before the null check, so with a null demographicsInfoUi the list holds only this
    // header, the two consent rows and the continue button.
    item { DemographicsHeader() }
    // Held in a local val so the null check below smart casts it to non-null inside the block.
    val demographicsInfoUi = uiState.demographicsInfoUi
    if (demographicsInfoUi != null) {
        // Read once here because both branches hand the gender title to their gender row.
        val genderQuestionTitle = demographicsInfoUi.genderQuestionTitle
        // Custom field questions replace the default question list
        if (!customFieldsQuestions.isNullOrEmpty()) {
            // Visibility flags are read once while the list is built and captured by each item
            // lambda. Only this path reads isZalmeZaVisible, because the default order
            // below has no vaginal anatomy item.
            val isZalmeZaVisible = uiState.isZalmeZaVisible
            val isWeeksPregnantVisible = uiState.isWeeksPregnantVisible
            val isPregnancyQuestionEnabled = uiState.isPregnancyQuestionEnabled
            val isCurrentJobVisible = uiState.isCurrentJobVisible
            val isWorkCompensationVisible = uiState.isWorkCompensationVisible
            // Null and empty lists both take the default branch. Each pair is handed whole to
            // CustomFieldQuestionItem together with the full set of states and callbacks. No key
            // is given, so items are identified by position, and two pairs of the same type would
            // be given the same state objects.
            items(customFieldsQuestions) { question ->
                CustomFieldQuestionItem(
                    question,
                    genderQuestionTitle,
                    genderState,
                    modifier,
                    onTextFieldClick,
                    pregnancyQuestionState,
                    weeksPregnantQuestionState,
                    restrictionsQuestionState,
                    restrictionsDetailsState,
                    complicationsQuestionState,
                    complicationsDetailsState,
                    zalmeZaQuestionState,
                    isZalmeZaVisible,
                    isPregnancyQuestionEnabled,
                    isWeeksPregnantInvalid,
                    isRestrictionsQuestionVisible,
                    hasRestrictions,
                    isComplicationsQuestionVisible,
                    hasComplications,
                    pronounQuestionState,
                    raceState,
                    educationLevelState,
                    employmentStatusState,
                    currentJobState,
                    isCurrentJobVisible,
                    workRelatedInjuryQuestionState,
                    workCompensationQuestionState,
                    isWorkCompensationVisible,
                    heightState,
                    onClickableFormTextFieldClick,
                    weightState,
                    onSelectedAnswer,
                    pregnancyQuestionTitle,
                    isWeeksPregnantVisible,
                    onWeeksPregnantChanged,
                    onRestrictionsChanged,
                    onComplicationsChanged,
                    onCurrentJobChanged,
                    hasWorkRelatedInjury,
                    hasWorkCompensation,
                )
            }
        } else {
            // Same flags as the custom branch except isZalmeZaVisible; the item lambdas that
            // follow capture them.
            val isWeeksPregnantVisible = uiState.isWeeksPregnantVisible
            val isPregnancyQuestionEnabled = uiState.isPregnancyQuestionEnabled
            val isCurrentJobVisible = uiState.isCurrentJobVisible
            val isWorkCompensationVisible = uiState.isWorkCompensationVisible
            item {
                // Besides its own title and state, the gender row receives the pregnancy, weeks
                // pregnant, restrictions and complications states of the rows below it.
                GenderQuestionItem(
                    genderQuestionTitle,
                    genderState,
                    modifier,
                    onTextFieldClick,
                    pregnancyQuestionState,
                    weeksPregnantQuestionState,
                    restrictionsQuestionState,
                    restrictionsDetailsState,
                    complicationsQuestionState,
                    complicationsDetailsState,
                )
            }
            // Rows backed by a nullable QuestionUiState are registered through questionItem with
            // that state, while rows whose state is non-null use plain item. The pregnancy row is
            // also given every state downstream of it, down to complications details.
            questionItem(pregnancyQuestionState) {
                PregnancyQuestionItem(
                    isPregnancyQuestionEnabled,
                    pregnancyQuestionTitle,
                    pregnancyQuestionState,
                    onSelectedAnswer,
                    weeksPregnantQuestionState,
                    restrictionsQuestionState,
                    restrictionsDetailsState,
                    complicationsQuestionState,
                    complicationsDetailsState,
                )
            }
            item {
                // Always registered; isWeeksPregnantVisible and isWeeksPregnantInvalid are passed
                // to the row instead of being used here to decide whether the row exists.
                WeeksPregnantItem(
                    isWeeksPregnantInvalid,
                    isWeeksPregnantVisible,
                    modifier,
                    weeksPregnantQuestionState,
                    onWeeksPregnantChanged,
                    restrictionsQuestionState,
                    restrictionsDetailsState,
                    complicationsQuestionState,
                    complicationsDetailsState,
                )
            }
            questionItem(restrictionsQuestionState) {
                // The restrictions visibility and answer flags come from the caller's parameters,
                // not from uiState like the pregnancy and job flags.
                RestrictionsQuestionItem(
                    restrictionsQuestionState,
                    restrictionsDetailsState,
                    onSelectedAnswer,
                    isRestrictionsQuestionVisible,
                    hasRestrictions,
                )
            }
            // The details field is registered whatever the answer; hasRestrictions is passed for
            // the row to use.
            item { RestrictionsDetailsItem(restrictionsDetailsState, onRestrictionsChanged, modifier, hasRestrictions) }
            questionItem(complicationsQuestionState) {
                // Complications follow the restrictions pattern: a question row with
                // caller-supplied flags, then an always-registered details row that receives
                // hasComplications.
                ComplicationsQuestionItem(
                    complicationsQuestionState,
                    complicationsDetailsState,
                    onSelectedAnswer,
                    isComplicationsQuestionVisible,
                    hasComplications,
                )
            }
            item { ComplicationsDetailsItem(complicationsDetailsState, onComplicationsChanged, modifier, hasComplications) }
            questionItem(pronounQuestionState) { PronounQuestionItem(pronounQuestionState, onSelectedAnswer) }
            // Race, education and employment use onTextFieldClick, while height and weight below
            // use onClickableFormTextFieldClick instead.
            item { RaceItem(modifier, raceState, onTextFieldClick) }
            item { EducationLevelItem(educationLevelState, onTextFieldClick, modifier) }
            // The employment row also gets currentJobState, the state of the next row.
            item { EmploymentStatusItem(employmentStatusState, modifier, onTextFieldClick, currentJobState) }
            // Registered unconditionally, with isCurrentJobVisible read from uiState above.
            item { CurrentJobItem(currentJobState, onCurrentJobChanged, modifier, isCurrentJobVisible) }
            questionItem(workRelatedInjuryQuestionState) {
                // The work injury row also gets the compensation question's state, alongside
                // hasWorkRelatedInjury.
                WorkRelatedInjuryQuestionItem(
                    hasWorkRelatedInjury,
                    workRelatedInjuryQuestionState,
                    workCompensationQuestionState,
                    onSelectedAnswer,
                )
            }
            questionItem(workCompensationQuestionState) {
                // Compensation is the only default row given both a uiState visibility flag and a
                // caller-supplied answer flag.
                WorkCompensationQuestionItem(
                    isWorkCompensationVisible,
                    hasWorkCompensation,
                    workCompensationQuestionState,
                    onSelectedAnswer,
                )
            }
            item { HeightItem(heightState, onClickableFormTextFieldClick, modifier) }
            item { WeightItem(modifier, weightState, onClickableFormTextFieldClick) }
        }
    }
    // Consent rows sit outside the null check, so they are registered on every build. Each passes
    // its state both to consentCheckBoxItem and to the ConsentCheckBox lambda, and the shared
    // onCheckedChange is told which state changed.
    consentCheckBoxItem(
        "onboarding_address_screen_irb_checkbox",
        irbConsentState,
        { ConsentCheckBox(modifier, irbConsentState, onCheckedChange) },
        onLinkClick,
    )
    // The wheel consent follows the IRB consent, with its own tag string and state.
    consentCheckBoxItem(
        "onboarding_address_screen_wheel_checkbox",
        wheelConsentState,
        { ConsentCheckBox(modifier, wheelConsentState, onCheckedChange) },
        onLinkClick,
    )
    item {
        // The button sees only what is listed here: every field, question and consent state,
        // uiState and five of the caller's flags. isWeeksPregnantInvalid and hasWorkCompensation
        // are not passed, so a new field must be added to this call for the button to receive it.
        ContinueButtonItem(
            continueButtonState,
            irbConsentState,
            wheelConsentState,
            genderState,
            raceState,
            educationLevelState,
            employmentStatusState,
            heightState,
            weightState,
            zalmeZaQuestionState,
            pregnancyQuestionState,
            restrictionsQuestionState,
            complicationsQuestionState,
            pronounQuestionState,
            workRelatedInjuryQuestionState,
            workCompensationQuestionState,
            uiState,
            weeksPregnantQuestionState,
            restrictionsDetailsState,
            complicationsDetailsState,
            currentJobState,
            onContinueClick,
            modifier,
            isRestrictionsQuestionVisible,
            hasRestrictions,
            isComplicationsQuestionVisible,
            hasComplications,
            hasWorkRelatedInjury,
        )
    }
}
