/*
 * Hosts the login screen's view model. From construction until the view model is cleared, it
 * relays each navigation direction that the login repository emits to the screen.
 */
package com.talratix.guarda.login.ui

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import uistate.UiState
import deeplink.DeeplinkProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import notification.NotificationPayloadHolder
import app.preferences2.MemberPreferences as AppSharedPreferences
import push.PushNotificationsEvents
import repository.LoginRepository

internal class LoginViewModel(
    private val loginRouter: NotificationPayloadHolder,
    private val pushNotificationsEvents: PushNotificationsEvents,
    private val navigator: DeeplinkProvider,
    private val appSharedPreferences: AppSharedPreferences,
    private val loginRepository: LoginRepository,
) : BaseViewModel<UiState>() {

    init {
        // Forwards every direction published by the repository to the screen's navigation
        viewModelScope.launch {
            // Null directions are skipped, so an empty value never triggers navigation.
            // collectLatest cancels the handling of an earlier value once a newer one arrives.
            loginRepository.navigation.directions.filterNotNull().collectLatest { navigateTo(it) }
        }
    }
}
