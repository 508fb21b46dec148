/*
 * Builds the painful-activity step of enrollment. A Hilt view model bound to the enrollment view
 * model supplies UI state, and the screen shows a loading view, an error view with retry, or a
 * lazy list of checkable activities with an optional free-text field and a Next button. The free
 * text lives in a local form field state that is mirrored to the view model on each change and
 * passed to it on select and Next. Effects keyed on state flags show a toast, set an enrollment
 * flag, focus the text field, drop focus when the keyboard hides, and scroll to an error after
 * Next.
 */
package app.login.state

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import arrangement.rememberFormArrangement
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import app.content.LoadingScreen
import app.compose.lambda.formFieldErrorWithCount
import app.ui.dimens11.Dimens
import app.enrollment5.EnrollmentViewModel
import enrollment.painDescriptions.PainfulActivityConfig
import app.ui.error.ErrorScreen
import app.textfield.DecoratedTextField
import enrollment.painareas.FooterButton as NextButton
import formfield.FormTextFieldState
import formfield.rememberFormTextFieldState
import keyboard.rememberKeyboardVisibility
import kotlinx.coroutines.launch
import modifiers.contentContainer
import modifiers.screenContainer
import app.navigation18.ActivityNavigationObserver
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalSubtitleTypography
import app.compose.screen.ThemeLocals.LocalTitleTypography

@Composable
fun PainDescriptionsScreen(
    navigator: ActivityNavigationObserver,
    enrollmentViewModel: EnrollmentViewModel,
    onBackAction: () -> Unit,
    viewModel: PainDescriptionsViewModel = hiltViewModel<PainDescriptionsViewModel>().also { stepViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // This default runs whenever the caller omits viewModel, binding the step to the
        // enrollment view model within the same composition.
        enrollmentViewModel.bindViewModel(stepViewModel)
        // Keyed on the instance, so navigation observation starts once per view model and restarts
        // only if a different one is supplied.
        LaunchedEffect(stepViewModel) {
            stepViewModel.observeNavigation(lifecycleOwner, navigator)
        }
        // Keyed on stepState, so the enrollment view model is told each time the step's state
        // changes.
        LaunchedEffect(stepViewModel.stepState) {
            enrollmentViewModel.onStepStateChanged(stepViewModel)
        }
    },
) {
    val focusManager = LocalFocusManager.current
    val focusOtherReason = remember { FocusRequester() }
    // hasFocus is true while anything inside the list holds focus; isFreeTextFocused below tracks
    // only the text field.
    val hasFocus = remember { mutableStateOf(false) }
    val isKeyboardVisible = rememberKeyboardVisibility()
    val scrollState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Set to true by onNext and reset once the scroll is launched, so each Next press changes the
    // effect key again.
    val scrollToErrorRequested = remember { mutableStateOf(false) }
    val isFreeTextFocused = remember { mutableStateOf(false) }
    BackHandler(onBack = onBackAction)
    val uiState = viewModel.state.value
    // Its limit of 200 matches the 200 given to formFieldErrorWithCount, so the error count and
    // this state use the same limit.
    val errorState = rememberFormTextFieldState(
        initialValue = uiState.otherMovementText,
        maxLength = 200,
    )
    // Rebuilt whenever uiState changes, so the action reads flags and the list from the latest
    // state.
    val scrollToError = remember(uiState, scrollState, errorState) {
        ScrollToErrorAction(
            state = uiState,
            scrollState = scrollState,
            errorState = errorState,
        )
    }
    // Both effects restart only when their flag changes and run their helper in the effect's
    // coroutine scope.
    LaunchedEffect(uiState.isToShowToast) {
        ShowToastEffect(enrollmentViewModel, uiState)(this)
    }
    LaunchedEffect(uiState.hasError) {
        SetFlagEffect(enrollmentViewModel, uiState)(this)
    }
    LaunchedEffect(scrollToErrorRequested.value) {
        // The scroll runs in the screen's remembered scope because resetting the flag changes this
        // effect's key and cancels its coroutine, which would cut short an animation started
        // inside it.
        if (scrollToErrorRequested.value) {
            coroutineScope.launch { scrollToError() }
            scrollToErrorRequested.value = false
        }
    }
    LaunchedEffect(uiState.focusOtherReason) {
        // The key only changes on a flip, so focus is requested once each time the flag becomes
        // true.
        if (uiState.focusOtherReason) {
            focusOtherReason.requestFocus()
        }
    }
    LaunchedEffect(isKeyboardVisible.value) {
        // Drop the free text focus once the keyboard is dismissed
        if (!isKeyboardVisible.value && hasFocus.value && isFreeTextFocused.value) {
            focusManager.clearFocus()
        }
    }
    when {
        // Loading takes precedence over the error view, and the list is shown only when neither
        // flag is set.
        uiState.isLoading -> {
            LoadingScreen(modifier = Modifier.screenContainer())
        }

        uiState.hasError -> {
            ErrorScreen(
                title = stringResource(2131958665),
                description = stringResource(2131958848),
                buttonText = stringResource(2131958978),
                onButtonClick = viewModel::onRetryButtonClick,
            )
        }

        else -> {
            // The focus listener on the whole list keeps hasFocus current, which both the keyboard
            // effect and onFocusChanged below rely on.
            DescriptionsList(
                modifier = Modifier.screenContainer().onFocusChanged { hasFocus.value = it.hasFocus },
                scrollState = scrollState,
                isToShowRequiredFieldError = uiState.isToShowRequiredFieldError,
                items = uiState.painfulActivitiesList,
                selectedItems = uiState.selectedPainfulActivitiesList,
                showOtherReasonText = uiState.showOtherReasonText,
                focusRequester = focusOtherReason,
                errorState = errorState,
                onTextChange = {
                    errorState.onValueChange(it)
                    viewModel.onPainfulActivityFreeTextChange(
                        it,
                    )
                },
                onFocusChanged = {
                    isFreeTextFocused.value = it
                    if (!it && hasFocus.value && uiState.showOtherReasonText) {
                        // Runs only when the field reports losing focus while hasFocus is still
                        // true and the field is shown.
                        errorState.onFocusLost()
                    }
                },
                onSelect = { item ->
                    focusManager.clearFocus()
                    viewModel.onPainfulActivityClick(item, errorState.value)
                },
                onNext = {
                    viewModel.onNextClick(errorState.value)
                    if (uiState.isToShowRequiredFieldError || uiState.showOtherReasonText) {
                        // This only sets the flag; ScrollToErrorAction picks the target from the
                        // state it holds.
                        scrollToErrorRequested.value = true
                    }
                },
            )
        }
    }
}

