/*
 * Composables that each draw one demographics question from a state object the caller owns, most
 * of them inside a titled TextBlock. The choice fields (education, race, gender, employment,
 * height, weight) show the state's current text and report taps upward, either with a sheet id and
 * a flag or through a bare click callback. The single-choice questions show the state's answer map
 * and hand the picked Answer to the caller, some of them tagged with a question id. The free-text
 * fields edit a FormFieldState and hide the bottom sheet when the keyboard's Done action fires.
 * None of them remembers state of its own, so the caller's handlers decide what changes.
 */
package demographics

// Another version's field composables of the demographics step (moved out of DemographicsQuestions.kt, whose
// screen does not call them; called only by that version's screen lambdas). Left out of the build: see
// build/left-out.txt.

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dialog.BottomSheet
import app.dialog.SelectionBottomSheet
import app.ui.composables.CheckBoxItem
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import com.talratix.guarda.enrollment.R
import app.enrollment6.EnrollmentOptionItem
import com.talratix.guarda.enrollment.ui.step.demographics.BottomSheetIds
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds
import com.talratix.guarda.enrollment.ui.step.demographics.StepQuestionType
import components.NextButton
import components.OnScreenResumed
import arrangement.rememberFormArrangement
import app.ui.dimens11.Dimens
import eligibility.IneligibleScreen
import app.enrollment5.EnrollmentViewModel
import extensions.orFalse
import extensions.orTrue
import formfield.CheckableText
import formfield.ClickableFormTextField
import formfield.rememberCheckableTextState
import formfield.rememberClickableFormTextFieldState
import keyboard.rememberKeyboardVisibility
import kotlinx.coroutines.launch
import loading.FullScreenLoading
import app.ui.error.ErrorScreen
import app.pair.clearFocusOnTap
import modifiers.screenContainer
import questionui.QuestionAnswers
import app.ui.question.rememberQuestionState
import screen.screenHeightFraction
import selectorwheel.SelectorWheel
import app.selectorwheel.SelectorWheelBottomSheetState
import spacing.EnrollmentSpacing
import androidx.lifecycle.Observer
import app.enrollment.wearable.isSelectedYes
import app.navigation18.NavDirection
import enrollment.step.EnrollmentEvent
import textfield.rememberFormTextFieldState
import app.compose.screen.ThemeLocals.LocalAppTypography
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.pair.testTagged
import app.textfield.errorMessage
import app.triage.model.Answer
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.answer.CustomQuestionAnswerState
import app.ui.answer.TextBlock
import app.ui.bottomsheet.BottomSheetState
import app.ui.composables.CustomClickableTextFieldState
import app.textfield.FormFieldState
import app.textfield.FormTextField
import app.ui.formtextfield.FormTextFieldDefaults


/**
 * Education level reports taps with BottomSheetIds.EDUCATION_LEVEL through a (BottomSheetIds,
 * Boolean) callback. Of all the fields in this file, it is the only one that passes
 * showTrailingIcon.
 */
@Composable
internal fun educationLevelSelector(
    bottomSheetState: BottomSheetState,
    educationLevelState: CustomClickableTextFieldState,
    onTextFieldClick: (BottomSheetIds, Boolean) -> Unit,
) {
    // The block title and the field label read the same string resource, so renaming the question
    // means changing a single entry.
    TextBlock(
        title = stringResource(R.string.demographics_education_level),
    ) {
        // The with block brings the state's value and flags into scope for the field arguments
        // below.
        with(educationLevelState) {
            // Neither fulfilled nor mandatory is passed, so the field uses its own defaults for
            // both.
            CustomClickableFormTextField(
                modifier = Modifier
                    .testTag(DemographicsQuestionsIds.EDUCATION_LEVEL.name)
                    .fillMaxWidth(),
                label = stringResource(R.string.demographics_education_level),
                selectedTitle = value.value,
                bottomSheetState = bottomSheetState,
                bottomSheetNavOptionsId = BottomSheetIds.EDUCATION_LEVEL,
                onTextFieldClick = onTextFieldClick,
                keyboardType = KeyboardType.Text,
                textFieldLocked = false,
                showTrailingIcon = true,
            )
        }
    }
}

