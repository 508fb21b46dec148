/*
 * Sets up the guardian sign-up screen by copying two values onto the base view model's current
 * state during construction: the client id from navigation arguments and a flag read from member
 * preferences.
 */
package com.talratix.guarda.sign.up.ui.guardian

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import guardianstate.GuardianState
import app.preferences2.MemberPreferences as AppSharedPreferences
import signup.SignupRepository
import signupevents.SignupEvents
import signupnavigation.SignupNavigationHandler

class GuardianViewModel(
    savedStateHandle: SavedStateHandle,
    private val signupRepository: SignupRepository,
    private val signupEvents: SignupEvents,
    private val handleSignupNavigation: SignupNavigationHandler,
    appSharedPreferences: AppSharedPreferences
) : BaseViewModel<GuardianState, SolvedEffect, SolvedEvent>() {

    /**
     * The id is read on first access, here in init, and a missing argument becomes an empty
     * string, so the state copy never gets null.
     */
    private val clientId: String by lazy {
        savedStateHandle.get<String>("clientId") ?: ""
    }

    init {
        sendState(state.value.copy(clientId = clientId, enableCalvaLix = appSharedPreferences.calvaLixEnabled))
    }

    override fun initialState(): GuardianState {
        return GuardianState()
    }
}
