/*
 * Acts as a no-argument function whose body is picked by the integer kind fixed at construction.
 * Kinds 0 to 5 each cast receiver to one view model type, and any other kind casts it to
 * GameViewModel. If receiver does not match its kind, the cast throws ClassCastException when the
 * function is invoked.
 */
package app.onboarding2

import androidx.lifecycle.viewModelScope
import app.chat.ui3.MonaLisaChatViewModel
import app.cbt.msat.ActivationJourneyViewModel
import app.navigation6.NavDestinations
import app.signup.eligibility.DeleteSignupAllDataAction
import app.signup.eligibility.SignupViewModel
import app.signup.ui.SupportSheets
import app.walkthrough.WalkthroughViewModel
import com.talratix.guarda.bloom.sound.game.GameMedia
import dashboard.home.datafactory.HomeDataUiState
import dashboard.home.datafactory.HomeDataViewModel
import game.viewmodel.GameViewModel
import kotlinx.coroutines.launch

// No-argument actions of several view models, chosen by kind.
class ClickActionReference(
    private val kind: Int, private val receiver: Any?
) : Function0<Unit> {

    override fun invoke() {
        val d = receiver
        when (kind) {
            0 -> {
                d as DawnOnboardingViewModel
                // The privacy step is recorded as submitted before navigation, so the event
                // belongs to the privacy screen.
                d.dawnOnboardingEvents.trackStepSubmitted(
                    stepName = "privacy",
                    screenName = "onboarding_privacy",
                    stepKey = "privacy",
                    title = "Privacy",
                    1,
                    false,
                    "trialing",
                )
                d.navigateTo(NavDestinations.providersDestination)
            }

            1 -> {
                d as SignupViewModel
                // Deletion runs asynchronously in viewModelScope, so the navigation below does not
                // wait for it, and clearing the view model cancels it.
                d.viewModelScope.launch {
                    DeleteSignupAllDataAction(d).invoke()
                }
                d.navigateTo(SupportSheets.defaultSheet)
            }

            2 -> {
                d as MonaLisaChatViewModel
                d.onLoadOlderMessages()
            }

            3 -> {
                d as ActivationJourneyViewModel
                d.onSkipOrCloseClick()
            }

            4 -> {
                d as HomeDataViewModel
                // Rebuilds the state from its current value with only cbtProgramGoalContent
                // cleared; the cast throws if that value is not a HomeDataUiState.
                d.mutableUiState.value = (d.uiState.value as HomeDataUiState).copy(cbtProgramGoalContent = null)
            }

            5 -> {
                d as WalkthroughViewModel
                // Emits an enabled state with the unchanged config status before the hint is
                // dismissed.
                d.emitState(enabled = true, status = d.config.status)
                d.dismissHint()
            }

            else -> {
                // Every kind outside 0 to 5, including negative ones, ends up here.
                d as GameViewModel
                d.gameAudioPlayer.playMedia(GameMedia.TARGET_HIT)
            }
        }
    }
}
