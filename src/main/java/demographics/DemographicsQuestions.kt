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
import components.rememberFormArrangement
import app.ui.dimens11.Dimens
import eligibility.IneligibleScreen
import app.enrollment5.EnrollmentViewModel
import extensions.orFalse
import extensions.orTrue
import formfield.CheckableText
import formfield.ClickableFormTextField
import formfield.rememberCheckableTextState
import formfield.rememberClickableFormTextFieldState
import keyboard.rememberIsKeyboardOpen
import kotlinx.coroutines.launch
import loading.LoadingScreen
import message.MessageScreen
import modifiers.clearFocusOnTap
import modifiers.screenContainer
import questionui.QuestionAnswers
import questionui.rememberQuestionState
import screen.screenHeightFraction
import selectorwheel.SelectorWheel
import app.selectorwheel.SelectorWheelBottomSheetState
import spacing.EnrollmentSpacing
import step.StepRoute
import textfield.rememberFormTextFieldState
import textstyle.rememberHighlightedText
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

@Composable
fun DemographicsBottomSheets(
    demographicsInfo: DemographicsInfoUi?,
    onGenderSelected: (BottomSheetIds, EnrollmentOptionItem) -> Unit,
    onTextFieldClick: (BottomSheetIds, Boolean) -> Unit,
    onSelectorWheelTextFieldClick: (SelectorWheelBottomSheetIds, Boolean) -> Unit,
    onSelectorWheelSelected: (SelectorWheelBottomSheetIds, List<String>) -> Unit,
) {
    // Nothing is shown while demographicsInfo is null. All four selection sheets share one confirm
    // callback, and the sheet id tells them apart.
    demographicsInfo?.run {
        DemographicsBottomSheet(
            ids = BottomSheetIds.GENDER,
            titleRes = R.string.enrollment_app_demographics_gender_title,
            state = this.genderBottomSheetState,
            onConfirm = onGenderSelected,
            onDismiss = remember(onTextFieldClick) {
                { onTextFieldClick(BottomSheetIds.GENDER, true) }
            }
        )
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
 * Wraps a selection sheet and tags its confirm result with the sheet id.
 */
@Composable
fun DemographicsBottomSheet(
    ids: BottomSheetIds,
    @StringRes titleRes: Int,
    state: BottomSheetState,
    onConfirm: (BottomSheetIds, EnrollmentOptionItem) -> Unit,
    onDismiss: () -> Unit,
) {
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
 * The default is evaluated on each recomposition where no viewModel is passed, so setCurrentStep
 * runs on every such pass. The effects inside are keyed so they rerun only for a new view model or
 * a new route.
 */
@Composable
fun DemographicsScreen(
    navigationObserver: androidx.lifecycle.B_2,
    route: StepRoute,
    enrollmentViewModel: EnrollmentViewModel,
    onBackAction: () -> Unit,
    viewModel: DemographicsViewModel = run {
        val stepViewModel = hiltViewModel<DemographicsViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        enrollmentViewModel.setCurrentStep(stepViewModel)
        // Keyed on the view model instance, so navigation observation is registered once per
        // instance rather than per recomposition.
        LaunchedEffect(stepViewModel) {
            stepViewModel.observeNavigation(lifecycleOwner, navigationObserver)
        }
        LaunchedEffect(stepViewModel.route) {
            enrollmentViewModel.onStepRouteChanged(stepViewModel.route)
        }
        stepViewModel
    },
) {
    val uiState = viewModel.uiState.value
    val lazyListState = rememberLazyListState()
    OnScreenResumed(onResume = { viewModel.onScreenResumed(route) })
    val hasError = uiState.hasError
    // Mirrors the step's loading flag into the shared view model each time it changes.
    LaunchedEffect(uiState.isNextButtonLoading) {
        enrollmentViewModel.setNextButtonLoading(uiState.isNextButtonLoading)
    }
    LaunchedEffect(hasError) {
        enrollmentViewModel.setErrorVisible(uiState.hasError)
    }
    // Only a true value scrolls. onScrolledToTop is reported only after the animation completes;
    // if the effect is cancelled mid-scroll, it is never reported.
    LaunchedEffect(uiState.scrollToTop) {
        if (uiState.scrollToTop == true) {
            lazyListState.animateScrollToItem(0)
            enrollmentViewModel.onScrolledToTop()
        }
    }
    // Intercepts system back in every state below, including loading and error.
    BackHandler(onBack = onBackAction)
    // Branch order sets precedence: loading hides an error, error hides unavailable, and
    // unavailable hides ineligible.
    if (uiState.isLoading) {
        LoadingScreen(modifier = Modifier.screenContainer())
    } else if (hasError) {
        MessageScreen(
            title = stringResource(2131958665),
            description = stringResource(2131958848),
            buttonText = stringResource(2131958978),
            onButtonClick = viewModel::onRetryButtonClick,
        )
    } else if (uiState.isUnavailable) {
        val title = stringResource(2131969669)
        val description = stringResource(2131960328)
        val linkText = stringResource(2131960329)
        val linkStyle = LocalAppTypography.current.linkStyle
        val annotatedDescription = rememberHighlightedText(description, listOf(linkText to linkStyle))
        MessageScreen(
            title = title,
            annotatedDescription = annotatedDescription,
            buttonText = stringResource(2131953369),
            onButtonClick = viewModel::onLeaveButtonClick,
        )
    } else if (uiState.isIneligible) {
        IneligibleScreen(onLeaveClick = viewModel::onLeaveButtonClick)
    } else {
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
    // Composed outside the state branches, so sheets stay present whenever demographicsInfo is
    // non-null, even during loading or error.
    DemographicsBottomSheets(
        demographicsInfo = uiState.demographicsInfo,
        onGenderSelected = viewModel::onBottomSheetSelectedItem,
        onTextFieldClick = viewModel::onTextFieldClick,
        onSelectorWheelTextFieldClick = viewModel::onClickableFormTextFieldClick,
        onSelectorWheelSelected = viewModel::onSelectorWheelBottomSheetPreselectedValuesChange,
    )
}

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
    val demographicsInfo = uiState.demographicsInfo
    val focusManager = LocalFocusManager.current
    val isKeyboardOpen = rememberIsKeyboardOpen()
    // When the keyboard closes by any means, focus is dropped so no field keeps a cursor without a
    // keyboard.
    LaunchedEffect(isKeyboardOpen.value) {
        if (!isKeyboardOpen.value) {
            focusManager.clearFocus()
        }
    }
    // Placed after the keyboard effect so that effect is registered even while there is no data.
    // Nothing below is remembered or shown until demographicsInfo arrives.
    if (demographicsInfo == null) return

    val secondFollowUpQuestion = demographicsInfo.secondFollowUpQuestion
    val followUpQuestion = demographicsInfo.followUpQuestion
    val validations = demographicsInfo.validations
    val title = stringResource(demographicsInfo.titleRes)
    // A missing follow-up question counts as not selected, which hides the second follow-up below.
    val isFollowUpSelected = (followUpQuestion?.isSelected).orFalse()
    val isSecondFollowUpSelected = (secondFollowUpQuestion?.isSelected).orFalse()
    val genderFieldState = rememberClickableFormTextFieldState(
        demographicsInfo.genderBottomSheetState.selectedValue?.text ?: "",
        validations?.firstOrNull { it.first == StepQuestionType.GENDER }?.second.orTrue(),
    )
    // Seeded from uiState.isPregnancySelected, not from the question's own isSelected like the
    // other questions.
    val pregnancyQuestionState = demographicsInfo.pregnancyQuestion?.let {
        rememberQuestionState(it, uiState.isPregnancySelected)
    }
    val pregnancyFollowUpQuestionState = demographicsInfo.pregnancyFollowUpQuestion?.let {
        rememberQuestionState(it, it.isSelected)
    }
    val weeksPregnant = demographicsInfo.weeksPregnant
    // The pattern needs one or more digits: "12" matches, while "" and "12a" do not.
    val weeksPregnantState = rememberFormTextFieldState(
        weeksPregnant?.toString() ?: "",
        validationRegex = "^[0-9]+$",
    )
    val restrictionsQuestionState = demographicsInfo.restrictionsQuestion?.let {
        rememberQuestionState(it, it.isSelected)
    }
    val complicationsQuestionState = demographicsInfo.complicationsQuestion?.let {
        rememberQuestionState(it, it.isSelected)
    }
    val restrictionsState = rememberFormTextFieldState(demographicsInfo.restrictions ?: "")
    val complicationsState = rememberFormTextFieldState(demographicsInfo.complications ?: "")
    val extraQuestionState = demographicsInfo.extraQuestion?.let {
        rememberQuestionState(it, it.isSelected)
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
        rememberQuestionState(it, it.isSelected)
    }
    val secondFollowUpQuestionState = secondFollowUpQuestion?.let {
        rememberQuestionState(it, it.isSelected)
    }
    val heightFieldState = rememberClickableFormTextFieldState(
        demographicsInfo.heightBottomSheetState.selectedValueText,
        validations?.firstOrNull { it.first == StepQuestionType.HEIGHT }?.second.orTrue(),
    )
    val weightFieldState = rememberClickableFormTextFieldState(
        demographicsInfo.weightBottomSheetState.selectedValueText,
        validations?.firstOrNull { it.first == StepQuestionType.WEIGHT }?.second.orTrue(),
    )
    val primaryCheckableTextState = demographicsInfo.primaryCheckableText?.let {
        rememberCheckableTextState(it.text, it.highlightedText, it.url, it.isChecked, it.isError, it.isEnabled)
    }
    val secondaryCheckableTextState = demographicsInfo.secondaryCheckableText?.let {
        rememberCheckableTextState(it.text, it.highlightedText, it.url, it.isChecked, it.isError, it.isEnabled)
    }
    val coroutineScope = rememberCoroutineScope()
    val scrollToErrorRequested = remember { mutableStateOf(false) }
    // The scroll target is this entry's position in the list, not a matching LazyColumn item. If
    // only raceFieldState is invalid, the index is 9, so the list scrolls to item 9. When every
    // entry is true, indexOfFirst gives -1 and nothing scrolls.
    val scrollToFirstInvalidField: suspend () -> Unit = {
        val fieldValidity = listOf(
            genderFieldState.isValid,
            pregnancyQuestionState?.isValid ?: true,
            pregnancyFollowUpQuestionState?.isValid ?: true,
            weeksPregnantState.isValid,
            restrictionsQuestionState?.isValid ?: true,
            restrictionsState.isValid,
            complicationsQuestionState?.isValid ?: true,
            complicationsState.isValid,
            extraQuestionState?.isValid ?: true,
            raceFieldState.isValid,
            educationFieldState.isValid,
            employmentStatusFieldState.isValid,
            currentJobState.isValid,
            followUpQuestionState?.isValid ?: true,
            secondFollowUpQuestionState?.isValid ?: true,
            heightFieldState.isValid,
            weightFieldState.isValid,
            primaryCheckableTextState?.isValid ?: true,
            secondaryCheckableTextState?.isValid ?: true,
        )
        val firstInvalidIndex = fieldValidity.indexOfFirst { !it }
        if (firstInvalidIndex >= 0) {
            lazyListState.animateScrollToItem(firstInvalidIndex)
        }
    }
    // Setting the flag back to false changes this effect's key, which cancels the running effect.
    // The scroll is therefore launched in the remembered scope so it survives that cancellation.
    // The reset also lets the next Next click flip the key to true again and trigger another
    // scroll.
    LaunchedEffect(scrollToErrorRequested.value) {
        if (scrollToErrorRequested.value) {
            coroutineScope.launch { scrollToFirstInvalidField() }
            scrollToErrorRequested.value = false
        }
    }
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
            // Clearing focus first closes the keyboard before the sheet opens.
            ClickableFormTextField(
                state = genderFieldState,
                onClick = {
                    focusManager.clearFocus()
                    onTextFieldClick(BottomSheetIds.GENDER, true)
                },
            )
        }
        pregnancyQuestionState?.let { state ->
            item { QuestionAnswers(state = state, onAnswerSelected = onSelectedAnswer) }
        }
        // Shown only when the flag is set and the question exists.
        if (showPregnancyFollowUp) {
            pregnancyFollowUpQuestionState?.let { state ->
                item { QuestionAnswers(state = state, onAnswerSelected = onSelectedAnswer) }
            }
        }
        if (showWeeksPregnant) {
            item { FormTextField(state = weeksPregnantState, onValueChange = onWeeksPregnantChanged) }
        }
        restrictionsQuestionState?.let { state ->
            item { QuestionAnswers(state = state, onAnswerSelected = onSelectedAnswer) }
        }
        if (showRestrictions) {
            item { FormTextField(state = restrictionsState, onValueChange = onRestrictionsChanged) }
        }
        complicationsQuestionState?.let { state ->
            item { QuestionAnswers(state = state, onAnswerSelected = onSelectedAnswer) }
        }
        if (showComplications) {
            item { FormTextField(state = complicationsState, onValueChange = onComplicationsChanged) }
        }
        extraQuestionState?.let { state ->
            item { QuestionAnswers(state = state, onAnswerSelected = onSelectedAnswer) }
        }
        item {
            ClickableFormTextField(
                state = raceFieldState,
                onClick = {
                    focusManager.clearFocus()
                    onTextFieldClick(BottomSheetIds.RACE, true)
                },
            )
        }
        item {
            ClickableFormTextField(
                state = educationFieldState,
                onClick = {
                    focusManager.clearFocus()
                    onTextFieldClick(BottomSheetIds.EDUCATION, true)
                },
            )
        }
        item {
            ClickableFormTextField(
                state = employmentStatusFieldState,
                onClick = {
                    focusManager.clearFocus()
                    onTextFieldClick(BottomSheetIds.EMPLOYMENT_STATUS, true)
                },
            )
        }
        if (showCurrentJob) {
            item { FormTextField(state = currentJobState, onValueChange = onCurrentJobChanged) }
        }
        followUpQuestionState?.let { state ->
            item { QuestionAnswers(state = state, onAnswerSelected = onSelectedAnswer) }
        }
        // The second follow-up appears only while the first follow-up is selected.
        if (isFollowUpSelected) {
            secondFollowUpQuestionState?.let { state ->
                item { QuestionAnswers(state = state, onAnswerSelected = onSelectedAnswer) }
            }
        }
        item {
            ClickableFormTextField(
                state = heightFieldState,
                onClick = {
                    focusManager.clearFocus()
                    onClickableFormTextFieldClick(SelectorWheelBottomSheetIds.HEIGHT, true)
                },
            )
        }
        item {
            ClickableFormTextField(
                state = weightFieldState,
                onClick = {
                    focusManager.clearFocus()
                    onClickableFormTextFieldClick(SelectorWheelBottomSheetIds.WEIGHT, true)
                },
            )
        }
        // The primary checkable text appears only while the second follow-up is selected. The
        // secondary one appears whenever it exists.
        if (isSecondFollowUpSelected) {
            primaryCheckableTextState?.let { state ->
                item {
                    CheckableText(
                        state = state,
                        onCheckedChange = onSelectedCheckItem,
                        onLinkClick = onOpenHyperlinkUrl,
                    )
                }
            }
        }
        secondaryCheckableTextState?.let { state ->
            item {
                CheckableText(
                    state = state,
                    onCheckedChange = onSelectedCheckItem,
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
 * Wraps a selector wheel in a bottom sheet and tags the confirmed values with the sheet id.
 */
@Composable
fun SelectorWheelBottomSheet(
    ids: SelectorWheelBottomSheetIds,
    @StringRes titleRes: Int,
    state: SelectorWheelBottomSheetState,
    onDismiss: () -> Unit,
    onConfirm: (SelectorWheelBottomSheetIds, List<String>) -> Unit,
) {
    BottomSheet(
        isVisible = state.isVisible,
        onDismiss = onDismiss,
    ) {
        // Cancel uses the same path as dismissing the sheet.
        SelectorWheel(
            title = stringResource(titleRes),
            state = state,
            onConfirm = { values -> onConfirm(ids, values) },
            onCancel = onDismiss,
        )
    }
}
@Composable
internal fun educationLevelSelector(
    bottomSheetState: BottomSheetState,
    educationLevelState: CustomClickableTextFieldState,
    onTextFieldClick: (BottomSheetIds, Boolean) -> Unit,
) {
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

@Composable
internal fun raceSelector(
    bottomSheetState: BottomSheetState,
    raceState: CustomClickableTextFieldState,
    onTextFieldClick: (BottomSheetIds, Boolean) -> Unit,
) {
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

@Composable
internal fun restrictionsQuestion(
    enabled: Boolean,
    restrictionsQuestionState: CustomQuestionAnswerState,
    onSelectedAnswer: (Answer) -> Unit,
) {
    TextBlock(
        title = stringResource(R.string.demographics_any_restrictions_for_bodyweight_exercises),
        isVisible = restrictionsQuestionState.visible.value,
        padding = Dimens.questionSpacing,
    ) {
        with(restrictionsQuestionState) {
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

@Composable
internal fun complicationsQuestion(
    enabled: Boolean,
    complicationsQuestionState: CustomQuestionAnswerState,
    onSelectedAnswer: (Answer) -> Unit,
) {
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

@Composable
internal fun employmentStatusSelector(
    employmentStatusState: CustomClickableTextFieldState,
    onCustomClickableTextFieldClick: () -> Unit,
) {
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
    TextBlock(
        title = title,
        padding = Dimens.questionSpacing,
    ) {
        with(pregnancyQuestionState) {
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

@Composable
internal fun zalmeZaQuestion(
    zalmeZaQuestionState: CustomQuestionAnswerState,
    onSelectedAnswer: (DemographicsQuestionsIds, Answer) -> Unit,
) {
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

@Composable
internal fun weeksPregnantField(
    enabled: Boolean,
    bottomSheetState: BottomSheetState,
    weeksPregnantQuestionState: FormFieldState,
    onWeeksPregnantChanged: (String) -> Unit,
) {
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

@Composable
internal fun restrictionsDetailsField(
    bottomSheetState: BottomSheetState,
    restrictionsDetailsState: FormFieldState,
    onRestrictionsChanged: (String) -> Unit,
) {
    // Unlike the other questions, this field has no titled block around it. It only adds bottom
    // spacing, so the caller places it under the question it details.
    with(restrictionsDetailsState) {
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

@Composable
internal fun complicationsDetailsField(
    bottomSheetState: BottomSheetState,
    complicationsDetailsState: FormFieldState,
    onComplicationsChanged: (String) -> Unit,
) {
    with(complicationsDetailsState) {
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