/**
 * Race reports taps through the same (BottomSheetIds, Boolean) callback type as education level,
 * with BottomSheetIds.RACE as the id, so one handler can serve both fields and tell them apart by
 * that id.
 */
@Composable
internal fun raceSelector(
    bottomSheetState: BottomSheetState,
    raceState: CustomClickableTextFieldState,
    onTextFieldClick: (BottomSheetIds, Boolean) -> Unit,
) {
    // Neither mandatory nor fulfilled is passed here, so both are left to the defaults of the
    // multi-select field's parameters.
    TextBlock(
        title = stringResource(R.string.demographics_race),
    ) {
        with(raceState) {
            // Race allows more than one choice, so it uses the multi-select field and passes the
            // current value for it to mark.
            CustomMultiSelectClickableFormTextField(
                modifier = Modifier
                    .testTag(DemographicsQuestionsIds.RACE.name)
                    .fillMaxWidth(),
                label = stringResource(R.string.demographics_race),
                bottomSheetState = bottomSheetState,
                bottomSheetNavOptionsId = BottomSheetIds.RACE,
                onTextFieldClick = onTextFieldClick,
                textFieldLocked = false,
                selected = value.value,
            )
        }
    }
}

/**
 * The caller supplies the label, and it is used for both the block title and the field label.
 */
@Composable
internal fun genderSelector(
    label: String,
    genderState: CustomClickableTextFieldState,
    onCustomClickableTextFieldClick: () -> Unit,
) {
    // Fulfilled is derived from the text alone: an empty value or one of only spaces gives false,
    // and any value with a visible character gives true, whatever mandatory holds.
    TextBlock(
        title = label,
    ) {
        with(genderState) {
            // No bottom sheet is passed. A tap only runs the click callback, and the caller
            // decides what opens.
            CustomClickableFormTextField(
                modifier = Modifier
                    .testTag(DemographicsQuestionsIds.GENDER.name)
                    .fillMaxWidth(),
                label = label,
                selectedTitle = value.value,
                keyboardType = KeyboardType.Text,
                onCustomClickableTextFieldClick = onCustomClickableTextFieldClick,
                mandatory = mandatory,
                fulfilled = value.value.isNotBlank(),
                textFieldLocked = false,
            )
        }
    }
}

/**
 * Here fulfilled comes from the enabled parameter and not from the picked answer, so choosing an
 * answer does not by itself mark the question as done. Visibility follows the state's own visible
 * flag.
 */
@Composable
internal fun restrictionsQuestion(
    enabled: Boolean,
    restrictionsQuestionState: CustomQuestionAnswerState,
    onSelectedAnswer: (Answer) -> Unit,
) {
    // The single-choice questions pass Dimens.questionSpacing as the block padding. The selector
    // and typed fields leave the TextBlock default in place.
    TextBlock(
        title = stringResource(R.string.demographics_any_restrictions_for_bodyweight_exercises),
        isVisible = restrictionsQuestionState.visible.value,
        padding = Dimens.questionSpacing,
    ) {
        with(restrictionsQuestionState) {
            // The picked Answer goes to onSelectedAnswer without a question id, so the caller's
            // handler must already be bound to the restrictions question.
            CustomSingleSelectionTypeForm(
                modifier = Modifier
                    .testTag(DemographicsQuestionsIds.RESTRICTION.name)
                    .fillMaxWidth(),
                keyValueMap = keyValueMap,
                selected = value.value,
                onSelectedAnswer = onSelectedAnswer,
                fulfilled = enabled,
                textFieldLocked = false
            )
        }
    }
}

/**
 * Built the same way as restrictionsQuestion: enabled sets fulfilled, the state's visible flag
 * sets visibility, and the Answer is forwarded without an id.
 */
