/*
 * Renders the guardian-details step of sign-up. GuardianScreen shows only a bottom sheet, and only
 * while the view model's state has isBottomSheetVisible set. GuardianContent seeds validated
 * first-name, last-name and email fields from that same state and passes them, with view-model
 * callbacks, into GuardianForm. GuardianForm keeps focus and scroll flags as remembered state,
 * reruns effects when keyboard visibility or the scroll flag changes, and lays out the sign-up
 * form rows in a LazyColumn.
 */
package app.compose.screens2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import app.pair.clearFocusOnTap
import app.ui.textfields.EmailTextFieldState
import app.textfield.rememberTextFieldValidationState
import app.textfield.TextFieldValidationState
import app.ui.textfields.rememberEmailTextFieldState
import androidx.compose.foundation.layout.Arrangement
import app.dialog.BottomSheet
import app.ui.dimens11.Dimens
import keyboard.rememberKeyboardVisibility

@Composable
fun GuardianScreen(viewModel: GuardianViewModel) {
    // Remembered per view model so one lambda serves as both the dismiss handler and the sheet's
    // button action, and either one closes the sheet.
    val dismissBottomSheet = remember(viewModel) { { viewModel.setBottomSheetVisibility(false) } }

    // The cast throws ClassCastException if the state holds any other UiState subtype.
    if ((viewModel.state.value as GuardianUiState).isBottomSheetVisible) BottomSheet(
        expandOnly = true,
        onDismiss = dismissBottomSheet,
        content = actionButtonsContent(onButtonClick = dismissBottomSheet),
    )
}

@Composable
fun GuardianContent(
    modifier: Modifier,
    viewModel: GuardianViewModel,
    lazyListState: LazyListState
) {
    // Null fields fall back to an empty string as the initial text.
    val uiState = viewModel.state.value as GuardianUiState
    // Names may not contain digits or special characters
    val firstNameState =
        rememberTextFieldValidationState(uiState.firstName ?: "", "^[^!?\$%#\"€@&*_<>§«»+=()/|\\\\\\d]+\$")
    // Same pattern as the first name; the anchors and + require at least one character and no
    // excluded one, so an empty name does not match.
    val lastNameState =
        rememberTextFieldValidationState(uiState.lastName ?: "", "^[^!?\$%#\"€@&*_<>§«»+=()/|\\\\\\d]+\$")
    val emailState = rememberEmailTextFieldState(uiState.email ?: "")
    // The method references are remembered, keyed on the view model, so GuardianForm gets stable
    // callbacks across recompositions.
    val continueButtonClick = remember(viewModel) { viewModel::onContinueButtonClick }
    val bottomSheetVisibility =
        remember(viewModel) { viewModel::setBottomSheetVisibility }
    val openHelp = remember(viewModel) { viewModel::trackOpenHelp }

    GuardianForm(modifier, lazyListState, firstNameState, lastNameState, emailState, continueButtonClick, bottomSheetVisibility, openHelp)
}

@Composable
fun GuardianForm(
    modifier: Modifier,
    lazyListState: LazyListState,
    firstName: TextFieldValidationState,
    lastName: TextFieldValidationState,
    email: EmailTextFieldState,
    onSubmit: (String, String, String) -> Unit,
    onBottomSheetVisibilityChange: (Boolean) -> Unit,
    onOpenHelp: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    val keyboardVisibility = rememberKeyboardVisibility()
    val coroutineScope = rememberCoroutineScope()
    val hasFocus = remember { mutableStateOf(false) }
    val focusFirstName = remember { mutableStateOf(false) }
    val focusEmail = remember { mutableStateOf(false) }
    val focusBody = remember { mutableStateOf(false) }
    // Also handed to SignupFormContent; each change of its value restarts the second
    // LaunchedEffect below.
    val scrollToError = remember { mutableStateOf(false) }
    val scrollToFirstError: suspend () -> Unit = {
        scrollToFirstError(firstName, lastName, email, lazyListState)
    }

    // Keyed on keyboard visibility, so a change cancels the running sync and starts a new one.
    LaunchedEffect(keyboardVisibility.value) {
        syncGuardianState(hasFocus, keyboardVisibility, focusFirstName, focusEmail, focusBody, focusManager)
    }
    LaunchedEffect(scrollToError.value) {
        launchGuardianAction(scrollToError, coroutineScope, scrollToFirstError)
    }

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .onFocusChanged { hasFocus.value = it.hasFocus }
            .clearFocusOnTap(focusManager),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = Dimens.spacingTinyThree),
        verticalArrangement = Arrangement.Top,
    ) {
        SignupFormContent(
            focusManager,
            firstName,
            lastName,
            email,
            onSubmit,
            hasFocus,
            focusFirstName,
            focusEmail,
            { _: String -> onBottomSheetVisibilityChange(true) },
            onOpenHelp,
            scrollToError
        )(this)
    }
}
