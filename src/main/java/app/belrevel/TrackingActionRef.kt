/*
 * Bundles five actions: open the status tracking link, show a toast, log and open the badge list,
 * run the chat's primary action, and close a session. On close, a completed session just finishes.
 * Otherwise the close dialog is always shown, either with audio paused or with the close deferred
 * while loading.
 */
package app.belrevel

import android.net.Uri
import app.navigation18.NavDirection
import app.home.viewmodel.HomeViewModel
import app.chat.ui3.MonaLisaChatViewModel
import app.mind.session2.FenriTixViewModel
import gamification.GamificationRouter
import move.home.MoveHomeViewModel
import move.home.ToastEvent

/**
 * kind fixes both the action and the receiver type. Any kind above 3 expects a
 * FenriTixViewModel, and a mismatched receiver throws ClassCastException.
 */
class TrackingActionRef(private val kind: Int, private val receiver: Any) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke(): kotlin.Unit {
        when (kind) {
            0 -> {
                val m = (receiver as BelreVelViewModel)
                // A null status or tracking link becomes an empty string, so navigation still runs
                // with an empty URI.
                m.navigateTo(NavDirection.NavigateToUrl(Uri.parse(m.uiState.value.belreVelStatus?.trackingLink ?: "")))
            }
            1 -> (receiver as MoveHomeViewModel).sendEvent(ToastEvent(2131969695, true))
            2 -> {
                val m = (receiver as HomeViewModel)
                // The analytics event is sent before navigating to the badge list.
                m.moveAnalytics.tracker.trackEvent("MA_gamification_open_all_badges", "Gamification")
                m.navigateTo(GamificationRouter.NavigateToAllBadges)
            }
            3 -> (receiver as MonaLisaChatViewModel).onPrimaryAction()
            else -> {
                val m = (receiver as FenriTixViewModel)
                if (m.isSessionCompleted) {
                    m.finishSession()
                }
                else {
                    // A close requested while loading is handled once loading ends
                    if (m.uiState.value.isLoading) {
                        m.closePending = true
                    }
                    else {
                        // Marks the pause as user-initiated, pauses the main player and stops the
                        // voice player (each skipped if null), then pauses background music and
                        // sets its flag.
                        val audioPlayer = m.lokiAudioPlayer
                        audioPlayer.isPausedByUser = true
                        audioPlayer.player?.pause()
                        audioPlayer.voicePlayer?.stop()
                        val backgroundMusic = m.backgroundMusic
                        backgroundMusic.isPaused = true
                        backgroundMusic.controller.player.pause()
                        m.updateState { copy(isPaused = true) }
                    }
                    m.updateState { copy(showCloseDialog = true) }
                }
            }
        }
    }
}