@Composable
internal fun complicationsQuestion(
    enabled: Boolean,
    complicationsQuestionState: CustomQuestionAnswerState,
    onSelectedAnswer: (Answer) -> Unit,
) {
    // Only the title, the test tag and the state differ from restrictionsQuestion, so a layout
    // change made to one of them likely needs the same change in the other.
    TextBlock(
        title = stringResource(R.string.demographics_any_complications_for_bodyweight_exercises),
        isVisible = complicationsQuestionState.visible.value,
        padding = Dimens.questionSpacing,
    ) {
        with(complicationsQuestionState) {
            CustomSingleSelectionTypeForm(
                modifier = Modifier
                    .testTag(DemographicsQuestionsIds.COMPLICATION.name)
                    .fillMaxWidth(),
                keyValueMap = keyValueMap,
                selected = value.value,
                onSelectedAnswer = onSelectedAnswer,
                fulfilled = enabled,
                textFieldLocked = false
            )
        }
    }
}

/**
 * Unlike genderSelector, this passes no mandatory flag. Only fulfilled comes from the state, and
 * it is true once the text is not blank.
 */
@Composable
internal fun employmentStatusSelector(
    employmentStatusState: CustomClickableTextFieldState,
    onCustomClickableTextFieldClick: () -> Unit,
) {
    // The title and the label share the same current-employment string.
    TextBlock(
        title = stringResource(R.string.demographics_current_employment_status),
    ) {
        with(employmentStatusState) {
            // No bottom sheet is passed. A tap only runs the click callback, and the caller
            // decides what opens.
            CustomClickableFormTextField(
                modifier = Modifier
                    .testTag(DemographicsQuestionsIds.CURRENT_EMPLOYMENT_STATUS.name)
                    .fillMaxWidth(),
                label = stringResource(R.string.demographics_current_employment_status),
                keyboardType = KeyboardType.Text,
                selectedTitle = value.value,
                onCustomClickableTextFieldClick = onCustomClickableTextFieldClick,
                textFieldLocked = false,
                fulfilled = value.value.isNotBlank(),
            )
        }
    }
}

/**
 * Height reports taps with SelectorWheelBottomSheetIds rather than BottomSheetIds, so its callback
 * type is not interchangeable with the education and race callbacks. The id sent is
 * SelectorWheelBottomSheetIds.HEIGHT.
 */
@Composable
internal fun heightSelector(
    bottomSheetState: BottomSheetState,
    heightState: CustomClickableTextFieldState,
    onClickableFormTextFieldClick: (SelectorWheelBottomSheetIds, Boolean) -> Unit,
) {
    TextBlock(
        title = stringResource(R.string.demographics_height),
    ) {
        with(heightState) {
            // Both flags come from the state. mandatory is passed as stored, and fulfilled is true
            // only when the text holds a non-blank character, so "" and "  " both count as
            // unfilled.
            CustomClickableFormTextField(
                modifier = Modifier
                    .testTag(DemographicsQuestionsIds.HEIGHT.name)
                    .fillMaxWidth(),
                label = stringResource(R.string.demographics_height),
                keyboardType = KeyboardType.Text,
                selectedTitle = value.value,
                bottomSheetState = bottomSheetState,
                bottomSheetNavOptionsId = SelectorWheelBottomSheetIds.HEIGHT,
                onTextFieldClick = onClickableFormTextFieldClick,
                mandatory = mandatory,
                fulfilled = value.value.isNotBlank(),
                textFieldLocked = false,
            )
        }
    }
}

/**
 * Mirrors heightSelector and differs only in its strings, its test tag and the WEIGHT
 * selector-wheel id it sends.
 */
@Composable
internal fun weightSelector(
    bottomSheetState: BottomSheetState,
    weightState: CustomClickableTextFieldState,
    onClickableFormTextFieldClick: (SelectorWheelBottomSheetIds, Boolean) -> Unit,
) {
    TextBlock(
        title = stringResource(R.string.demographics_weight),
    ) {
        with(weightState) {
            CustomClickableFormTextField(
                modifier = Modifier
                    .testTag(DemographicsQuestionsIds.WEIGHT.name)
                    .fillMaxWidth(),
                label = stringResource(R.string.demographics_weight),
                mandatory = mandatory,
                selectedTitle = value.value,
                keyboardType = KeyboardType.Text,
                bottomSheetState = bottomSheetState,
                bottomSheetNavOptionsId = SelectorWheelBottomSheetIds.WEIGHT,
                onTextFieldClick = onClickableFormTextFieldClick,
                textFieldLocked = false,
                fulfilled = value.value.isNotBlank(),
            )
        }
    }
}

