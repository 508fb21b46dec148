/*
 * Renders the demographics enrollment step with Jetpack Compose. DemographicsScreen reads the step
 * view model's state and shows a loading, error, unavailable, ineligible or form view, then
 * composes the bottom sheets on top of whichever view is shown. DemographicsContent turns
 * DemographicsInfoUi into remembered field and question states and a LazyColumn whose items appear
 * only when their show flag is set or an earlier question is answered yes. Every edit, tap and
 * selection goes back to the view model through callbacks; tapping a picker field passes the sheet
 * id, and each sheet shows from isToShowBottomSheet in the state that comes back. The Next button
 * either calls the view model or, when any validation pair is false, scrolls to a flagged entry.
 */
package demographics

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
import app.triage.model.Answer
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.answer.CustomQuestionAnswerState
import app.textfield.FormFieldState
import app.textfield.FormTextField
import app.ui.formtextfield.FormTextFieldDefaults

/**
 * Composes the four option sheets and the two selector-wheel sheets. When demographicsInfo is
 * null, no sheet is composed.
 */
@Composable
fun DemographicsBottomSheets(
    demographicsInfo: DemographicsInfoUi?,
    onGenderSelected: (BottomSheetIds, EnrollmentOptionItem) -> Unit,
    onTextFieldClick: (BottomSheetIds, Boolean) -> Unit,
    onSelectorWheelTextFieldClick: (SelectorWheelBottomSheetIds, Boolean) -> Unit,
    onSelectorWheelSelected: (SelectorWheelBottomSheetIds, List<String>) -> Unit,
) {
    // Each remember below is keyed on its callback, so the dismiss lambda stays the same object
    // across recompositions and is rebuilt only when a new callback is passed in.
    demographicsInfo?.run {
        // A dismissed sheet reports its own id to onTextFieldClick with true. This is the same
        // callback and flag that the matching form field passes when it is tapped.
        DemographicsBottomSheet(
            ids = BottomSheetIds.GENDER,
            titleRes = R.string.enrollment_app_demographics_gender_title,
            state = this.genderBottomSheetState,
            onConfirm = onGenderSelected,
            onDismiss = remember(onTextFieldClick) {
                { onTextFieldClick(BottomSheetIds.GENDER, true) }
            }
        )
        // Race, education and employment status all confirm through onGenderSelected. The
        // BottomSheetIds value passed with each one tells the handler which sheet the option came
        // from.
        DemographicsBottomSheet(
            ids = BottomSheetIds.RACE,
            titleRes = R.string.enrollment_app_demographics_race_title,
            state = this.raceBottomSheetState,
            onConfirm = onGenderSelected,
            onDismiss = remember(onTextFieldClick) {
                { onTextFieldClick(BottomSheetIds.RACE, true) }
            }
        )
        DemographicsBottomSheet(
            ids = BottomSheetIds.EDUCATION,
            titleRes = R.string.enrollment_app_demographics_education_title,
            state = this.educationLevelBottomSheetState,
            onConfirm = onGenderSelected,
            onDismiss = remember(onTextFieldClick) {
                { onTextFieldClick(BottomSheetIds.EDUCATION, true) }
            }
        )
        DemographicsBottomSheet(
            ids = BottomSheetIds.EMPLOYMENT_STATUS,
            titleRes = R.string.enrollment_app_demographics_employment_status_title,
            state = this.employmentStatusBottomSheetState,
            onConfirm = onGenderSelected,
            onDismiss = remember(onTextFieldClick) {
                { onTextFieldClick(BottomSheetIds.EMPLOYMENT_STATUS, true) }
            }
        )
        // Height and weight use wheel sheets, which report a list of strings on confirm rather
        // than a single EnrollmentOptionItem.
        SelectorWheelBottomSheet(
            ids = SelectorWheelBottomSheetIds.HEIGHT,
            titleRes = R.string.enrollment_app_demographics_height_title,
            state = this.heightBottomSheetState,
            onDismiss = remember(onSelectorWheelTextFieldClick) {
                { onSelectorWheelTextFieldClick(SelectorWheelBottomSheetIds.HEIGHT, true) }
            },
            onConfirm = onSelectorWheelSelected,
        )
        SelectorWheelBottomSheet(
            ids = SelectorWheelBottomSheetIds.WEIGHT,
            titleRes = R.string.enrollment_app_demographics_weight_title,
            state = this.weightBottomSheetState,
            onDismiss = remember(onSelectorWheelTextFieldClick) {
                { onSelectorWheelTextFieldClick(SelectorWheelBottomSheetIds.WEIGHT, true) }
            },
            onConfirm = onSelectorWheelSelected,
        )
    }
}

