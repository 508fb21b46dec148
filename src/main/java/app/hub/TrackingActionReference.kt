/*
 * Collects display-tracking, dismiss and pause actions from several screens into one zero-argument
 * callable dispatched on kind. Besides the full constructor, one constructor binds a
 * MoveHomeViewModel with kind 3 and another binds a VideoPlayerState with kind 6. Kinds 0 to 5
 * cast the receiver to a view model, and any kind from 6 upward is treated as a VideoPlayerState.
 */
package app.hub

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl

class TrackingActionReference : FunctionReferenceImpl, () -> Unit {
    val kind: Int

    constructor(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    constructor(receiver: Any?) : super(0, receiver, MoveHomeViewModel::class.java,
        "trackLowTouchActivitiesCardDisplay", "trackLowTouchActivitiesCardDisplay()V", 0) {
        this.kind = 3
    }

    constructor(state: VideoPlayerState) : super(0, state, VideoPlayerState::class.java, "pause", "pause()V", 0) {
        this.kind = 6
    }

    override fun invoke() {
        when (kind) {
            0 -> (receiver as HubViewModel).let { viewModel ->
                viewModel.postEvent(HubViewModelLambda(viewModel, 0))
            }
            // This branch only notifies the fire-and-forget helper. Unlike kind 1 of
            // NavigationActionReference, it does not close the view model.
            1 -> (receiver as PhoenixSessionViewModel).let { viewModel ->
                viewModel.fireAndForget.onCloseClick()
            }
            2 -> (receiver as ChatViewModel).let { viewModel ->
                AnalyticsTracker.logEventWithDefaults(viewModel.notificationsTracker.analytics,
                    "MA_chat_tap_notifs_warning", "Chat", null, null, null, 28)
            }
            3 -> (receiver as MoveHomeViewModel).let { viewModel ->
                AnalyticsTracker.logEventWithDefaults(viewModel.moveAnalytics.analyticsTracker as AnalyticsTracker,
                    "MA_low_touch_home_card_display", "Low-Touch Activities", HashMap(), null, null, 24)
            }
            // The dismiss event is posted first, the stored notes are then set to an empty string,
            // and navigation to settings is requested last.
            4 -> (receiver as EnrollmentViewModel).let { viewModel ->
                viewModel.postEvent(DismissEventLambda(3))
                viewModel.repository.updateNotes("")
                viewModel.navigateTo(MainDestinations.Settings.action)
            }
            // The connection runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            5 -> (receiver as MonaLisaChatViewModel).let { viewModel ->
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null,
                    MonaLisaConnectCoroutine(viewModel, null), 3)
            }
            else -> (receiver as VideoPlayerState).let { state ->
                state.pause()
            }
        }
    }
}
