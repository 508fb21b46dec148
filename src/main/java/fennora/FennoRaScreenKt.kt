package fennora

import com.talratix.guarda.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import bottomsheet.DefaultBottomSheet
import app.ui.composables.CheckBoxItem
import checkbox.rememberCheckBoxItem
import com.talratix.guarda.sign.up.ui.fennora.FennoRaScreenErrorType
import spacing.Spacing
import errorscreen.ErrorScreen
import keyboard.keyboardAsState
import kotlinx.coroutines.launch
import layout.startArrangement
import loader.PageLoader
import modifiers.clearFocusOnTap
import modifiers.onClick
import ui.topnav.TopNavigationConfigs
import app.inappmessage.ReminderActions
import scaffold.GuardaScaffold
import scaffold.getAlpha
import app.textfield.CustomPhoneNumberFormState
import app.textfield.PasswordTextFieldState
import textfield.rememberCustomPhoneNumberFormState
import textfield.rememberPasswordTextFieldState
import app.compose.screen.ThemeLocals.colorScheme
import theme.linkTypography
import app.compose.screen.ThemeLocals.typography

@Composable
fun FennoRaTextBottomSheet(
    fennoRaTextBottomSheetState: FennoRaTextBottomSheetState,
    onCloseAction: (
        bottomSheetId: WizardError,
        isToShowBottomSheet: Boolean,
    ) -> Unit,
) {
    // With no id there is nothing to render, so no sheet is composed at all.
    val bottomSheetId = fennoRaTextBottomSheetState.bottomSheetId ?: return

    // Dismissing reports the same id with false so the caller can hide this sheet.
    val onBottomSheetDismiss = {
        onCloseAction(bottomSheetId, false)
    }

    DefaultBottomSheet(
        isVisible = fennoRaTextBottomSheetState.isToShowBottomSheet,
        onDismiss = onBottomSheetDismiss,
        bottomSheetContent = { defaultBottomSheetContent(bottomSheetId, onBottomSheetDismiss) },
    )
}

@Composable
internal fun FullScreenError(
    modifier: Modifier,
    onTryAgainButtonClick: () -> Unit,
) {
    ErrorScreen(
        title = stringResource(R.string.error_screen_ops_title),
        description = stringResource(R.string.error_screen_error_message),
        buttonText = stringResource(R.string.error_screen_try_again),
        onTryAgainButtonClick = onTryAgainButtonClick,
        modifier = modifier,
    )
}

@Composable
internal fun ActionButton(reminderActions: ReminderActions) {

    Text(
        text = stringResource(R.string.general_skip_button),
        modifier = Modifier.onClick { reminderActions.onSkip.invoke() },
        color = colorScheme.onSurface,
        textDecoration = TextDecoration.Underline,
        style = linkTypography.paragraph5,
    )


}

@Composable
internal fun FennoRaScreen(
    modifier: Modifier,
    lazyListState: LazyListState,
    viewModel: FennoRaViewModel,
    onBackButtonClick: () -> Unit,
) {
    val uiState = viewModel.state.value

    val errorType = uiState.errorType

    // The top bar title is only shown when there is no error; otherwise it is empty.
    val senderId = when (errorType) {
        FennoRaScreenErrorType.NONE -> stringResource(
            R.string.sign_up_benefits_confirm_button_create_your_account
        )
        else -> ""
    }

    val country = uiState.country

    val passwordTextFieldState = rememberPasswordTextFieldState(
        error = "",
    )

    val phoneTextFieldState = rememberCustomPhoneNumberFormState(
        link = country?.dialCode.orEmpty(),
        value = country?.link.orEmpty(),
        error = "",
    )

    // Each item is remembered by its position in this loop, so its state follows the list index
    // rather than checkBox.id.
    val uiCheckboxItemList = uiState.checkBoxList.map { checkBox ->
        rememberCheckBoxItem(
            checkBox.id,
            checkBox.text,
            checkBox.linkText,
            checkBox.link,
            checkBox.isChecked,
            checkBox.isRequired,
        )
    }

    // Loading takes priority over the SIGNUP error, and both replace the whole scaffold.
    if (uiState.isLoading) {
        PageLoader(
            modifier = modifier.fillMaxSize()
        )
    } else if (errorType == FennoRaScreenErrorType.SIGNUP) {
        FullScreenError(
            modifier = modifier,
            onTryAgainButtonClick = viewModel::onFullScreenErrorTryAgainButtonClick,
        )
    } else {
        // The top bar alpha follows the list scroll position.
        val alpha = lazyListState.getAlpha()

        // Navigation click order: clearing errors comes first, then PLATFORM_WIZARD goes home, and
        // only otherwise does it go back.
        val onErrorDismiss = if (uiState.hasErrors) {
            viewModel::dismissAllErrors
        } else if (errorType == FennoRaScreenErrorType.PLATFORM_WIZARD) {
            viewModel::navigateToHome
        } else {
            onBackButtonClick
        }

        GuardaScaffold(
            topNavigationConfigs = TopNavigationConfigs.Factory.createDefault(
                alpha = alpha,
                title = senderId,
                onNavigationClick = onErrorDismiss,
                actions = { ActionButton(reminderActions = viewModel.reminderActions) },
            ),
        ) {
            FennoRaContent(
                modifier = modifier,
                lazyListState = lazyListState,
                viewModel = viewModel,
                passwordState = passwordTextFieldState,
                phoneState = phoneTextFieldState,
                checkBoxList = uiCheckboxItemList,
                onSubmit = viewModel::onSubmit,
            )
        }
    }
}

