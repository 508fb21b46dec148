package com.talratix.guarda.cbt.ui

import df.UiState
import pk.BaseViewModel
import re0.AppSharedPreferences
import vi.AnalyticsTracker
import yi.CbtIntroState

/**
 * Screen starts from a default CbtIntroState and takes no navigation arguments.
 */
internal class CbtIntroViewModel(
    private val analyticsTracker: AnalyticsTracker,
    private val appSharedPreferences: AppSharedPreferences,
) : BaseViewModel() {
    override fun initialState(): UiState = CbtIntroState()
}
