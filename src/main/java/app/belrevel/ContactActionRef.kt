/*
 * Maps an integer kind to one of seven actions and to the type receiver is cast to, then runs that
 * action at once. Kinds 0 to 5 have fixed receivers, and every other kind runs
 * InsertOtpViewModel's back action, so a mismatched receiver throws ClassCastException.
 */
package app.belrevel

import app.mind.session2.FenriTixViewModel
import app.home.viewmodel.HomeViewModel
import app.chat.ui3.MonaLisaChatViewModel
import move.home.MoveHomeViewModel
import app.navigation18.EmailFactory
import app.authentication2.InsertOtpViewModel
import duration.toSeconds
import handlers.ActionHandler

class ContactActionRef(private val kind: Int, private val receiver: Any) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke(): kotlin.Unit {
        when (kind) {
            0 -> {
                val m = (receiver as BelreVelViewModel)
                m.navigateTo(EmailFactory.create(m.stringProvider.getString(2131961468)))
            }
            1 -> (receiver as ActionHandler).handle()
            2 -> {
                val m = (receiver as MoveHomeViewModel)
                // Sends the total badge count and the number with hasSeen set before hiding the
                // popup. For example, 5 badges with 2 seen sends 5 and 2.
                m.tracker.trackContinue(m.uiState.value.badges.size, m.uiState.value.badges.filter { badge -> badge.hasSeen }.size, "app_badges")
                m.badgesPopupVisible.set(false)
            }
            3 -> (receiver as HomeViewModel).showBadgeDetailsErrorToast()
            4 -> (receiver as MonaLisaChatViewModel).clearTransientFlags()
            5 -> {
                val m = (receiver as FenriTixViewModel)
                // Either stops active audio playback or resumes the voice player. In both cases
                // background music restarts and the pause flag is cleared.
                if (m.audioPlaybackActive) {
                    m.stopAudioPlayback()
                }
                else {
                    m.lokiAudioPlayer.resume(true)
                }
                val backgroundMusic = m.backgroundMusic
                backgroundMusic.isPaused = false
                backgroundMusic.controller.play(false)
                m.updateState { copy(isPaused = false) }
                // A missing preview or type falls back to an empty activity type, so the resume
                // event is still sent. Elapsed time is converted to seconds for it.
                val activityType = m.fenriTixDetails.activityDetails.preview?.type?.value ?: ""
                val sessionUuid = m.fenriTixDetails.sessionUuid
                val activityDetails = m.fenriTixDetails.activityDetails
                m.activityTrackingAnalytics.trackSessionResumed(activityDetails.activityUuid, sessionUuid, activityType, activityDetails.trackingData, toSeconds(m.sessionManager.elapsedTime()))
            }
            else -> (receiver as InsertOtpViewModel).onBackAction()
        }
    }
}
