/*
 * Wraps the screen body in a top navigation bar and also draws a toast when the state holds one.
 * The scroll state, UI state and callbacks are passed through unchanged from MfaSetupScreen.
 */
package mfa.change.ui

import com.talratix.guarda.R
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.topnav.TopNavigationScreen
import app.ui.dimens11.Dimens
import ui.topnav.TopNavigationConfigs
import app.ui.answer.CustomQuestionAnswerState
import app.ui.auth.MFASetupUi
import app.ui.components4.CustomToast
import app.ui.resources.ScreenHelper
import mfa.change.ui.ChangeMfaMethodUiState

@Composable
fun SetupScaffoldContent(
    paddingValues: PaddingValues,
    scrollState: ScrollState,
    uiState: ChangeMfaMethodUiState,
    viewModel: ChangeMfaMethodViewModel,
    accountState: CustomQuestionAnswerState,
    setupState: MFASetupUi,
) {
    // The bar gains elevation as soon as the content scrolls by any amount (scrollState.value
    // above 0) and has none at the top.
    TopNavigationScreen(
        modifier = Modifier.padding(paddingValues),
        topNavigationConfig = TopNavigationConfigs.Factory.createDefault(
            elevation = if (scrollState.value > 0) Dimens.contentSpacing else Dimens.spacingNone,
            title = ScreenHelper.getStringResource(R.string.change_mfa_method_title),
            onBackButtonClick = remember(viewModel) { OnRetryReference(viewModel) },
        ),
    ) {
        ConfirmButtonContent(
            scrollState = scrollState,
            accountState = accountState,
            setupState = setupState,
            viewModel = viewModel,
            uiState = uiState
        )
    }
    // The toast is composed only while toastDataConfig is non-null; hiding it only sets isVisible
    // to false, so it stays composed with that flag.
    uiState.toastDataConfig?.let {
        CustomToast(
            config = it,
            onDismiss = remember(viewModel) { HideToastReference(viewModel) },
        )
    }
}
