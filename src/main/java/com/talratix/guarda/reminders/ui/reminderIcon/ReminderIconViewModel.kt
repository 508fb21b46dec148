/*
 * Declares the reminder icon's view model, which starts from a ReminderIconUiState built with null
 * and keeps the injected member preferences and deeplink provider as public properties.
 */
package com.talratix.guarda.reminders.ui.reminderIcon

import base.BaseViewModel
import deeplink.DeeplinkProvider
import icon.ReminderIconUiState
import app.preferences2.MemberPreferences as AppSharedPreferences
import uistate.UiState

class ReminderIconViewModel(
    val appSharedPreferences: AppSharedPreferences,
    val deeplinkProvider: DeeplinkProvider
): BaseViewModel<UiState>() {
    override fun initialState(): UiState {
        return ReminderIconUiState(null)
    }
}