/**
 * Lays out one header item, one row per activity and a trailing Next button, so activity i sits at
 * list index i + 1; ScrollToErrorAction relies on that offset.
 */
@Composable
fun DescriptionsList(
    modifier: Modifier,
    scrollState: LazyListState,
    isToShowRequiredFieldError: Boolean,
    items: List<PainfulActivityConfig>,
    selectedItems: List<PainfulActivityConfig>,
    showOtherReasonText: Boolean,
    focusRequester: FocusRequester,
    errorState: FormTextFieldState,
    onTextChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onSelect: (PainfulActivityConfig) -> Unit,
    onNext: () -> Unit,
) {
    LazyColumn(
        modifier = modifier.contentContainer().fillMaxSize().padding(horizontal = Dimens.sizeSixteen),
        state = scrollState,
        verticalArrangement = rememberFormArrangement(),
    ) {
        item {
            ErrorTitle()
            ErrorSubtitle()
            Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        }
        // Rows are keyed by item text; LazyColumn rejects duplicate keys, so texts must be unique
        // within items.
        this.items(
            count = items.size,
            key = ListItemMapper(
                mapper = { item -> item.text },
                items = items,
            ),
        ) { index ->
            PainDescriptionItemsContent(
                items = items,
                selectedItems = selectedItems,
                showSeparators = isToShowRequiredFieldError,
                onItemClick = onSelect,
                descriptions = items,
                highlighted = showOtherReasonText,
                focusRequester = focusRequester,
                errorType = errorState.errorType,
                hint = errorState.value,
                onTextChange = onTextChange,
                onFocusChanged = onFocusChanged,
            ).invoke(this, index)
        }
        item {
            NextButton(onClick = onNext)
        }
    }
}

/**
 * Renders the free-text field with errorType giving both its error message, under the same 200
 * limit, and its validity. Done clears focus, which fires onFocusChange with false and can lead to
 * onFocusLost in the screen.
 */
@Composable
fun PainDescriptionTextField(
    focusRequester: FocusRequester,
    errorType: CustomFormTextFieldErrorType,
    focusManager: FocusManager,
    text: String,
    onTextChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
) {
    DecoratedTextField(
        value = text,
        label = stringResource(2131969265),
        errorText = formFieldErrorWithCount(
            errorType,
            200,
        ),
        onValueChange = onTextChange,
        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
        isValid = errorType.isValid(),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() },
        ),
        minHeight = Dimens.textFieldMinHeight,
        onFocusChange = { onFocusChanged(it.isFocused) },
    )
}

/**
 * Header title at the top of the list.
 */
@Composable
fun ErrorTitle() {
    Text(
        text = stringResource(2131960327),
        color = LocalAppColors.current.onBackground,
        style = LocalTitleTypography.current.titleMedium,
    )
}

/**
 * Header subtitle under the title.
 */
@Composable
fun ErrorSubtitle() {
    Text(
        text = stringResource(2131969668),
        color = LocalAppColors.current.onBackground,
        style = LocalSubtitleTypography.current.bodyMedium,
    )
}
