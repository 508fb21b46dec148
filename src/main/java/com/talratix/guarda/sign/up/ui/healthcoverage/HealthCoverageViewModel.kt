/*
 * Prepares the health coverage sign-up step. During construction it puts the client id from
 * navigation arguments and a preference flag into the state, then starts a coroutine that asks the
 * step repository to fetch coverage details for that same client. The fetch runs in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.talratix.guarda.sign.up.ui.healthcoverage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import healthcoveragestate.HealthCoverageState
import kotlinx.coroutines.launch
import app.preferences2.MemberPreferences as AppSharedPreferences
import signup.SignupRepository
import signupnavigation.SignupNavigationHandler
import signupstep.SignupStepRepository

class HealthCoverageViewModel(
    private val signupStepRepository: SignupStepRepository,
    private val signupRepository: SignupRepository,
    private val handleSignupNavigation: SignupNavigationHandler,
    appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<HealthCoverageState, SolvedEffect, SolvedEvent>() {

    /**
     * Resolved lazily but forced in init, so the state and the fetch use one value, or an empty
     * string if the argument is absent.
     */
    private val clientId: String by lazy {
        savedStateHandle.get<String>("clientId") ?: ""
    }

    init {
        sendState(state.value.copy(clientId = clientId, enableCalvaLix = appSharedPreferences.calvaLixEnabled))
        viewModelScope.launch {
            signupStepRepository.fetchHealthCoverageDetails(clientId)
        }
    }

    override fun initialState(): HealthCoverageState {
        return HealthCoverageState()
    }
}
