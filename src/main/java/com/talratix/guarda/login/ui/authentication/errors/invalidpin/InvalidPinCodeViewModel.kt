/*
 * Reads the invalid-PIN screen's navigation arguments once, at construction, into a single UI
 * state, and answers whether any tries remain.
 */
package com.talratix.guarda.login.ui.authentication.errors.invalidpin

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.talratix.guarda.R
import extensions.cameFromAction
import extensions.cameFromDestination
import invalidpinstate.InvalidPinCodeUiState
import navigation.NavigationEvent
import app.preferences2.MemberPreferences as AppSharedPreferences

class InvalidPinCodeViewModel(savedStateHandle: SavedStateHandle, private val appSharedPreferences: AppSharedPreferences):
    BaseViewModel<InvalidPinCodeUiState>() {

    /**
     * Deeplink settings built from the login scheme and host string resources, with the article
     * label hidden, exposed for the screen to use.
     */
    val zendeskDeeplinkConfig = NavigationEvent.DeeplinkConfig(
        deeplinkSchemeRes = R.string.deeplink_scheme,
        deeplinkUrlRes = R.string.deeplink_host_login,
        hideArticleLabel = true
    )

    init {
        // Falls back to the full number of attempts when no value was passed
        val remainingTries = savedStateHandle.get<Int>("remainingTries")?: 5
        val cameFromAction = savedStateHandle.cameFromAction()
        val cameFromDestination = savedStateHandle.cameFromDestination()
        // A missing flag means the biometric prompt is not offered.
        val isToOpenBiometricPromptDialog = savedStateHandle.get<Boolean>("isToOpenBiometricPromptDialog")?: false

        // Replaces the default from initialState with the values read above.
        setState(InvalidPinCodeUiState(remainingTries, cameFromAction, cameFromDestination, isToOpenBiometricPromptDialog))
    }

    override fun initialState(): InvalidPinCodeUiState = InvalidPinCodeUiState()

    /**
     * Zero or any negative count means no tries are left, e.g. 0 gives true and 1 gives false.
     */
    fun hasNoTriesLeft(): Boolean = state.value.remainingTries <= 0
}
