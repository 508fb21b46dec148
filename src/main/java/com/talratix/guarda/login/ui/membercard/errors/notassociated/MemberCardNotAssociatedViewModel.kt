/*
 * Reads the card-not-associated status from the navigation arguments, keeps it as screen state,
 * and turns button taps and back presses into navigation actions. For LOGIN, both handlers wipe
 * stored member preferences before deep linking to login with the scanning state preloaded.
 */
package com.talratix.guarda.login.ui.membercard.errors.notassociated

import androidx.lifecycle.SavedStateHandle
import cardnotassociated.MemberCardNotAssociatedState
import com.talratix.guarda.R
import com.talratix.guarda.login.logic.cardstatus.CardNotAssociatedStatus
import navigation.AcademyNavigation
import app.preferences2.MemberPreferences as AppSharedPreferences
import uistate.UiState
import base.BaseViewModel

class MemberCardNotAssociatedViewModel(
    savedStateHandle: SavedStateHandle,
    private val appSharedPreferences: AppSharedPreferences
) : BaseViewModel<UiState>() {
    val scanningState = AcademyNavigation.ScanningState()

    init {
        // A missing argument falls back to UNKNOWN, which takes the else branches in both handlers
        // below.
        val status = savedStateHandle.get<CardNotAssociatedStatus>("cardNotAssociatedStatus") ?: CardNotAssociatedStatus.UNKNOWN
        setState(MemberCardNotAssociatedState(status))
    }

    override fun initialState(): UiState {
        return MemberCardNotAssociatedState(CardNotAssociatedStatus.UNKNOWN)
    }

    /**
     * The button has three routes. LOGIN clears preferences and deep links with preload. SCANNING
     * goes to the scanning state. UNKNOWN or any other status deep links to login without preload.
     */
    fun onTextButtonClick() {
        when ((state.value as MemberCardNotAssociatedState).status) {
            CardNotAssociatedStatus.LOGIN -> {
                // Preferences are cleared before the action is sent, so the login screen opens
                // with nothing stored.
                appSharedPreferences.clearAll()
                sendAction(deeplinkState(preloadScanningState = true))
            }
            CardNotAssociatedStatus.SCANNING -> {
                sendAction(scanningState)
            }
            else -> {
                sendAction(deeplinkState(preloadScanningState = false))
            }
        }
    }

    /**
     * Unlike the button, back sends every status other than LOGIN to the scanning state, including
     * UNKNOWN.
     */
    fun onToolbarOrBackPressed() {
        when ((state.value as MemberCardNotAssociatedState).status) {
            CardNotAssociatedStatus.LOGIN -> {
                appSharedPreferences.clearAll()
                sendAction(deeplinkState(preloadScanningState = true))
            }
            else -> {
                sendAction(scanningState)
            }
        }
    }

    /**
     * Every deep link uses the same scheme and login host resources; only the preload flag differs
     * between callers.
     */
    private fun deeplinkState(preloadScanningState: Boolean): AcademyNavigation.DeeplinkConfig {
        return AcademyNavigation.DeeplinkConfig(
            schemeRes = R.string.deeplink_scheme,
            hostRes = R.string.deeplink_host_login,
            preloadScanningState = preloadScanningState
        )
    }
}
