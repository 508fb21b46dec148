/*
 * Supplies the intro screen's view model, whose state starts as a default SwordGoIntroUiState and
 * which no code here changes.
 */
package com.talratix.guarda.bririro.ui

import introstate.SwordGoIntroUiState
import base.BaseViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences

internal class BririRoIntroViewModel(private val appSharedPreferences: AppSharedPreferences) :
    BaseViewModel<SwordGoIntroUiState>() {

    override fun initialState(): SwordGoIntroUiState = SwordGoIntroUiState()
}