/**
 * Wraps SelectionBottomSheet so that a confirmed option is reported together with the sheet's id.
 * Visibility comes from state.isToShowBottomSheet, so the sheet stays in composition while hidden.
 */
@Composable
fun DemographicsBottomSheet(
    ids: BottomSheetIds,
    @StringRes titleRes: Int,
    state: BottomSheetState,
    onConfirm: (BottomSheetIds, EnrollmentOptionItem) -> Unit,
    onDismiss: () -> Unit,
) {
    // Height runs from a fixed minimum up to 80% of the screen height, so a long option list
    // scrolls inside the sheet instead of covering the whole screen.
    SelectionBottomSheet(
        modifier = Modifier.heightIn(min = Dimens.bottomSheetMinHeight, max = screenHeightFraction(0.8f)),
        titleRes = titleRes,
        values = state.values,
        selectedValue = state.selectedValue,
        isVisible = state.isToShowBottomSheet,
        onSelected = remember { { _: EnrollmentOptionItem -> } },
        onDismiss = onDismiss,
        onConfirm = remember(ids, onConfirm) {
            { option -> onConfirm(ids, option) }
        }
    )
}

/**
 * Entry point for the step. Picks one full-screen view from the UI state and always composes the
 * bottom sheets after it.
 */
@Composable
fun DemographicsScreen(
    navigationObserver: Observer<NavDirection>,
    route: EnrollmentEvent,
    enrollmentViewModel: EnrollmentViewModel,
    onBackAction: () -> Unit,
    viewModel: DemographicsViewModel = run {
        // Default argument, evaluated during composition when the caller passes no view model. It
        // gets the Hilt view model and registers it with the enrollment view model as the current
        // step.
        val stepViewModel = hiltViewModel<DemographicsViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        enrollmentViewModel.setCurrentStep(stepViewModel)
        // Keyed on the view-model instance, so navigation observation starts once per instance and
        // is not restarted on recomposition.
        LaunchedEffect(stepViewModel) {
            stepViewModel.observeNavigation(lifecycleOwner, navigationObserver)
        }
        // Runs on first composition and again each time the step's route value changes, telling
        // the enrollment view model the step's state changed.
        LaunchedEffect(stepViewModel.route) {
            enrollmentViewModel.onStepStateChanged(stepViewModel)
        }
        stepViewModel
    },
) {
    // Each branch below reads this one value, so every decision in this composition uses the same
    // state.
    val uiState = viewModel.state.value
    val lazyListState = rememberLazyListState()
    // Passes the route to the view model whenever the screen resumes.
    OnScreenResumed(onResume = { viewModel.onScreenResumed(route) })
    val hasError = uiState.hasError
    // The enrollment's top bar drops its elevation while the error shows.
    LaunchedEffect(hasError) {
        // Keyed on hasError, so the effect runs once at first composition and then only when the
        // flag flips.
        enrollmentViewModel.updateElevation(!uiState.hasError)
    }
    BackHandler(onBack = onBackAction)
    // The checks run in order: loading wins over error, error over unavailable, and unavailable
    // over ineligible. The form is composed only when none of them hold.
    if (uiState.isLoading) {
        FullScreenLoading()
    } else if (hasError) {
        // Retry goes to the view model; this screen keeps no retry state of its own.
        ErrorScreen(
            title = stringResource(2131958665),
            description = stringResource(2131958848),
            buttonText = stringResource(2131958978),
            onButtonClick = viewModel::onRetryButtonClick,
        )
    } else if (uiState.isUnavailable) {
        val title = stringResource(2131969669)
        val description = stringResource(2131960328)
        ErrorScreen(
            title = title,
            description = description,
            buttonText = stringResource(2131953369),
            onButtonClick = viewModel::onLeaveButtonClick,
        )
    } else if (uiState.isIneligible) {
        // Ineligible and unavailable states both leave through onLeaveButtonClick.
        IneligibleScreen(onLeaveClick = viewModel::onLeaveButtonClick)
    } else {
        // The show flags are computed by the view model on each recomposition and drive which
        // optional items the form includes.
        DemographicsContent(
            modifier = Modifier.screenContainer(),
            lazyListState = lazyListState,
            uiState = uiState,
            showWeeksPregnant = viewModel.shouldShowWeeksPregnant(),
            showRestrictions = viewModel.shouldShowRestrictions(),
            showComplications = viewModel.shouldShowComplications(),
            showCurrentJob = viewModel.shouldShowCurrentJob(),
            showPregnancyFollowUp = viewModel.shouldShowPregnancyFollowUp(),
            onSelectedCheckItem = viewModel::onSelectedCheckItem,
            onTextFieldClick = viewModel::onTextFieldClick,
            onSelectedAnswer = viewModel::onSelectedAnswer,
            onClickableFormTextFieldClick = viewModel::onClickableFormTextFieldClick,
            onWeeksPregnantChanged = viewModel::onWeeksPregnantChanged,
            onRestrictionsChanged = viewModel::onRestrictionsChanged,
            onComplicationsChanged = viewModel::onComplicationsChanged,
            onCurrentJobChanged = viewModel::onCurrentJobChanged,
            onOpenHyperlinkUrl = viewModel::onOpenHyperlinkUrl,
            onNextButtonClick = viewModel::onNextButtonClick,
        )
    }
    // Composed outside the if/else chain, so a sheet can show over any of the views above as long
    // as demographicsInfo is not null.
    DemographicsBottomSheets(
        demographicsInfo = uiState.demographicsInfo,
        onGenderSelected = viewModel::onBottomSheetSelectedItem,
        onTextFieldClick = viewModel::onTextFieldClick,
        onSelectorWheelTextFieldClick = viewModel::onClickableFormTextFieldClick,
        onSelectorWheelSelected = viewModel::onSelectorWheelBottomSheetPreselectedValuesChange,
    )
}

