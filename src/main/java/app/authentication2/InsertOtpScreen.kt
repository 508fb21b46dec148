package app.authentication2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.textfield.OtpTextField
import app.textfield.toText
import app.ui.components4.CustomToast
import app.ui.textfields.OtpTextFieldState
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.components.textfields.helpers.OtpTextErrorType
import kotlinx.coroutines.launch
import spacing.Spacing

/**
 * The one-time-code screen of the login: the code fields, the time the code stays valid, a button
 * that sends a new code once the cooldown is over, one that changes the method the code goes by (when there
 * is more than one) and one that checks the code (a full code is checked as soon as it is typed).
 */
@Composable
fun InsertOtpScreen(modifier: Modifier, viewModel: InsertOtpViewModel) {
    val uiState = viewModel.state.value
    val otpFieldState = remember { OtpTextFieldState("", 6, true, OtpTextErrorType.NONE) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val verify = {
        viewModel.updateState { copy(isButtonLoading = true) }
        viewModel.viewModelScope.launch { viewModel.verifyOtpCode() }
        Unit
    }
    // After the change-method screen closes, the keyboard comes back for the code.
    LaunchedEffect(Unit) { InsertOTPScreenContinuation(viewModel, keyboardController).run() }
    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = Spacing.horizontal),
            verticalArrangement = Arrangement.spacedBy(Spacing.medium)
        ) {
            TextButton(onClick = viewModel::onBackAction) { Text(stringResource(R.string.otp_back)) }
            Text(stringResource(R.string.otp_title))
            // The code went to the selected method's identifier (the phone for SMS); without one, to the e-mail.
            val sentTo = viewModel.mfaInfo.mfaMethods?.firstOrNull { it.isSelected }?.identifier?.ifEmpty { null }
                ?: viewModel.mfaInfo.email
            Text(stringResource(R.string.otp_description, sentTo))
            OtpTextField(
                modifier = Modifier.fillMaxWidth(),
                otpTextFieldState = otpFieldState,
                enabled = !uiState.isButtonLoading,
                readOnly = uiState.isOtpCodeExpired,
                otpText = uiState.otpCode,
                onValueChange = { viewModel.updateState { copy(otpCode = it, isOtpCodeExpired = false) } },
                onComplete = { if (!uiState.isButtonLoading) verify() }
            )
            Text(
                stringResource(
                    R.string.otp_code_valid_for,
                    "%02d:%02d".format(uiState.timerMinutes, uiState.timerSeconds)
                )
            )
            TextButton(
                onClick = {
                    viewModel.updateState { copy(isLoading = true, shouldDisableResendOtpButton = true) }
                    viewModel.requestOtpCode()
                },
                enabled = !uiState.shouldDisableResendOtpButton && !uiState.isLoading
            ) { Text(stringResource(R.string.otp_resend)) }
            // With more than one method the code can go by another one instead.
            if (viewModel.mfaInfo.mfaMethods.orEmpty().size > 1) {
                TextButton(onClick = { viewModel.openChangeMfaMethodScreen(false) }) {
                    Text(stringResource(R.string.otp_change_mfa_method))
                }
            }
            Button(
                onClick = verify,
                modifier = Modifier.fillMaxWidth(),
                enabled = !uiState.isButtonLoading && uiState.otpCode.toText().length == 6
            ) {
                if (uiState.isButtonLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    Text(stringResource(R.string.otp_continue))
                }
            }
        }
        uiState.toastData?.let { config ->
            CustomToast(
                modifier = Modifier.statusBarsPadding(),
                config = config,
                onDismiss = { viewModel.updateState { copy(toastData = null) } }
            )
        }
    }
}
