/*
 * Performs one of eight screen actions selected by kind, each on a single receiver cast to the
 * view model or player that action targets. Most branches make one call or one navigation; kinds 2
 * to 5 chain several calls in a fixed order. Any kind above 6 is handled as the game view model
 * branch.
 */
package dashboard.academy.stories

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.analytics.trackEvent
import app.bloom.route.BloomSessionRoute
import app.call.CallUiState
import app.call.CallViewModel
import app.ui.toolbar.CallRouteSerializers
import app.cbt.msat.CbtSessionMsatViewModel
import app.chat.ui3.MonaLisaChatViewModel
import app.gamification.navigation.GamificationDirections
import app.home.viewmodel.HomeViewModel
import app.hub.CallbackLambda
import app.navigation18.NavDirection
import app.navigation.toNavDirection
import app.player4.VideoPlayerState
import com.talratix.guarda.chat.logic.domain.events.ChatEvent
import com.talratix.guarda.domain.session.BloomSessionEntryPoint
import com.talratix.guarda.domain.session.BloomSessionType
import editprofile.EditProfileStateUpdate
import editprofile.EditProfileViewModel
import game.viewmodel.GameViewModel
import kotlinx.coroutines.launch
import session.selection.SessionTypeSelectionViewModel
import session.selection.TrackEnterSessionContinuation

internal class ScreenActionReference(
    private val kind: Int,
    private val receiver: Any?
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> (receiver as VideoPlayerState).pause()
            // The bottom-sheet update wraps the same view model with selector 0.
            1 -> (receiver as EditProfileViewModel).applyBottomSheetUpdate(EditProfileStateUpdate(0, receiver as EditProfileViewModel))
            2 -> {
                val vm = receiver as CallViewModel
                // A call with no callInformation or no callLink falls back to an empty string, so
                // Uri.parse still receives a value.
                val providerUrl = (vm.state.value as CallUiState)
                    .callInformation?.callLink ?: ""
                vm.navigateTo(
                    NavDirection.NavigateToUrl(Uri.parse(providerUrl))
                )
                // After the provider URL navigation, a second navigation goes to the route given
                // by CallRouteSerializers.defaultSerializer.
                vm.navigateTo(CallRouteSerializers.defaultSerializer)
            }
            3 -> {
                val vm = receiver as SessionTypeSelectionViewModel
                val type = BloomSessionType.NO_POD
                // Tracking the NO_POD session entry is launched in the view model's scope and does
                // not block; navigation to the session route follows without waiting for it.
                vm.viewModelScope.launch(block = TrackEnterSessionContinuation(vm, type, null))
                vm.navigateTo(
                    BloomSessionRoute(type, BloomSessionEntryPoint.SESSION_SELECTION).toNavDirection()
                )
            }
            4 -> {
                val vm = receiver as HomeViewModel
                // The badge-list analytics event is sent before navigating to all badges.
                vm.analytics.tracker.trackEvent("MA_gamification_open_all_badges", "Gamification")
                vm.navigateTo(GamificationDirections.allBadges)
            }
            5 -> {
                val vm = receiver as MonaLisaChatViewModel
                // Updates the chat state through CallbackLambda with selector 5, then reports a
                // FileMaxSize error result with no extra detail to chat analytics.
                vm.updateState(
                    CallbackLambda(
                        vm,
                        5
                    )
                )
                vm.chatAnalytics.trackChatResult(
                    ChatEvent.ErrorEvent(
                        ChatEvent.ErrorEventType.FileMaxSize,
                        null
                    )
                )
            }
            6 -> (receiver as CbtSessionMsatViewModel).onSkipOrCloseClick()
            else -> (receiver as GameViewModel).onTrackerStateChange()
        }
    }
}