/**
 * Builds the form. Every field and question state comes from DemographicsInfoUi and the
 * validations list, and user actions go out through the callbacks. The LazyColumn item order must
 * match the two lists in scrollToFirstInvalidField.
 */
@Composable
fun DemographicsContent(
    modifier: Modifier,
    lazyListState: LazyListState,
    uiState: DemographicsUiState,
    showWeeksPregnant: Boolean,
    showRestrictions: Boolean,
    showComplications: Boolean,
    showCurrentJob: Boolean,
    showPregnancyFollowUp: Boolean,
    onSelectedCheckItem: (DemographicsQuestionsIds, CheckBoxItem) -> Unit,
    onTextFieldClick: (BottomSheetIds, Boolean) -> Unit,
    onSelectedAnswer: (DemographicsQuestionsIds, Answer) -> Unit,
    onClickableFormTextFieldClick: (SelectorWheelBottomSheetIds, Boolean) -> Unit,
    onWeeksPregnantChanged: (String) -> Unit,
    onRestrictionsChanged: (String) -> Unit,
    onComplicationsChanged: (String) -> Unit,
    onCurrentJobChanged: (String) -> Unit,
    onOpenHyperlinkUrl: (String) -> Unit,
    onNextButtonClick: () -> Unit,
) {
    // Read before the early return so the keyboard effect below is set up even when there is no
    // info yet.
    val demographicsInfo = uiState.demographicsInfo
    val focusManager = LocalFocusManager.current
    val isKeyboardOpen = rememberKeyboardVisibility()
    // When the keyboard closes, focus is cleared so no text field stays focused without a
    // keyboard.
    LaunchedEffect(isKeyboardOpen.value) {
        if (!isKeyboardOpen.value) {
            focusManager.clearFocus()
        }
    }
    // With no info there is nothing to show, so the screen stays empty apart from the effect
    // above.
    if (demographicsInfo == null) return

    val secondFollowUpQuestion = demographicsInfo.workCompensationQuestion
    val followUpQuestion = demographicsInfo.workRelatedInjuryQuestion
    val validations = uiState.validations
    val title = stringResource(R.string.enrollment_app_demographics_title)
    // orFalse is applied to the chain; the chain is null when the question or its selected answer
    // is missing. This flag gates the second follow-up item.
    val isFollowUpSelected = (followUpQuestion?.selectedAnswer?.isSelectedYes).orFalse()
    // Gates the primary consent checkbox, so that checkbox depends on two follow-up answers in
    // turn.
    val isSecondFollowUpSelected = (secondFollowUpQuestion?.selectedAnswer?.isSelectedYes).orFalse()
    // validations holds (StepQuestionType, Boolean) pairs. firstOrNull takes the first pair for
    // GENDER, and the lookup is null when validations is null or has no GENDER pair. The same
    // lookup is repeated for race, education, employment status, height and weight.
    val genderFieldState = rememberClickableFormTextFieldState(
        demographicsInfo.genderBottomSheetState.selectedValue?.text ?: "",
        validations?.firstOrNull { it.first == StepQuestionType.GENDER }?.second.orTrue(),
    )
    // Null when the question is absent. The state being null also hides the matching LazyColumn
    // item and marks that entry not shown in the scroll lists.
    val pregnancyQuestionState = demographicsInfo.pregnancyQuestion?.let {
        rememberQuestionState(it, it.answers)
    }
    val pregnancyFollowUpQuestionState = demographicsInfo.zalmeZaQuestion?.let {
        rememberQuestionState(it, it.answers)
    }
    val weeksPregnant = demographicsInfo.weeksPregnant
    // The pattern accepts one or more ASCII digits only: "12" matches, while "", "1.5" and "-3" do
    // not. A null weeksPregnant starts the field empty.
    val weeksPregnantState = rememberFormTextFieldState(
        weeksPregnant?.toString() ?: "",
        validationRegex = "^[0-9]+$",
    )
    val restrictionsQuestionState = demographicsInfo.restrictionsQuestion?.let {
        rememberQuestionState(it, it.answers)
    }
    val complicationsQuestionState = demographicsInfo.complicationsQuestion?.let {
        rememberQuestionState(it, it.answers)
    }
    val restrictionsState = rememberFormTextFieldState(demographicsInfo.restrictionsDetails ?: "")
    val complicationsState = rememberFormTextFieldState(demographicsInfo.complicationsDetails ?: "")
    val extraQuestionState = demographicsInfo.pronounQuestion?.let {
        rememberQuestionState(it, it.answers)
    }
    val raceFieldState = rememberClickableFormTextFieldState(
        demographicsInfo.raceBottomSheetState.selectedValue?.text ?: "",
        validations?.firstOrNull { it.first == StepQuestionType.RACE }?.second.orTrue(),
    )
    val educationFieldState = rememberClickableFormTextFieldState(
        demographicsInfo.educationLevelBottomSheetState.selectedValue?.text ?: "",
        validations?.firstOrNull { it.first == StepQuestionType.EDUCATION }?.second.orTrue(),
    )
    val employmentStatusFieldState = rememberClickableFormTextFieldState(
        demographicsInfo.employmentStatusBottomSheetState.selectedValue?.text ?: "",
        validations?.firstOrNull { it.first == StepQuestionType.EMPLOYMENT_STATUS }?.second.orTrue(),
    )
    val currentJobState = rememberFormTextFieldState(demographicsInfo.currentJob ?: "")
    val followUpQuestionState = followUpQuestion?.let {
        rememberQuestionState(it, it.answers)
    }
    val secondFollowUpQuestionState = secondFollowUpQuestion?.let {
        rememberQuestionState(it, it.answers)
    }
    // Height and weight show the wheel state's formattedSelectedValue rather than an option's
    // text.
    val heightFieldState = rememberClickableFormTextFieldState(
        demographicsInfo.heightBottomSheetState.formattedSelectedValue,
        validations?.firstOrNull { it.first == StepQuestionType.HEIGHT }?.second.orTrue(),
    )
    val weightFieldState = rememberClickableFormTextFieldState(
        demographicsInfo.weightBottomSheetState.formattedSelectedValue,
        validations?.firstOrNull { it.first == StepQuestionType.WEIGHT }?.second.orTrue(),
    )
    val primaryCheckableText = demographicsInfo.irbConsentCheckBoxItem
    val secondaryCheckableText = demographicsInfo.wheelConsentCheckBoxItem
    // A consent state exists only when the info carries that checkbox item.
    val primaryCheckableTextState = primaryCheckableText?.let { rememberCheckableTextState(it) }
    val secondaryCheckableTextState = secondaryCheckableText?.let { rememberCheckableTextState(it) }
    val coroutineScope = rememberCoroutineScope()
    // Set by the Next button and reset by the effect below. Each tap makes a new false-to-true
    // change that the effect can react to.
    val scrollToErrorRequested = remember { mutableStateOf(false) }
    // The scroll target is the LazyColumn item of the first invalid entry that is shown, counting
    // the title item ahead of it. When no shown entry is invalid, indexOfFirst gives -1 and nothing
    // scrolls.
    val scrollToFirstInvalidField: suspend () -> Unit = {
        val fieldValidity = listOf(
            !genderFieldState.isFocused(),
            pregnancyQuestionState?.isFocused() != true,
            pregnancyFollowUpQuestionState?.isFocused() != true,
            !weeksPregnantState.isFocused(),
            restrictionsQuestionState?.isFocused() != true,
            !restrictionsState.isFocused(),
            complicationsQuestionState?.isFocused() != true,
            !complicationsState.isFocused(),
            extraQuestionState?.isFocused() != true,
            !raceFieldState.isFocused(),
            !educationFieldState.isFocused(),
            !employmentStatusFieldState.isFocused(),
            !currentJobState.isFocused(),
            followUpQuestionState?.isFocused() != true,
            secondFollowUpQuestionState?.isFocused() != true,
            !heightFieldState.isFocused(),
            !weightFieldState.isFocused(),
            primaryCheckableTextState?.isFocused() != true,
            secondaryCheckableTextState?.isFocused() != true,
        )
        val fieldShown = listOf(
            true,
            pregnancyQuestionState != null,
            showPregnancyFollowUp && pregnancyFollowUpQuestionState != null,
            showWeeksPregnant,
            restrictionsQuestionState != null,
            showRestrictions,
            complicationsQuestionState != null,
            showComplications,
            extraQuestionState != null,
            true,
            true,
            true,
            showCurrentJob,
            followUpQuestionState != null,
            isFollowUpSelected && secondFollowUpQuestionState != null,
            true,
            true,
            isSecondFollowUpSelected && primaryCheckableTextState != null,
            secondaryCheckableTextState != null,
        )
        val firstInvalidIndex = fieldValidity.indices.indexOfFirst { !fieldValidity[it] && fieldShown[it] }
        if (firstInvalidIndex >= 0) {
            // Example: the pregnancy question is present, its follow-up is hidden, weeks pregnant
            // is shown, and the first flagged entry is weeks pregnant at index 3. take(3) gives
            // [true, true, false], which counts 2, so the target is item 3. The items are title 0,
            // gender 1, pregnancy 2, weeks 3.
            lazyListState.animateScrollToItem(1 + fieldShown.take(firstInvalidIndex).count { it })
        }
    }
    // Resetting the flag to false changes the key and restarts this effect, which would cancel
    // coroutines started in its own scope. The scroll is launched in the remembered scope instead,
    // so it keeps running.
    LaunchedEffect(scrollToErrorRequested.value) {
        if (scrollToErrorRequested.value) {
            coroutineScope.launch { scrollToFirstInvalidField() }
            scrollToErrorRequested.value = false
        }
    }
    // Tapping empty space in the list clears focus. Items appear in the same order as the
    // fieldValidity and fieldShown lists. When adding or moving an item, change both lists at the
    // same position.
    LazyColumn(
        modifier = modifier.fillMaxSize().clearFocusOnTap(focusManager),
        state = lazyListState,
        contentPadding = PaddingValues(
            start = Dimens.paddingHorizontal,
            top = EnrollmentSpacing.contentTopPadding,
            end = Dimens.paddingHorizontal,
            bottom = Dimens.paddingBottom,
        ),
        verticalArrangement = rememberFormArrangement(),
    ) {
        item {
            Text(text = title)
        }
        item {
            // The gender field uses its label from the info object, while the other picker fields
            // use string resources.
            ClickableFormTextField(
                state = genderFieldState,
                label = demographicsInfo.genderQuestionTitle,
                onClick = {
                    focusManager.clearFocus()
                    onTextFieldClick(BottomSheetIds.GENDER, true)
                },
            )
        }
        // Each question reports the answer with its own DemographicsQuestionsIds value. The shown
        // answer comes back through new state on the next recomposition.
        pregnancyQuestionState?.let { state ->
            item { QuestionAnswers(state = state, onAnswerSelected = { onSelectedAnswer(DemographicsQuestionsIds.PREGNANCY, it) }) }
        }
        // Shown only when the flag is set and the question state exists, the same pair that
        // fieldShown checks.
        if (showPregnancyFollowUp) {
            pregnancyFollowUpQuestionState?.let { state ->
                item { QuestionAnswers(state = state, onAnswerSelected = { onSelectedAnswer(DemographicsQuestionsIds.VAGINAL_ANATOMY, it) }) }
            }
        }
        // Each text edit goes straight to the view model as a raw string, and the same holds for
        // restrictions, complications and current job.
        if (showWeeksPregnant) {
            item { FormTextField(state = weeksPregnantState, label = stringResource(R.string.enrollment_app_demographics_weeks_pregnant), onValueChange = onWeeksPregnantChanged) }
        }
        restrictionsQuestionState?.let { state ->
            item { QuestionAnswers(state = state, onAnswerSelected = { onSelectedAnswer(DemographicsQuestionsIds.RESTRICTIONS, it) }) }
        }
        if (showRestrictions) {
            item { FormTextField(state = restrictionsState, label = stringResource(R.string.enrollment_app_demographics_restrictions_details), onValueChange = onRestrictionsChanged) }
        }
        complicationsQuestionState?.let { state ->
            item { QuestionAnswers(state = state, onAnswerSelected = { onSelectedAnswer(DemographicsQuestionsIds.COMPLICATIONS, it) }) }
        }
        if (showComplications) {
            item { FormTextField(state = complicationsState, label = stringResource(R.string.enrollment_app_demographics_complications_details), onValueChange = onComplicationsChanged) }
        }
        extraQuestionState?.let { state ->
            item { QuestionAnswers(state = state, onAnswerSelected = { onSelectedAnswer(DemographicsQuestionsIds.PRONOUN, it) }) }
        }
        item {
            ClickableFormTextField(
                state = raceFieldState,
                label = stringResource(R.string.enrollment_app_demographics_race_title),
                onClick = {
                    focusManager.clearFocus()
                    onTextFieldClick(BottomSheetIds.RACE, true)
                },
            )
        }
        item {
            ClickableFormTextField(
                state = educationFieldState,
                label = stringResource(R.string.enrollment_app_demographics_education_title),
                onClick = {
                    focusManager.clearFocus()
                    onTextFieldClick(BottomSheetIds.EDUCATION, true)
                },
            )
        }
        item {
            ClickableFormTextField(
                state = employmentStatusFieldState,
                label = stringResource(R.string.enrollment_app_demographics_employment_status_title),
                onClick = {
                    focusManager.clearFocus()
                    onTextFieldClick(BottomSheetIds.EMPLOYMENT_STATUS, true)
                },
            )
        }
        if (showCurrentJob) {
            item { FormTextField(state = currentJobState, label = stringResource(R.string.enrollment_app_demographics_current_job), onValueChange = onCurrentJobChanged) }
        }
        // Answering yes here makes isFollowUpSelected true on the next recomposition, which adds
        // the work compensation item below it.
        followUpQuestionState?.let { state ->
            item { QuestionAnswers(state = state, onAnswerSelected = { onSelectedAnswer(DemographicsQuestionsIds.WORK_RELATED_INJURY, it) }) }
        }
        // If the answer changes away from yes, the second follow-up item leaves the list. Any
        // answer already given to it stays in the info object, because nothing here clears it.
        if (isFollowUpSelected) {
            secondFollowUpQuestionState?.let { state ->
                item { QuestionAnswers(state = state, onAnswerSelected = { onSelectedAnswer(DemographicsQuestionsIds.WORK_COMPENSATION, it) }) }
            }
        }
        // Height and weight use the selector-wheel callback rather than onTextFieldClick, so they
        // open the wheel sheets instead of the option sheets.
        item {
            ClickableFormTextField(
                state = heightFieldState,
                label = stringResource(R.string.enrollment_app_demographics_height_title),
                onClick = {
                    focusManager.clearFocus()
                    onClickableFormTextFieldClick(SelectorWheelBottomSheetIds.HEIGHT, true)
                },
            )
        }
        item {
            ClickableFormTextField(
                state = weightFieldState,
                label = stringResource(R.string.enrollment_app_demographics_weight_title),
                onClick = {
                    focusManager.clearFocus()
                    onClickableFormTextFieldClick(SelectorWheelBottomSheetIds.WEIGHT, true)
                },
            )
        }
        // Shown only when the compensation question is answered yes. This matches the
        // isSecondFollowUpSelected term in fieldShown.
        if (isSecondFollowUpSelected) {
            primaryCheckableTextState?.let { state ->
                item {
                    CheckableText(
                        state = state,
                        onCheckedChange = { checked ->
                            primaryCheckableText?.let { onSelectedCheckItem(DemographicsQuestionsIds.IRB_CONSENT, it.copy(isChecked = checked)) }
                        },
                        onLinkClick = onOpenHyperlinkUrl,
                    )
                }
            }
        }
        // The wheel consent item needs no answer to appear; it shows whenever its state exists.
        secondaryCheckableTextState?.let { state ->
            item {
                CheckableText(
                    state = state,
                    onCheckedChange = { checked ->
                        secondaryCheckableText?.let { onSelectedCheckItem(DemographicsQuestionsIds.WHEEL_CONSENT, it.copy(isChecked = checked)) }
                    },
                    onLinkClick = onOpenHyperlinkUrl,
                )
            }
        }
        item {
            NextButton(
                isLoading = uiState.isNextButtonLoading,
                onClick = {
                    focusManager.clearFocus()
                    if (validations.orEmpty().any { !it.second }) {
                        // Requests a scroll to a flagged entry instead of moving to the next step;
                        // the view model is not called.
                        scrollToErrorRequested.value = true
                    } else {
                        onNextButtonClick()
                    }
                },
            )
        }
    }
}

/**
 * Wheel sheet for height or weight. Unlike DemographicsBottomSheet, it leaves composition while
 * hidden, so the wheel's state inside it starts over each time the sheet opens.
 */
@Composable
fun SelectorWheelBottomSheet(
    ids: SelectorWheelBottomSheetIds,
    @StringRes titleRes: Int,
    state: SelectorWheelBottomSheetState,
    onDismiss: () -> Unit,
    onConfirm: (SelectorWheelBottomSheetIds, List<String>) -> Unit,
) {
    if (!state.isToShowBottomSheet) return
    // expandOnly is passed as true. Both the sheet's dismiss and the wheel's cancel go to the same
    // onDismiss.
    BottomSheet(
        expandOnly = true,
        onDismiss = onDismiss,
    ) {
        // Confirm reports the wheel's list of values together with the sheet id.
        SelectorWheel(
            title = stringResource(titleRes),
            state = state,
            onConfirm = { values -> onConfirm(ids, values) },
            onCancel = onDismiss,
        )
    }
}
