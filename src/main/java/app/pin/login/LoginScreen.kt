/*
 * Builds the first screen of PIN code setup: a top bar and a feedback card. The card's texts and
 * buttons depend on whether pinCodeCameFromAction is an authentication start. A
 * StartTortaToCodeConfig collects those choices. The primary button always navigates to
 * TortaToCodeAction, and only the authentication case adds a tertiary skip button tagged
 * "start_define_pin_code_not_now".
 */
package app.pin.login

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.login.fragments.StartTortaToCodeViewModel
import app.login.fragments.TortaToCodeAction
import app.login.ui.StartTortaToCodeConfig
import app.navigation18.NavDirection
import app.topnav.TopNavigationScreen
import app.ui.feedback.FeedbackCard
import app.compose.screen.ThemeLocals
import kotlinx.coroutines.launch
import ui.topnav.TopNavigationConfigs

@Composable
fun LoginScreen(viewModel: StartTortaToCodeViewModel) {
        val config: StartTortaToCodeConfig
        // The branch is chosen from state.value during composition, and config is rebuilt on every
        // recomposition.
        if (viewModel.state.value.pinCodeCameFromAction.isAuthenticationStartTortaToCode()) {
            val buttonTertiary: Int? = 2131958815
            // The skip handler is rebuilt only when the view model changes.
            val onSkipClick = remember(viewModel) {
                // The skip handler turns pinCodeEnabled off and logs the analytics event before it
                // launches navigation in viewModelScope. So the preference is already cleared by
                // the time the launched coroutine calls the dispatcher.
                val onLabelButtonClick: () -> Unit = {
                    viewModel.appSharedPreferences.pinCodeEnabled = false
                    viewModel.pinAndBiometricsEvents.analyticsTracker.logEvent("MA_login_biometrics_skips_pin_creation", "Login with PIN & Biometrics")
                    viewModel.viewModelScope.launch { viewModel.dispatcher.navigate(onNavigate = viewModel::navigateTo) }
                }
                onLabelButtonClick
            }
            config = StartTortaToCodeConfig(
                topbarTitle = 2131969613,
                feedbackMessage = 2131969282,
                feedbackPrimaryButtonText = 2131960058,
                textButtonText = buttonTertiary,
                onTextButtonClick = onSkipClick,
            )
        } else {
            // Outside the authentication case both tertiary fields are null, so the card gets
            // neither a tertiary text nor a click handler.
            config = StartTortaToCodeConfig(
                topbarTitle = 2131958711,
                feedbackMessage = 2131958702,
                feedbackPrimaryButtonText = 2131958259,
                textButtonText = null,
                onTextButtonClick = null,
            )
        }

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The start handler is remembered per viewModel and reads pinCodeCameFromAction when
            // clicked, not when composed. The top bar has no back action, and its title comes from
            // config.topbarTitle.
            TopNavigationScreen(
                topNavigationConfig = TopNavigationConfigs.Factory.createDefault(
                    hasBackAction = false,
                    title = stringResource(config.topbarTitle),
                ),
                content = {
                    val onStartClick = remember(viewModel) {
                        { viewModel.navigateTo(NavDirection.NavigateToFragmentDirection(TortaToCodeAction(viewModel.state.value.pinCodeCameFromAction))) }
                    }
                    FeedbackCard(
                        iconResId = 2131231833,
                        subtitle = null,
                        message = stringResource(config.feedbackMessage),
                        messageStyle = ThemeLocals.LocalTypography.current.bodyMedium,
                        primaryButtonText = stringResource(config.feedbackPrimaryButtonText),
                        primaryButtonOnClick = onStartClick,
                        tertiaryButtonText = config.textButtonText?.let { stringResource(it) },
                        tertiaryButtonTag = "start_define_pin_code_not_now",
                        tertiaryButtonOnClick = config.onTextButtonClick,
                    )
                },
            )
        }
}
