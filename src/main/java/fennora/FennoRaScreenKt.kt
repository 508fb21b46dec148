/*
 * Builds the Compose UI of an account-completion sign-up form from FennoRaViewModel's state.
 * FennoRaScreen reads that state, picks a loading view, a full-screen error or the form, and
 * creates the password, phone and checkbox states it passes down. FennoRaContent owns the focus
 * and scroll flags and lays out a LazyColumn whose items come from fennoRaFormItems. The
 * create-account button builds a FennoRaSubmit from these shared states and calls it after marking
 * mandatory consents touched. FennoRaTextBottomSheet shows a WizardError's texts in a bottom sheet
 * and reports its closing through a callback.
 */
package fennora

import com.talratix.guarda.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.content.LoadingScreen
import strength.assessPasswordStrength
import app.pair.clearFocusOnTap
import app.textfield.CustomPhoneNumberFormState
import app.textfield.FormTextField
import app.textfield.LabeledTextField
import app.textfield.PasswordTextField
import app.textfield.PasswordTextFieldState
import app.textfield.rememberPasswordTextFieldState
import app.topnav.TopNavigationScreen
import app.ui.bottomsheet.DefaultBottomSheet
import app.ui.button.PrimaryButton
import app.ui.composables.CustomCheckBox
import app.ui.composables.CustomClickableTextState
import app.ui.composables.rememberCheckBoxItem
import app.ui.dimens11.Dimens
import app.ui.error.ErrorScreen
import com.talratix.guarda.sign.up.ui.fennora.FennoRaScreenErrorType
import com.talratix.guarda.common.ui.components.passwordstrength.PasswordStrength
import keyboard.rememberKeyboardVisibility
import kotlinx.coroutines.launch
import passwordstrength.PasswordStrengthCard
import ui.topnav.TopNavigationConfigs
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography

/**
 * Renders nothing while the state holds no bottomSheetId. Otherwise the id supplies the title,
 * description and button texts, and visibility follows isToShowBottomSheet.
 */
@Composable
fun FennoRaTextBottomSheet(
    fennoRaTextBottomSheetState: FennoRaTextBottomSheetState,
    onCloseAction: (
        bottomSheetId: WizardError,
        isToShowBottomSheet: Boolean,
    ) -> Unit,
) {
    val bottomSheetId = fennoRaTextBottomSheetState.bottomSheetId ?: return

    // Both dismissing the sheet and pressing its button report the same id with false, so hiding
    // the sheet is left to the caller's onCloseAction.
    val onBottomSheetDismiss = {
        onCloseAction(bottomSheetId, false)
    }

    DefaultBottomSheet(
        isVisible = fennoRaTextBottomSheetState.isToShowBottomSheet,
        bottomSheetTitle = stringResource(bottomSheetId.titleRes),
        bottomSheetDescription = stringResource(bottomSheetId.messageRes),
        successButtonText = stringResource(bottomSheetId.buttonRes),
        onDismiss = onBottomSheetDismiss,
        onSuccessButtonClick = onBottomSheetDismiss,
    )
}

/**
 * Wraps ErrorScreen with the generic error texts; the modifier is passed through unchanged and the
 * button calls onTryAgainButtonClick.
 */
@Composable
internal fun FullScreenError(
    modifier: Modifier,
    onTryAgainButtonClick: () -> Unit,
) {
    ErrorScreen(
        title = stringResource(R.string.error_screen_ops_title),
        description = stringResource(R.string.error_screen_error_message),
        buttonText = stringResource(R.string.error_screen_try_again),
        onButtonClick = onTryAgainButtonClick,
        modifier = modifier,
    )
}

/**
 * Underlined skip text in the theme's link style that calls onSkip on every tap.
 */
@Composable
internal fun ActionButton(onSkip: () -> Unit) {

    Text(
        text = stringResource(R.string.general_skip_button),
        modifier = Modifier.clickable { onSkip.invoke() },
        color = LocalAppColors.current.textPrimary,
        textDecoration = TextDecoration.Underline,
        style = LocalAppTypography.current.link,
    )


}

/**
 * Shows one of three views: a loading screen, a full-screen error when errorType is SIGNUP, or the
 * form inside a top navigation screen.
 */