/**
 * Current job is typed rather than picked. Unlike the details fields below, it does not write the
 * typed text into value.value itself but only forwards it to onCurrentJobChanged, so the shown
 * value changes only when the caller updates the state.
 */
@Composable
internal fun currentJobSelector(
    bottomSheetState: BottomSheetState,
    currentJobState: FormFieldState,
    onCurrentJobChanged: (String) -> Unit,
) {
    TextBlock(
        title = stringResource(R.string.demographics_current_job),
    ) {
        with(currentJobState) {
            // The error message and isValid are both derived from the same errorType, so they
            // always change together. The keyboard's Done action hides the bottom sheet through
            // bottomSheetState.
            FormTextField(
                modifier = Modifier
                    .testTag(DemographicsQuestionsIds.CURRENT_JOB.name)
                    .fillMaxWidth(),
                label = stringResource(R.string.demographics_current_job),
                errorMessage = errorMessage(errorType.value),
                onValueChange = onCurrentJobChanged,
                value = value.value,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        bottomSheetState.hideBottomSheet()
                    },
                ),
                isValid = errorType.value.isValid,
                onFocusChanged = { focusState ->
                    onFocusChanged(currentJobState, focusState)
                },
            )
        }
    }
}

/**
 * The caller supplies the title. No isVisible is passed, so visibility is left to the TextBlock
 * default.
 */
@Composable
internal fun pregnancyQuestion(
    title: String,
    pregnancyQuestionState: CustomQuestionAnswerState,
    onSelectedAnswer: (Answer) -> Unit,
) {
    // Unlike the other single-choice questions, no isVisible is passed, so whether this shows is
    // left to the caller.
    TextBlock(
        title = title,
        padding = Dimens.questionSpacing,
    ) {
        with(pregnancyQuestionState) {
            // Fulfilled is worked out from the answer's id. A null answer or a null id falls to
            // false through the elvis operator, an id of "" or " " is blank and gives false, and
            // any id with a visible character gives true.
            CustomSingleSelectionTypeForm(
                modifier = Modifier
                    .testTag(DemographicsQuestionsIds.PREGNANCY.name)
                    .fillMaxWidth(),
                keyValueMap = keyValueMap,
                selected = value.value,
                onSelectedAnswer = onSelectedAnswer,
                fulfilled = value.value?.id?.isNotBlank() ?: false,
                textFieldLocked = false,
            )
        }
    }
}

/**
 * The callback takes a question id, and the lambda below fills in
 * DemographicsQuestionsIds.VAGINAL_ANATOMY, so one handler can serve several questions and still
 * tell them apart.
 */
@Composable
internal fun zalmeZaQuestion(
    zalmeZaQuestionState: CustomQuestionAnswerState,
    onSelectedAnswer: (DemographicsQuestionsIds, Answer) -> Unit,
) {
    // Visibility follows the state's own visible flag, as in pronounQuestion.
    TextBlock(
        title = stringResource(R.string.demographics_any_vaginal_anatomy),
        isVisible = zalmeZaQuestionState.visible.value,
        padding = Dimens.questionSpacing,
    ) {
        with(zalmeZaQuestionState) {
            CustomSingleSelectionTypeForm(
                modifier = Modifier
                    .testTag(DemographicsQuestionsIds.VAGINAL_ANATOMY.name)
                    .fillMaxWidth(),
                keyValueMap = keyValueMap,
                selected = value.value,
                onSelectedAnswer = {
                    onSelectedAnswer(DemographicsQuestionsIds.VAGINAL_ANATOMY, it)
                },
                fulfilled = value.value?.id?.isNotBlank() ?: false,
                textFieldLocked = false,
            )
        }
    }
}

