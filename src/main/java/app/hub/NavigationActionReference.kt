/*
 * Groups navigation, close and pause actions from several screens behind one zero-argument
 * callable, with kind choosing the receiver cast and the steps invoke performs. There are three
 * constructors: a full one, a receiver-and-kind one that uses the companion lookups, and an
 * ExoPlayer one that fixes kind 8 and names the player's pause method. Kinds 0 through 7 target
 * view models, and every kind from 8 upward is treated as an ExoPlayer, so those kinds need a
 * player as receiver.
 */
package app.hub

import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.home.viewmodel.HomeViewModel
import com.talratix.guarda.bloom.navigation.SessionDestinations
import kotlin.jvm.internal.FunctionReferenceImpl

class NavigationActionReference : FunctionReferenceImpl, () -> Unit {
    val kind: Int

    constructor(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Kind 8 is the only value this constructor produces, and it lands in the else branch that
     * pauses the player.
     */
    constructor(player: ExoPlayer) : super(0, player, ExoPlayer::class.java, "pause", "pause()V", 0) {
        this.kind = 8
    }

    constructor(receiver: Any?, kind: Int) :
        super(0, receiver, ownerOf(kind), nameOf(kind), nameOf(kind) + "()V", 0) {
        this.kind = kind
    }

    override fun invoke() {
        when (kind) {
            0 -> (receiver as HubViewModel).let { viewModel ->
                AnalyticsTracker.logEventWithDefaults(viewModel.analytics.firebaseAnalytics, "MA_hub_triage", "Hub",
                    null, null, null, 28)
                // The triage event is logged first, then one flag in the hub state is set. The
                // state change is written before the triage coroutine is launched.
                viewModel.state.value = HubUiState.copy(
                    viewModel.state.value, false, false, false, false, false, null, null, false,
                    false, false, false, 0, null, null, false, false, true, null, null, null, false, 4063231)
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, TriageSuspendLambda(viewModel, null), 3)
            }
            // The fire-and-forget close hook is notified first, and only then is the view model
            // closed.
            1 -> (receiver as PhoenixSessionViewModel).let { viewModel ->
                viewModel.fireAndForget.onCloseClick()
                viewModel.close()
            }
            // The start coroutine runs on fireAndForgetScope, and navigation to the progress route
            // is requested right after launching it, without waiting for it to finish.
            2 -> (receiver as WelsaRoViewModel).let { viewModel ->
                CoroutineLauncher.launch(viewModel.fireAndForgetScope, null, null,
                    OnStartButtonClickedCoroutine(viewModel, null), 3)
                viewModel.navigateTo(SessionDestinations.progressRoute)
            }
            3 -> (receiver as MoveHomeViewModel).let { viewModel ->
                AnalyticsTracker.logEventWithDefaults(viewModel.moveAnalytics.analyticsTracker as AnalyticsTracker,
                    "MA_low_touch_home_card_click", "Low-Touch Activities", HashMap(), null, null, 24)
                viewModel.navigateTo(LowTouchDestinations.home)
            }
            4 -> (receiver as EnrollmentViewModel).let { viewModel ->
                viewModel.postEvent(CancelEventLambda(2))
            }
            5 -> (receiver as HomeViewModel).let { viewModel ->
                viewModel.isDataLoaded.setValue(true)
                AnalyticsTracker.logEventWithDefaults(viewModel.homeTracker.analytics, "MA_kit_return_info", "Kit Return",
                    null, null, null, 28)
            }
            6 -> (receiver as MonaLisaChatViewModel).let { viewModel ->
                viewModel.mutableChatState.value = MonaLisaChatUiState.copy(viewModel.chatState.value,
                    false, false, false, false, false, false, false, false, false, false, null, null, false, false, 16253)
            }
            7 -> (receiver as CbtIntroViewModel).let { viewModel ->
                viewModel.navigateTo(MainDestinations.Settings.action)
            }
            else -> (receiver as ExoPlayer).let { player ->
                player.pause()
            }
        }
    }

    // Owner class and function name of the referenced function for each kind.
    private companion object {
        /**
         * The ExoPlayer constructor passes its owner and name directly, so kind 8 reaches these
         * lookups only when it is built with the receiver-and-kind constructor.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            3 -> MoveHomeViewModel::class.java
            5 -> HomeViewModel::class.java
            7 -> CbtIntroViewModel::class.java
            else -> WelsaRoViewModel::class.java
        }

        /**
         * Kinds not listed here report WelsaRoViewModel.onStartButtonClicked.
         */
        fun nameOf(kind: Int): String = when (kind) {
            3 -> "onLowTouchActivitiesCardClick"
            5 -> "onKitReturnHeaderDetailsClick"
            7 -> "goToMindProgram"
            else -> "onStartButtonClicked"
        }
    }
}