@Composable
private fun FennoRaContent(
    modifier: Modifier,
    lazyListState: LazyListState,
    viewModel: FennoRaViewModel,
    passwordState: PasswordTextFieldState,
    phoneState: CustomPhoneNumberFormState,
    checkBoxList: List<CheckBoxItem>,
    onSubmit: (FennoRaUiState) -> Unit,
) {
    val uiState = viewModel.state.value

    val focusManager = LocalFocusManager.current
    val isFocused = remember { mutableStateOf(false) }
    val isKeyboardVisible = keyboardAsState()
    val isPasswordFocused = remember { mutableStateOf(false) }
    val isPhoneFocused = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Keyed on keyboard visibility. When the keyboard closes while any tracked field holds focus,
    // focus is dropped so the field does not stay active without a keyboard.
    LaunchedEffect(isKeyboardVisible.value) {
        if (!isKeyboardVisible.value && (isFocused.value || isPasswordFocused.value || isPhoneFocused.value)) {
            focusManager.clearFocus()
        }
    }

    val shouldScrollToError = remember { mutableStateOf(false) }

    // A password or phone error scrolls to the first item. Otherwise it scrolls to index
    // checkBoxList.size, e.g. item 3 with three checkboxes.
    val scrollToFirstError: suspend () -> Unit = {
        val hasFieldError = passwordState.hasError || phoneState.hasError
        lazyListState.animateScrollToItem(if (hasFieldError) 0 else checkBoxList.size)
    }

    // Resetting the flag restarts this effect and cancels its coroutine. The scroll is therefore
    // launched in the remembered scope so it survives that restart. The reset also lets the next
    // true trigger again.
    LaunchedEffect(shouldScrollToError.value) {
        if (shouldScrollToError.value) {
            coroutineScope.launch { scrollToFirstError() }
            shouldScrollToError.value = false
        }
    }

    // Any form error replaces the list with an error screen, so the fields are not shown until the
    // errors are cleared.
    if (uiState.hasErrors) {
        ErrorScreen(
            title = stringResource(R.string.error_screen_ops_title),
            description = stringResource(R.string.finish_account_error_screen_description),
            buttonText = stringResource(R.string.error_screen_try_again),
            onTryAgainButtonClick = viewModel::onErrorTryAgainButtonClick,
            modifier = modifier,
        )
    } else {
        // hasFocus is true while any child holds focus, which is what isFocused tracks for the
        // keyboard effect above.
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .onFocusChanged { isFocused.value = it.hasFocus }
                .clearFocusOnTap(focusManager),
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = Spacing.screenMargin),
            verticalArrangement = startArrangement(),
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
                onSubmit = onSubmit,
                shouldScrollToError = shouldScrollToError,
            )
        }
    }
}

@Composable
internal fun ErrorText(text: String) {
    // The given text is substituted into the resource string's format placeholder.
    Text(
        text = stringResource(R.string.generic_error_ellipsis).format(text),
        style = typography.paragraph5,
        color = colorScheme.onSurface,
        textAlign = TextAlign.Start,
    )
}

@Composable
private fun Title() {
    Text(
        text = stringResource(R.string.sign_up_questions_screen_title),
        style = typography.headingH3,
        color = colorScheme.onSurface,
        textAlign = TextAlign.Start,
    )
}
