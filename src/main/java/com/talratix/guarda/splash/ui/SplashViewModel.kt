/*
 * Gives the splash screen its starting state, the Initial value, and holds its collaborators. Only
 * the notification and deeplink payload builders are public, and nothing runs at construction.
 */
package com.talratix.guarda.splash.ui

import base.BaseViewModel
import chat.SendbirdManager
import com.talratix.guarda.R
import deeplink.DeeplinkNavigationPayloadBuilder
import navigation.AcademyNavigation
import notificationpayload.NotificationPayloadBuilder
import notificationpermissions.NotificationPermissions
import app.preferences2.MemberPreferences as AppSharedPreferences
import splashstate.SplashState

class SplashViewModel(
    private val appSharedPreferences: AppSharedPreferences,
    private val notificationPermissions: NotificationPermissions,
    val notificationPayloadBuilder: NotificationPayloadBuilder,
    val deeplinkNavigationPayloadBuilder: DeeplinkNavigationPayloadBuilder,
    private val sendbirdManager: SendbirdManager
) : BaseViewModel<SplashState, SolvedEffect, SplashEvent>() {

    /**
     * Clears the back stack but, unlike the eligibility screen's configuration, passes no intent
     * flags.
     */
    val deeplinkConfig = AcademyNavigation.DeeplinkConfig(
        schemeRes = R.string.deeplink_scheme,
        host = R.string.deeplink_host_login,
        clearBackStack = true
    )

    override fun initialState(): SplashState = SplashState.Initial
}
