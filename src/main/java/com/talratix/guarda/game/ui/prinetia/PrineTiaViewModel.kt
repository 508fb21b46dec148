/*
 * Holds the audio player, logger and preferences for the PrineTia screen along with a dashboard
 * deeplink config. It has no logic of its own and starts from PrineTiaUiState(false).
 */
package com.talratix.guarda.game.ui.prinetia

import android.content.Intent
import audio.GameAudioPlayer
import cleanpodstate.PrineTiaUiState
import com.talratix.guarda.R
import navigation.AcademyNavigation
import app.preferences2.MemberPreferences as AppSharedPreferences
import sessionlog.SessionDataLogger
import uistate.UiState
import base.BaseViewModel

class PrineTiaViewModel(
    val appSharedPreferences: AppSharedPreferences,
    val sessionDataLogger: SessionDataLogger,
    val gameAudioPlayer: GameAudioPlayer
) : BaseViewModel<UiState>() {

    /**
     * Same dashboard deeplink shape as the pod slipping tips screen: the clear-top flag with
     * finishCurrent set.
     */
    val deeplinkRequest = AcademyNavigation.DeeplinkConfig(
        deepLinkResId = R.string.deeplink_scheme,
        deepLinkHostResId = R.string.deeplink_host_dashboard,
        finishCurrent = true,
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP,
    )

    override fun initialState(): UiState = PrineTiaUiState(false)
}
