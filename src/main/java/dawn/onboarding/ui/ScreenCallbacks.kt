/*
 * Groups several unrelated zero-argument screen actions behind one function-reference type,
 * dispatching on kind and casting the bound receiver to the matching view model. The actions cover
 * closing the paywall, leaving signup for login, paging newer chat messages, popping the academy
 * topics screen and ending the last game interaction.
 */
package dawn.onboarding.ui

import androidx.lifecycle.viewModelScope
import academy.topics.AcademyAllTopicsViewModel
import app.chat.ui3.MonaLisaChatViewModel
import app.navigation6.NavDestinations
import app.game.viewmodel.GameViewModel
import app.navigation18.NavDirection
import app.signup.eligibility.SignupViewModel
import app.signup.ui.SupportSheets
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/** Bound no-argument screen callbacks; [kind] selects the target. */
class ScreenCallbacks : FunctionReferenceImpl, () -> Any? {
    /**
     * Values 0 to 3 select their own branch; anything else, including the 4 set by the
     * GameViewModel constructor, forwards to onExerciseLastInteractionEnd.
     */
    val kind: Int

    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, boundReceiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Fixes kind 2, the chat paging branch.
     */
    constructor(boundReceiver: Any?) : super(
        0,
        boundReceiver,
        MonaLisaChatViewModel::class.java,
        "onLoadNewerMessages",
        "onLoadNewerMessages()V",
        0,
    ) {
        kind = 2
    }

    constructor(viewModel: GameViewModel) : super(
        0,
        viewModel,
        GameViewModel::class.java,
        "onExerciseLastInteractionEnd",
        "onExerciseLastInteractionEnd()V",
        0,
    ) {
        kind = 4
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val viewModel = receiver as DawnOnboardingViewModel
                // Logs the close option with no subscription type before leaving for the exit
                // destination.
                viewModel.dawnOnboardingEvents.trackPaywallButtonClicked(
                    paymentOption = "close",
                    subscriptionType = null,
                )
                viewModel.navigateTo(NavDestinations.exitDestination)
                Unit
            }
            1 -> {
                val viewModel = receiver as SignupViewModel
                viewModel.loginEvents.tracker.logEventWithDefaults(
                    eventName = "MA_login_from_signup",
                    screenName = "Login"
                )
                // Deletion is launched in the view model scope and not awaited, so navigation to
                // the support sheet happens immediately.
                viewModel.viewModelScope.launch {
                    viewModel.deleteFailedSignupData()
                }
                viewModel.navigateTo(SupportSheets.defaultSheet)
                Unit
            }
            2 -> {
                val viewModel = receiver as MonaLisaChatViewModel
                // Skips the request when no newer cursor exists or a load is already running, so
                // no duplicate or pointless fetch starts.
                if (viewModel.newerMessagesCursor != null && !viewModel.isLoadingNewerMessages) {
                    viewModel.viewModelScope.launch {
                        viewModel.loadNewerMessages()
                    }
                }
                Unit
            }
            3 -> {
                (receiver as AcademyAllTopicsViewModel).navigateTo(NavDirection.PopToDirection(0, 15, false))
                Unit
            }
            else -> {
                (receiver as GameViewModel).onExerciseLastInteractionEnd()
                Unit
            }
        }
    }
}
