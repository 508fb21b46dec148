package pincode

import com.talratix.guarda.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import dialog.AlertDialogWithText
import digits.pinCodeRow
import dimens.PinCodeDimens
import app.ui.components4.Keypad
import modifiers.clearFocusOnTap
import navigation.TopNavigationHost
import resources.getStringResource
import spacing.Space
import t0.m0_2
import app.compose.screen.ThemeLocals
import ui.topnav.TopNavigationConfigs
import util.isEnabledFor
import app.pincode.insertpin.InsertPinCodeViewModel

@Composable
fun TooManyAttemptsDialog(visible: Boolean, onCloseTooManyAttemptsButtonClick: () -> Unit) {
    // The alert is in the composition only while visible is true.
    AnimatedVisibility(visible = visible) {
        AlertDialogWithText(
            title = getStringResource(R.string.warning),
            message = getStringResource(R.string.too_many_biometric_attempt_dialog_message),
            onPositiveButtonClick = { onCloseTooManyAttemptsButtonClick() }
        )
    }
}

@Composable
fun ForgotPinLabel(onForgotPinLabelButtonClick: () -> Unit) {
    Text(
        text = getStringResource(id = R.string.forgot_pin_code),
        style = ThemeLocals.LocalTypography.current.bodyMedium,
        color = ThemeLocals.LocalColors.current.link,
        modifier = Modifier
            .clickable {
                onForgotPinLabelButtonClick()
            }
    )
}

@Composable
fun PinCodeScreen(
    visible: Boolean,
    viewModel: InsertPinCodeViewModel,
    onBackButtonClick: () -> Unit,
    onFingerPrintButtonClick: () -> Unit
) {
    Box(m0_2.g(Modifier.fillMaxSize())) {
        TopNavigationHost(
            topNavigationConfigs = TopNavigationConfigs.createDefault(
                visible = visible,
                onBackButtonClick = onBackButtonClick,
                title = getStringResource(R.string.pin_code_title)
            ),
            dismissedContent = {
                PinCodeContent(viewModel, onFingerPrintButtonClick)
            }
        )
    }
}

@Composable
fun PinCodeContent(
    viewModel: InsertPinCodeViewModel,
    onFingerPrintButtonClick: () -> Unit
) {
    // The lazy delegate is a local, so each recomposition creates a new one and reads uiState
    // again on first access.
    val uiState by lazy { viewModel.uiState.value }
    // The outer column holds the dialog, digits and keypad group, with the forgot-pin group after
    // it; tapping anywhere clears focus.
    Column(
        Modifier
            .clearFocusOnTap()
            .fillMaxSize()
            .background(ThemeLocals.LocalColors.current.background),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Closing goes through the view model, so the flag that shows this dialog is owned
            // there and not reset here.
            TooManyAttemptsDialog(
                uiState.isToOpenBiometricTooManyAttemptsDialog,
                { viewModel.onCloseTooManyAttemptsButtonClick() })
            Space(Modifier.height(PinCodeDimens.topSpacing))
            // Digits are passed in display order, first to fourth, so the row always shows four
            // slots.
            pinCodeRow(
                pinCodeDigits = arrayOf(
                    uiState.firstPinCodeDigit,
                    uiState.secondPinCodeDigit,
                    uiState.thirdPinCodeDigit,
                    uiState.fourthPinCodeDigit
                )
            )
            Space(Modifier.height(PinCodeDimens.digitsToKeypadSpacing))

            // The fingerprint key shows only when this screen was opened for
            // AUTHENTICATION_INSERT_PIN_CODE and the latest pin event is enabled for the stored
            // setting; both are read on every recomposition.
            Keypad(
                PinCodeDimens.keypadItemSpacing,
                PinCodeDimens.keypadRowSpacing,
                enabled = uiState.areButtonsEnabled,
                showFingerprint = viewModel.uiState.value.pinCodeCameFromAction == PinCodeCameFromAction.AUTHENTICATION_INSERT_PIN_CODE
                        && viewModel.pinEvents.latest().isEnabledFor(viewModel.appSharedPreferences.readSetting()),
                onInsertCharClick = viewModel::onNumberButtonClick,
                onBackspaceClick = viewModel::onBackspaceClick,
                onFingerprintClick = { onFingerPrintButtonClick() }
            )
        }
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label's tap is handled by the view model.
            ForgotPinLabel { viewModel.onForgotPinClick() }
            Space(Modifier.height(PinCodeDimens.bottomSpacing))
        }
    }
}
