package resetpassword

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import app.login.navigation.ResetPasswordFunctionRef
import app.textfield.PasswordTextFieldState
import app.textfield.rememberPasswordTextFieldState
import app.topnav.TopNavigationScreen
import app.ui.components4.CustomToast
import app.ui.components4.ToastDataConfig
import app.ui.dimens11.Dimens
import com.talratix.guarda.common.ui.components.textfields.PasswordTextFieldErrorType
import ui.topnav.TopNavigationConfigs

/**
 * The error toast of the reset: shown while [enabled] (the state's isToShowToast); [onClick] runs when it is
 * dismissed.
 */
@Composable
fun showSubmitButton(enabled: Boolean, onClick: () -> Unit) {
    CustomToast(
        Modifier.fillMaxWidth(1.0f),
        ToastDataConfig(messageResId = 2131960655, isVisible = enabled, isError = true),
        onDismiss = onClick,
    )
}

/**
 * The reset-password screen: the new password with its strength, its confirmation and the reset button under a top
 * bar whose close action (and the system back) leaves through the view model.
 */
@Composable
fun ResetPasswordScreen(
    viewModel: ResetPasswordViewModel,
    modifier: Modifier = Modifier,
) {
    val uiState = viewModel.state.value
    val newPasswordTextFieldState = rememberPasswordTextFieldState("")
    val confirmNewPasswordTextFieldState = rememberPasswordTextFieldState("")
    val newPassword = newPasswordTextFieldState.valueState.value
    val confirmPassword = confirmNewPasswordTextFieldState.valueState.value
    // Rebuilt whenever either password or the view model changes, so a close always sees the typed values.
    val onBack = remember(viewModel, newPassword, confirmPassword) {
        { viewModel.onCloseClicked(newPassword, confirmPassword) }
    }
    BackHandler(onBack = onBack)
    TopNavigationScreen(
        topNavigationConfig = TopNavigationConfigs.Factory.createWithActions(
            animateBackgroundColor = false,
            title = stringResource(2131967108),
            onBackClick = onBack,
        ),
    ) {
        PasswordForm(
            modifier = modifier,
            canSubmit = uiState.isLoading,
            passwordVisible = uiState.isPasswordInsecure,
            newPasswordTextFieldState = newPasswordTextFieldState,
            confirmPasswordTextFieldState = confirmNewPasswordTextFieldState,
            onResetPasswordBtnClick = remember(viewModel) {
                val showSheet = ResetPasswordFunctionRef(0, viewModel);
                { showSheet(ResetPasswordDialogModel.PasswordStrong, true) }
            },
            onConfirmPasswordChanged = {
                newPasswordTextFieldState.validate(true)
                confirmNewPasswordTextFieldState.validateMatch(newPassword)
                if (!newPasswordTextFieldState.errorType.value.isNotEmpty() &&
                    !confirmNewPasswordTextFieldState.errorType.value.isNotEmpty()
                ) {
                    viewModel.regionLinks(newPassword, confirmPassword)
                }
            },
            onNewPasswordChanged = remember(viewModel) { { viewModel.updateState { copy(isPasswordInsecure = false) } } },
        )
    }
    // isToShowToast becomes enabled; the toast's dismiss hides it again.
    showSubmitButton(uiState.isToShowToast, remember(viewModel) { { viewModel.updateState { copy(isToShowToast = false) } } })
}

/**
 * The form's lazy column: [canSubmit] is the button's loading state, [passwordVisible] shows the strength as "update
 * your password" (the backend found the password insecure). [onConfirmPasswordChanged] is the reset button's action,
 * [onResetPasswordBtnClick] the IME action of the new password, [onNewPasswordChanged] runs on each edit.
 */
@Composable
fun PasswordForm(
    modifier: Modifier,
    canSubmit: Boolean,
    passwordVisible: Boolean,
    newPasswordTextFieldState: PasswordTextFieldState,
    confirmPasswordTextFieldState: PasswordTextFieldState,
    onResetPasswordBtnClick: () -> Unit,
    onConfirmPasswordChanged: () -> Unit,
    onNewPasswordChanged: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // The three flags start false and are created once; no input change rebuilds them.
    val callOnInit = remember { mutableStateOf(false) }
    val resetPasswordButtonEnabled = remember { mutableStateOf(false) }
    val isFormValid = remember { mutableStateOf(false) }
    val column = PasswordFormColumn(
        canSubmit, focusManager, passwordVisible, newPasswordTextFieldState, confirmPasswordTextFieldState,
        onConfirmPasswordChanged, resetPasswordButtonEnabled, isFormValid, callOnInit,
        onNewPasswordChanged, onResetPasswordBtnClick,
    )
    LazyColumn(
        modifier = modifier.fillMaxSize()
            .onFocusChanged { callOnInit.value = it.hasFocus }
            .padding(horizontal = Dimens.contentSpacing * 2),
    ) {
        column(this)
    }
}

/**
 * Returns the error message displayed under a password field for [errorType], or null.
 *
 * When bit 2 of [shouldShowErrorMessage] is set, the minimum length message is shown and the
 * invalid password message is not; when it is clear, the other way round.
 */
@Composable
fun errorMessage(errorType: PasswordTextFieldErrorType, shouldShowErrorMessage: Int): String? {
    // Only bit 2 is read. Any other bits of the argument have no effect.
    val isFlagSet = (shouldShowErrorMessage and 2) != 0
    return when (errorType) {
        // EMPTY returns its message whatever the flag.
        PasswordTextFieldErrorType.EMPTY -> stringResource(2131968406)
        PasswordTextFieldErrorType.MIN_CHARACTERS -> if (isFlagSet) stringResource(2131960657) else null
        PasswordTextFieldErrorType.INVALID -> if (!isFlagSet) stringResource(2131967197) else null
        // NONE and any other type yield null.
        else -> null
    }
}