@Composable
internal fun FennoRaScreen(
    modifier: Modifier,
    lazyListState: LazyListState,
    viewModel: FennoRaViewModel,
    onBackButtonClick: () -> Unit,
) {
    val uiState = viewModel.state.value

    val errorType = uiState.errorType

    // The bar's title is the create-account text only when errorType is NONE; any other type, e.g.
    // PLATFORM_WIZARD, gives an empty title.
    val senderId = when (errorType) {
        FennoRaScreenErrorType.NONE -> stringResource(
            R.string.sign_up_benefits_confirm_button_create_your_account
        )
        else -> ""
    }

    val country = uiState.country

    // Created before the loading and error branches, so this call happens on every composition
    // whichever view is shown; it starts empty with the minimum length of 8.
    val passwordTextFieldState = rememberPasswordTextFieldState(
        password = "",
        minLength = PASSWORD_MIN_LENGTH,
    )

    // The phone is optional; its country is the selected one's value (empty when none is).
    val phoneTextFieldState = remember(country) {
        // Keyed on country, so choosing another country replaces the state and drops any number
        // typed so far. The pattern accepts one or more digits, spaces, plus signs, parentheses or
        // hyphens.
        CustomPhoneNumberFormState(country?.value.orEmpty(), country?.value.orEmpty(), "", null, "^[0-9 +()-]+$")
    }

    // One item per checkbox in the state, in the same order, so index i here matches
    // uiState.checkBoxList[i], which the create-account button relies on.
    val uiCheckboxItemList = uiState.checkBoxList.map { checkBox ->
        rememberCheckBoxItem(checkBox)
    }

    // Loading takes precedence over any error type.
    if (uiState.isLoading) {
        LoadingScreen(
            modifier = modifier.fillMaxSize()
        )
    } else if (errorType == FennoRaScreenErrorType.SIGNUP) {
        FullScreenError(
            modifier = modifier,
            onTryAgainButtonClick = viewModel::onFullScreenErrorTryAgainButtonClick,
        )
    } else {
        // Picks what the back arrow does: hasErrors first dismisses all errors, even when
        // errorType is also PLATFORM_WIZARD; PLATFORM_WIZARD alone goes home; any other case calls
        // onBackButtonClick.
        val onErrorDismiss = if (uiState.hasErrors) {
            viewModel::dismissAllErrors
        } else if (errorType == FennoRaScreenErrorType.PLATFORM_WIZARD) {
            viewModel::navigateToHome
        } else {
            onBackButtonClick
        }

        TopNavigationScreen(
            topNavigationConfig = TopNavigationConfigs.Factory.createDefault(
                title = senderId,
                onBackButtonClick = onErrorDismiss,
            ),
        ) {
            FennoRaContent(
                modifier = modifier,
                lazyListState = lazyListState,
                viewModel = viewModel,
                passwordState = passwordTextFieldState,
                phoneState = phoneTextFieldState,
                checkBoxList = uiCheckboxItemList,
            )
        }
    }
}

/**
 * Shows ErrorScreen while hasErrors is true, otherwise the form list. Focus and scroll flags are
 * kept here and handed to the items as MutableState so the fields and the submit action can write
 * them.
 */
@Composable
private fun FennoRaContent(
    modifier: Modifier,
    lazyListState: LazyListState,
    viewModel: FennoRaViewModel,
    passwordState: PasswordTextFieldState,
    phoneState: CustomPhoneNumberFormState,
    checkBoxList: List<CustomClickableTextState>,
) {
    val uiState = viewModel.state.value

    val focusManager = LocalFocusManager.current
    // True while any child of the LazyColumn has focus, set by its onFocusChanged.
    val isFocused = remember { mutableStateOf(false) }
    val isKeyboardVisible = rememberKeyboardVisibility()
    val isPasswordFocused = remember { mutableStateOf(false) }
    val isPhoneFocused = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Runs on every change of keyboard visibility; when the keyboard hides while the list,
    // password or phone is focused, focus is cleared. Showing the keyboard does nothing.
    LaunchedEffect(isKeyboardVisible.value) {
        if (!isKeyboardVisible.value && (isFocused.value || isPasswordFocused.value || isPhoneFocused.value)) {
            focusManager.clearFocus()
        }
    }

    // Handed to FennoRaSubmit; the effect below acts only when it turns true and then resets it.
    val shouldScrollToError = remember { mutableStateOf(false) }

    // Scrolls to index 0 when the password or phone state reports focus, otherwise to the index
    // equal to the checkbox count; with three checkboxes that is index 3, counting Title as item
    // 0.
    val scrollToFirstError: suspend () -> Unit = {
        val hasFieldError = passwordState.isFocused() || phoneState.isFocused
        lazyListState.animateScrollToItem(if (hasFieldError) 0 else checkBoxList.size)
    }

    // The scroll runs in the remembered scope, not the effect's own, because resetting the flag
    // restarts this effect and would cancel a scroll started inside it.
    LaunchedEffect(shouldScrollToError.value) {
        if (shouldScrollToError.value) {
            coroutineScope.launch { scrollToFirstError() }
            // Resetting lets a later submit set it true again, which changes the key and triggers
            // the effect once more.
            shouldScrollToError.value = false
        }
    }

    // The error screen's button calls onErrorTryAgainButtonClick, while the top bar's back arrow
    // then dismisses all errors.
    if (uiState.hasErrors) {
        ErrorScreen(
            title = stringResource(R.string.error_screen_ops_title),
            description = stringResource(R.string.finish_account_error_screen_description),
            buttonText = stringResource(R.string.error_screen_try_again),
            onButtonClick = viewModel::onErrorTryAgainButtonClick,
            modifier = modifier,
        )
    } else {
        // Items come in this order: Title, e-mail, password with strength, phone, one per
        // checkbox, then the create-account button.
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .onFocusChanged { isFocused.value = it.hasFocus }
                .clearFocusOnTap(focusManager),
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = Dimens.screenPadding),
            verticalArrangement = Arrangement.Top,
        ) {
            item { Title() }
            fennoRaFormItems(
                focusManager = focusManager,
                uiState = uiState,
                passwordState = passwordState,
                phoneState = phoneState,
                checkBoxList = checkBoxList,
                viewModel = viewModel,
                isFocused = isFocused,
                isPasswordFocused = isPasswordFocused,
                isPhoneFocused = isPhoneFocused,
                shouldScrollToError = shouldScrollToError,
            )
        }
    }
}

