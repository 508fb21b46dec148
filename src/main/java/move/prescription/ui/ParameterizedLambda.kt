/*
 * Factories that capture screen state, callbacks or view models and return Compose content lambdas
 * for the intro scaffold, the referral button and the dashboard continue button. Each lambda draws
 * only from the values captured when its factory was called. isContentVisible is read inside the
 * lambda, so toggling that MutableState recomposes the intro content.
 */
package move.prescription.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import button.ActionButton
import dashboard.DashboardUiState
import app.ui.dimens11.Dimens
import model.ReferralProgramUiModel
import referral.ReferralProgramButton
import referral.ReferralViewModel
import style.ButtonStyle
import t0.m0_2
import app.compose.screen.ThemeLocals

/**
 * Scaffold padding is applied before the screen padding, so the insets and the screen margin add
 * up; a null userName renders as an empty string.
 */
fun introScaffoldContent(
    isContentVisible: MutableState<Boolean>,
    viewModel: FirstPrescriptionIntroViewModel,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    FirstPrescriptionIntroContent(
        modifier = Modifier.fillMaxSize().padding(paddingValues).padding(Dimens.screenPadding),
        isContentVisible = isContentVisible.value,
        userName = viewModel.uiState.value.userName ?: "",
    )
}

/**
 * onClick is a bound reference to the captured view model's handler.
 */
fun referralProgramButtonContent(
    model: ReferralProgramUiModel,
    viewModel: ReferralViewModel,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    ReferralProgramButton(
        modifier = Modifier.padding(bottom = Dimens.bottomPadding),
        text = model.text,
        showBadge = model.showBadge,
        onClick = viewModel::onReferralProgramButtonClicked,
    )
}

/**
 * enabled mirrors state.isContinueEnabled as captured when the factory was called, so a new state
 * needs a new lambda.
 */
fun continueButtonContent(
    state: DashboardUiState,
    onClick: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    ActionButton(
        modifier = m0_2.d(Modifier.fillMaxWidth().padding(Dimens.contentPadding)),
        text = stringResource(2131964589),
        enabled = state.isContinueEnabled,
        style = ButtonStyle(
            Dimens.buttonHeight,
            ThemeLocals.LocalShapes.current.radiusMax,
            ThemeLocals.LocalTypography.current.bodyMedium,
        ),
        onClick = onClick,
    )
}