/**
 * Visibility comes from the visible parameter, not from the state's visible flag as in
 * restrictionsQuestion, so the caller alone decides when this question shows.
 */
@Composable
internal fun workRelatedInjuryQuestion(
    visible: Boolean,
    workRelatedInjuryQuestionState: CustomQuestionAnswerState,
    onSelectedAnswer: (Answer) -> Unit,
) {
    TextBlock(
        title = stringResource(R.string.demographics_work_related_injury_sickness),
        isVisible = visible,
        padding = Dimens.questionSpacing,
    ) {
        with(workRelatedInjuryQuestionState) {
            // Answers go out without a question id, unlike workCompensationQuestion, which tags
            // each of its answers with an id.
            CustomSingleSelectionTypeForm(
                modifier = Modifier
                    .testTag(DemographicsQuestionsIds.WORK_RELATED_INJURY.name)
                    .fillMaxWidth(),
                keyValueMap = keyValueMap,
                selected = value.value,
                onSelectedAnswer = onSelectedAnswer,
                fulfilled = value.value?.id?.isNotBlank() ?: false,
                textFieldLocked = false,
            )
        }
    }
}

/**
 * Like workRelatedInjuryQuestion, this takes its visibility from a parameter. Unlike it, it tags
 * each Answer with DemographicsQuestionsIds.WORK_COMPENSATION before calling the shared handler.
 */
@Composable
internal fun workCompensationQuestion(
    visible: Boolean,
    workCompensationQuestionState: CustomQuestionAnswerState,
    onSelectedAnswer: (DemographicsQuestionsIds, Answer) -> Unit,
) {
    TextBlock(
        title = stringResource(R.string.demographics_work_related_compesation),
        isVisible = visible,
        padding = Dimens.questionSpacing,
    ) {
        with(workCompensationQuestionState) {
            // Fulfilled uses the same answer-id check as pregnancyQuestion: it is false for a null
            // answer or a blank id, and true otherwise.
            CustomSingleSelectionTypeForm(
                modifier = Modifier
                    .testTag(DemographicsQuestionsIds.WORK_COMPENSATION.name)
                    .fillMaxWidth(),
                keyValueMap = keyValueMap,
                selected = value.value,
                onSelectedAnswer = {
                    onSelectedAnswer(DemographicsQuestionsIds.WORK_COMPENSATION, it)
                },
                fulfilled = value.value?.id?.isNotBlank() ?: false,
                textFieldLocked = false,
            )
        }
    }
}

/**
 * Pronoun shows according to the state's visible flag and tags its answers with
 * DemographicsQuestionsIds.PRONOUN. Fulfilled comes from the non-blank answer-id check.
 */
@Composable
internal fun pronounQuestion(
    pronounQuestionState: CustomQuestionAnswerState,
    onSelectedAnswer: (DemographicsQuestionsIds, Answer) -> Unit,
) {
    TextBlock(
        title = stringResource(R.string.demographics_pronoun),
        isVisible = pronounQuestionState.visible.value,
        padding = Dimens.questionSpacing,
    ) {
        with(pronounQuestionState) {
            CustomSingleSelectionTypeForm(
                modifier = Modifier
                    .testTag(DemographicsQuestionsIds.PRONOUN.name)
                    .fillMaxWidth(),
                keyValueMap = keyValueMap,
                selected = value.value,
                onSelectedAnswer = {
                    onSelectedAnswer(DemographicsQuestionsIds.PRONOUN, it)
                },
                fulfilled = value.value?.id?.isNotBlank() ?: false,
                textFieldLocked = false,
            )
        }
    }
}

/**
 * Here enabled goes to the text field itself, whereas in the single-choice questions enabled sets
 * fulfilled. Typed text is forwarded to onWeeksPregnantChanged without being written into the
 * state here.
 */