/**
 * Fills text into the generic error string with String.format; where it lands depends on the
 * resource's placeholder.
 */
@Composable
internal fun ErrorText(text: String) {
    Text(
        text = stringResource(R.string.generic_error_ellipsis).format(text),
        style = LocalAppTypography.current.body,
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Start,
    )
}

/**
 * Heading shown as the list's first item.
 */
@Composable
private fun Title() {
    Text(
        text = stringResource(R.string.sign_up_questions_screen_title),
        style = LocalAppTypography.current.heading,
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Start,
    )
}

/** The password's least length; a shorter one gets the MIN_CHARACTERS error. */
private const val PASSWORD_MIN_LENGTH = 8

/**
 * The form's items: the member's e-mail (read only), the password with its strength, the optional
 * phone, the registration consents and the create-account button (FennoRaSubmit).
 */
private fun LazyListScope.fennoRaFormItems(
    focusManager: FocusManager,
    uiState: FennoRaUiState,
    passwordState: PasswordTextFieldState,
    phoneState: CustomPhoneNumberFormState,
    checkBoxList: List<CustomClickableTextState>,
    viewModel: FennoRaViewModel,
    isFocused: MutableState<Boolean>,
    isPasswordFocused: MutableState<Boolean>,
    isPhoneFocused: MutableState<Boolean>,
    shouldScrollToError: MutableState<Boolean>,
) {
    // A null e-mail shows as empty text; this item takes no input.
    item {
        LabeledTextField(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.finish_account_email_label),
            label = uiState.email.orEmpty(),
        )
    }
    item {
        // Read on each composition so the field and the strength card below use the same password.
        val password = passwordState.value.value
        PasswordTextField(
            modifier = Modifier.fillMaxWidth().testTag("signup_password_textfield"),
            value = password,
            onValueChange = { passwordState.setValue(it) },
            enabled = true,
            onFocusChanged = { isPasswordFocused.value = it },
            elevation = 0f,
            helperText = null,
            errorText = when (passwordState.errorType.value) {
                // Only EMPTY and MIN_CHARACTERS have messages; any other error type, or none,
                // shows no error text.
                com.talratix.guarda.common.ui.components.textfields.PasswordTextFieldErrorType.EMPTY -> stringResource(R.string.form_common_empty_error)
                com.talratix.guarda.common.ui.components.textfields.PasswordTextFieldErrorType.MIN_CHARACTERS -> stringResource(R.string.finish_account_password_min_characters)
                else -> null
            },
        )
        // The strength shows as soon as there is a password; a weak one explains how to make it strong.
        val strength = if (uiState.isPasswordInsecure) PasswordStrength.UPDATE_PASSWORD else assessPasswordStrength(password)
        // Hidden while the password is empty; a tap asks the view model to show the
        // MakePasswordStrong bottom sheet.
        PasswordStrengthCard(
            visible = password.isNotEmpty(),
            passwordStrength = strength,
            onClick = { viewModel.setBottomSheetVisibility(WizardError.MakePasswordStrong, true) },
        )
    }
    // The field counts as invalid, and shows the phone error, exactly while phoneState.isFocused
    // is true.
    item {
        FormTextField(
            label = stringResource(R.string.finish_account_phone_label),
            value = phoneState.phoneNumber.value,
            onValueChange = { phoneState.updatePhoneNumber(it) },
            isValid = !phoneState.isFocused,
            errorMessage = if (phoneState.isFocused) stringResource(R.string.finish_account_phone_invalid) else null,
        )
    }
    // Each checkbox draws from its own state; visibility comes from isVisible() and a tap goes to
    // setChecked.
    items(checkBoxList) { checkBox ->
        CustomCheckBox(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            text = checkBox.text.value,
            options = checkBox.options.value,
            checkedState = checkBox.checked.value,
            visible = checkBox.isVisible(),
            errorType = checkBox.errorType.value,
            onCheckedChange = { checkBox.setChecked(it) },
        )
    }
    item {
        // Rebuilt whenever this item recomposes; it gets a new ArrayList holding the same checkbox
        // state objects, so its changes to them reach the list above.
        val submit = FennoRaSubmit(focusManager, uiState, passwordState, phoneState, ArrayList(checkBoxList), viewModel,
            shouldScrollToError)
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().testTag("signup_create_account_button"),
            text = stringResource(R.string.finish_account_create_account_button),
            onClick = {
                // A mandatory consent left unchecked is an error even before it was touched.
                checkBoxList.forEachIndexed { index, checkBox ->
                    if (uiState.checkBoxList[index].isMandatory) checkBox.isTouched.value = true
                }
                submit()
            },
        )
    }
}
