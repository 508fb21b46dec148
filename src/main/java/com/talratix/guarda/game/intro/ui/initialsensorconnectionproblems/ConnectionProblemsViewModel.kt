package com.talratix.guarda.game.intro.ui.initialsensorconnectionproblems

import df.UiState
import e2.isTrue
import pk.BaseViewModel
import re0.AppSharedPreferences

class ConnectionProblemsViewModel(
    appSharedPreferences: AppSharedPreferences
) : BaseViewModel<UiState>() {
    /**
     * Read once when the view model is created. Later preference changes are not picked up.
     */
    val isProfileFlagged: Boolean = appSharedPreferences.userProfile?.isFlagged.isTrue

    override fun createInitialState(): UiState = InitialState()

    class InitialState : UiState()
}
