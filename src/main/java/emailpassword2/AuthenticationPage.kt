package emailpassword2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.compose.screen.ThemeLocals.LocalAppColors
import app.textfield.PasswordTextFieldState
import app.ui.textfields.EmailTextFieldState
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.components.textfields.helpers.EmailTextFieldErrorType
import kotlinx.coroutines.launch
import spacing.Spacing

/**
 * One page of the login pager: page 0 asks for the e-mail and looks the member up, page 1 asks
 * for the password and logs in.
 */
@Composable
internal fun AuthenticationPage(
    page: Int,
    modifier: Modifier,
    pagerState: PagerState,
    viewModel: EmailPasswordViewModel,
    emailState: EmailTextFieldState,
    passwordState: PasswordTextFieldState,
    focusManager: FocusManager,
    isAnimating: Boolean
) {
    val uiState = viewModel.state.value
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.horizontal),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium)
    ) {
        if (page == 0) {
            val emailError = emailState.error.value != EmailTextFieldErrorType.NONE
            OutlinedTextField(
                value = emailState.value.value,
                onValueChange = { emailState.updateEmail(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.login_email_label)) },
                isError = emailError,
                supportingText = if (emailError) {
                    { Text(stringResource(R.string.login_email_invalid)) }
                } else null,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
            )
            PageButton(
                text = stringResource(R.string.common_btn_continue),
                isLoading = uiState.isEmailButtonLoading,
                enabled = pagerState.currentPage == 0
            ) {
                focusManager.clearFocus()
                emailState.validate(true)
                if (emailState.error.value == EmailTextFieldErrorType.NONE) {
                    val email = emailState.value.value
                    viewModel.updateState { copy(email = email, isEmailButtonLoading = true, isEmailPasswordLogin = false) }
                    viewModel.viewModelScope.launch { viewModel.findMember(email) }
                }
            }
        } else {
            OutlinedTextField(
                value = passwordState.value.value,
                onValueChange = {
                    passwordState.setValue(it)
                    viewModel.dismissBadCredentials()
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.login_password_label)) },
                isError = uiState.isBadCredentials,
                supportingText = if (uiState.isBadCredentials) {
                    { Text(stringResource(R.string.login_bad_credentials), color = LocalAppColors.current.error) }
                } else null,
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
            )
            PageButton(
                text = stringResource(R.string.login_button),
                isLoading = uiState.isPasswordButtonLoading,
                enabled = passwordState.value.value.isNotEmpty()
            ) {
                focusManager.clearFocus()
                val password = passwordState.value.value
                viewModel.updateState { copy(password = password, isPasswordButtonLoading = true) }
                viewModel.viewModelScope.launch { viewModel.memberAccountLogin(uiState.email.orEmpty()) }
            }
            // As the member form of app.login.ui does: forgot-password opens the recovery screen.
            TextButton(
                onClick = { viewModel.navigateTo(app.login.navigation.ResetPasswordItems.backItem) },
                enabled = uiState.signupAndForgotPasswordEnabled
            ) { Text(stringResource(R.string.login_forgot_password)) }
        }
    }
}

@Composable
private fun PageButton(text: String, isLoading: Boolean, enabled: Boolean, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled && !isLoading
    ) {
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            Text(text)
        }
    }
}
