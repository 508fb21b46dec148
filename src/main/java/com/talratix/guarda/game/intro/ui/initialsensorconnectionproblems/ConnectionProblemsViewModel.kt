/*
 * Reads once, at construction, whether the saved user profile is flagged, and exposes that value
 * alongside an empty initial state.
 */
package com.talratix.guarda.game.intro.ui.initialsensorconnectionproblems

import uistate.UiState
import e2.isTrue
import base.BaseViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences

class ConnectionProblemsViewModel(
    appSharedPreferences: AppSharedPreferences
) : BaseViewModel<UiState>() {
    val isProfileFlagged: Boolean = appSharedPreferences.userProfile?.isFlagged.isTrue

    override fun initialState(): UiState = InitialState()

    class InitialState : UiState()
}
