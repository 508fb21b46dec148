/*
 * Builds the PIN entry screen in Compose. PinCodeScreen wraps PinCodeContent in a top navigation
 * screen and passes the visible flag to the bar, while PinCodeContent draws everything from the
 * InsertPinCodeViewModel's state. Because the content reads that state, Compose recomposes the
 * digit row, the keypad and the too-many-attempts dialog when the state changes. User input goes
 * back to the view model as calls: digit, backspace, forgot-PIN and dialog close. Only the back
 * and fingerprint clicks leave through lambdas the caller supplies, so the caller decides what
 * those do.
 */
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import app.choice.util.isEnabledFor
import app.dialog.actionDialog
import app.pincode.ui.pinCodeRow
import app.ui.dimens.Dimens
import app.ui.components4.Keypad
import app.pair.clearFocusOnTap
import app.topnav.TopNavigationScreen
import app.ui.resources.getStringResource
import app.compose.screen.ThemeLocals
import ui.topnav.TopNavigationConfigs
import app.pincode.insertpin.InsertPinCodeViewModel

@Composable
fun TooManyAttemptsDialog(visible: Boolean, onCloseTooManyAttemptsButtonClick: () -> Unit) {
    // The dialog is composed only while visible is true, and AnimatedVisibility animates it in and
    // out.
    AnimatedVisibility(visible = visible) {
        // The dialog is not dismissible and has no dismiss handler, so the primary button is the
        // only way out; that button calls the close callback, and the secondary button has no text
        // and an empty click handler.
        actionDialog(
            dismissible = false,
            title = getStringResource(R.string.warning),
            description = getStringResource(R.string.too_many_biometric_attempt_dialog_message),
            secondaryText = null,
            onDismiss = null,
            onPrimaryButtonClick = { onCloseTooManyAttemptsButtonClick() },
            onSecondaryButtonClick = {}
        )
    }
}

@Composable
fun ForgotPinLabel(onForgotPinLabelButtonClick: () -> Unit) {
    // The text uses the theme's link colour, and a tap anywhere on it calls the callback.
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
internal fun PinCodeScreen(
    visible: Boolean,
    viewModel: InsertPinCodeViewModel,
    onBackButtonClick: () -> Unit,
    onFingerPrintButtonClick: () -> Unit
) {
    // The Box fills the screen and is padded for the system bars, so the navigation bar and
    // content sit clear of them.
    Box(Modifier.fillMaxSize().systemBarsPadding()) {
        // The top bar shows only when visible is set (the settings flows).
        TopNavigationScreen(
            topNavigationConfig = TopNavigationConfigs.Factory.createDefault(
                onBackButtonClick = onBackButtonClick,
                title = getStringResource(R.string.pin_code_title)
            ).copy(isBarVisible = visible),
            content = {
                PinCodeContent(viewModel, onFingerPrintButtonClick)
            }
        )
    }
}

@Composable
internal fun PinCodeContent(
    viewModel: InsertPinCodeViewModel,
    onFingerPrintButtonClick: () -> Unit
) {
    // This is a delegated read of the view model's state, so this composable recomposes whenever
    // that state value changes.
    val uiState by viewModel.state
    // SpaceBetween splits the screen into the top group (dialog, digits, keypad) and the
    // forgot-PIN label at the bottom.
    Column(
        Modifier
            .clearFocusOnTap(LocalFocusManager.current)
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
            // The dialog is composed inside the top column, and closing it goes to the view model
            // rather than to a caller lambda.
            TooManyAttemptsDialog(
                uiState.isToOpenBiometricTooManyAttemptsDialog,
                { viewModel.onCloseTooManyAttemptsButtonClick() })
            Spacer(Modifier.height(Dimens.pinCodeTopSpacing))
            // The four digit fields are packed into an array and spread as varargs, in
            // first-to-fourth order, so the row shows them in entry order.
            pinCodeRow(
                *arrayOf(
                    uiState.firstPinCodeDigit,
                    uiState.secondPinCodeDigit,
                    uiState.thirdPinCodeDigit,
                    uiState.fourthPinCodeDigit
                )
            )
            Spacer(Modifier.height(Dimens.pinCodeBottomSpacing))

            // The fingerprint key shows only when this screen was opened for
            // AUTHENTICATION_INSERT_PIN_CODE and the device's biometric status allows the member's
            // biometrics setting; both are read on every recomposition.
            Keypad(
                Dimens.keypadButtonWidth,
                Dimens.keypadButtonHeight,
                enabled = uiState.areButtonsEnabled,
                showFingerprint = uiState.pinCodeCameFromAction == PinCodeCameFromAction.AUTHENTICATION_INSERT_PIN_CODE
                        && viewModel.biometricsChecker.getStatus().isEnabledFor(viewModel.appSharedPreferences.isFingerprintLoginEnabled),
                onDigitButtonClick = viewModel::onNumberButtonClick,
                backSpaceButtonClick = viewModel::onBackspaceClick,
                onFingerprintClick = { onFingerPrintButtonClick() }
            )
        }
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The view model handles forgot-PIN. The spacer below keeps the label
            // Dimens.labelButtonBottomSpacing above the bottom edge.
            ForgotPinLabel { viewModel.onForgotPinClick() }
            Spacer(Modifier.height(Dimens.labelButtonBottomSpacing))
        }
    }
}