@Composable
internal fun weeksPregnantField(
    enabled: Boolean,
    bottomSheetState: BottomSheetState,
    weeksPregnantQuestionState: FormFieldState,
    onWeeksPregnantChanged: (String) -> Unit,
) {
    // The title, the test tag and the onWeeksPregnantChanged callback are the only
    // pregnancy-specific parts. Error handling follows the same errorType pattern as
    // currentJobSelector.
    TextBlock(
        title = stringResource(R.string.demographics_weeks_pregnant),
    ) {
        with(weeksPregnantQuestionState) {
            // No label is passed, so the block title is the only caption shown for this field.
            FormTextField(
                modifier = Modifier
                    .testTag(DemographicsQuestionsIds.WEEKS_PREGNANT.name)
                    .fillMaxWidth(),
                errorMessage = errorMessage(errorType.value),
                value = value.value,
                onValueChange = onWeeksPregnantChanged,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                isValid = errorType.value.isValid,
                keyboardActions = KeyboardActions(
                    onDone = {
                        bottomSheetState.hideBottomSheet()
                    },
                ),
                enabled = enabled,
                onFocusChanged = { focusState ->
                    onFocusChanged(weeksPregnantQuestionState, focusState)
                },
                typography = FormTextFieldDefaults.defaultTypography().copy(
                    labelTypography = LocalTypography.current.formText2,
                ),
            )
        }
    }
}

/**
 * Unlike currentJobSelector, this writes the typed text into value.value first and only then
 * forwards it, so the state holds the new text even if onRestrictionsChanged ignores it.
 */
@Composable
internal fun restrictionsDetailsField(
    bottomSheetState: BottomSheetState,
    restrictionsDetailsState: FormFieldState,
    onRestrictionsChanged: (String) -> Unit,
) {
    // Unlike the other questions, this field has no titled block around it. It only adds bottom
    // spacing, so the caller places it under the question it details.
    with(restrictionsDetailsState) {
        // The test tag is a fixed string set through testTagged, not a DemographicsQuestionsIds
        // name as in the titled fields. The label typography is overridden with formText2, as in
        // weeksPregnantField.
        FormTextField(
            modifier = Modifier
                .testTagged("onboarding_demographics_screen_restrictions_details_field")
                .fillMaxWidth(1f),
            value = value.value,
            label = stringResource(R.string.demographics_restrictions_details),
            typography = FormTextFieldDefaults.defaultTypography().copy(
                labelTypography = LocalTypography.current.formText2,
            ),
            isValid = errorType.value.isValid,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = {
                    bottomSheetState.hideBottomSheet()
                },
            ),
            errorMessage = errorMessage(errorType.value),
            onValueChange = { text ->
                value.value = text
                onRestrictionsChanged(text)
            },
            onFocusChanged = { focusState ->
                onFocusChanged(restrictionsDetailsState, focusState)
            },
            bottomSpacing = Dimens.formFieldSpacing,
        )
    }
}

/**
 * Mirrors restrictionsDetailsField: the text is written into the state and then forwarded, there
 * is no titled block, and only Dimens.formFieldSpacing is added below.
 */
@Composable
internal fun complicationsDetailsField(
    bottomSheetState: BottomSheetState,
    complicationsDetailsState: FormFieldState,
    onComplicationsChanged: (String) -> Unit,
) {
    with(complicationsDetailsState) {
        // Tests find this field by its own literal tag. That tag is not built from the
        // restrictions field's tag, so each must be matched exactly as written.
        FormTextField(
            modifier = Modifier
                .testTagged("onboarding_demographics_complications_details_field")
                .fillMaxWidth(1f),
            value = value.value,
            label = stringResource(R.string.demographics_complications_details),
            typography = FormTextFieldDefaults.defaultTypography().copy(
                labelTypography = LocalTypography.current.formText2,
            ),
            isValid = errorType.value.isValid,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = {
                    bottomSheetState.hideBottomSheet()
                },
            ),
            errorMessage = errorMessage(errorType.value),
            onValueChange = { text ->
                value.value = text
                onComplicationsChanged(text)
            },
            onFocusChanged = { focusState ->
                onFocusChanged(complicationsDetailsState, focusState)
            },
            bottomSpacing = Dimens.formFieldSpacing,
        )
    }
}
