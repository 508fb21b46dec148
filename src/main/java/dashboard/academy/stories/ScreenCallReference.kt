/*
 * Performs one of eight single-receiver actions chosen by kind: resuming or pausing playback,
 * closing screens, navigating, or showing an error toast. Each branch casts the receiver to its
 * target type, so kind and receiver must match; any kind above 6 calls onCloseClick on a game view
 * model.
 */
package dashboard.academy.stories

import androidx.media3.exoplayer.ExoPlayer
import app.call.CallViewModel
import app.cbt.msat.CbtSessionMsatViewModel
import app.chat.ui3.MonaLisaChatViewModel
import app.home.viewmodel.HomeViewModel
import app.inject.WelsaRoViewModel
import app.navigation18.NavDirection
import app.player4.VideoPlayerState
import game.viewmodel.GameViewModel

internal class ScreenCallReference(
    private val kind: Int,
    private val receiver: Any?
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> (receiver as VideoPlayerState).resume()
            1 -> (receiver as WelsaRoViewModel).navigateTo(NavDirection.FinishActivity)
            2 -> {
                val vm = receiver as CallViewModel
                // Opens a deep link built from a fixed numeric id, with the view model's memberId
                // as its only argument and null as the last parameter.
                vm.navigateTo(
                    NavDirection.NavigateToDeepLink(
                        2131960251,
                        listOf(vm.memberId),
                        null
                    )
                )
            }
            3 -> (receiver as HomeViewModel).showBadgeDetailsErrorToast()
            4 -> (receiver as MonaLisaChatViewModel).onToolbarClick()
            5 -> (receiver as CbtSessionMsatViewModel).onSkipOrCloseClick()
            // Pauses the ExoPlayer directly, unlike kind 0, which resumes through
            // VideoPlayerState.
            6 -> (receiver as ExoPlayer).pause()
            else -> (receiver as GameViewModel).onCloseClick()
        }
    }
}
