/*
 * Provides the view model for the CBT intro screen; its UI state starts as a default CbtIntroState
 * and nothing else changes it.
 */
package com.talratix.guarda.cbt.ui

import uistate.UiState
import base.BaseViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences
import vi.AnalyticsTracker
import yi.CbtIntroState

internal class CbtIntroViewModel(
    private val analyticsTracker: AnalyticsTracker,
    private val appSharedPreferences: AppSharedPreferences,
) : BaseViewModel<UiState>() {
    override fun initialState(): UiState = CbtIntroState()
}
