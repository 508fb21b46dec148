/*
 * Holds engagement screen state, which starts as an empty EngagementState and is then filled with
 * the current session fetched from SessionRepository in a coroutine. It also exposes the audio
 * player to callers and reads the pod-session flag from saved navigation arguments.
 */
package com.talratix.guarda.game.common.engagement

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import appnavigation.AcademyNavigation
import audio.GameAudioPlayer
import base.BaseViewModel
import com.talratix.guarda.R
import currentsession.SessionRepository
import engagementstate.EngagementState
import kotlinx.coroutines.launch
import app.preferences2.MemberPreferences as AppSharedPreferences
import uistate.UiState

class EngagementViewModel(
    private val appSharedPreferences: AppSharedPreferences,
    val gameAudioPlayer: GameAudioPlayer,
    private val sessionRepository: SessionRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<UiState>() {
    private val isPodSession: Boolean = requireNotNull(savedStateHandle["isPodSession"])

    override fun initialState(): UiState = EngagementState()

    private val deeplinkDestination = AcademyNavigation.DeeplinkConfig(scheme = R.string.deeplink_scheme, host = R.string.deeplink_host_dashboard, clearBackStack = true, intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP)

    init {
        viewModelScope.launch {
            val currentSession = sessionRepository.fetchCurrentSession()?.session

            // When the repository returns no result or no session, the state stays as initialState
            // left it.
            currentSession?.let {
                // This cast relies on the state still being an EngagementState, as initialState
                // creates it.
                val state = state.value as EngagementState

                setState(state.copy(session = it))
            }
        }
    }
}
