/*
 * Prepares the health insurance sign-up step. At construction it first writes the client id and a
 * preference flag into the state. It then launches a coroutine that asks the step repository to
 * fetch insurance details for that client. The launch is tied to viewModelScope and ends when the
 * view model is cleared.
 */
package com.talratix.guarda.sign.up.ui.healthinsurance

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import healthinsurancestate.HealthInsuranceState
import kotlinx.coroutines.launch
import app.preferences2.MemberPreferences as AppSharedPreferences
import signup.SignupRepository
import signupnavigation.SignupNavigationHandler
import signupstep.SignupStepRepository

class HealthInsuranceViewModel(
    private val signupStepRepository: SignupStepRepository,
    private val signupRepository: SignupRepository,
    private val handleSignupNavigation: SignupNavigationHandler,
    appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<HealthInsuranceState, SolvedEffect, SolvedEvent>() {

    /**
     * A missing "clientId" argument yields an empty string, which flows into both the state and
     * the fetch below.
     */
    private val clientId: String by lazy {
        savedStateHandle.get<String>("clientId") ?: ""
    }

    init {
        sendState(state.value.copy(clientId = clientId, enableCalvaLix = appSharedPreferences.calvaLixEnabled))
        viewModelScope.launch {
            signupStepRepository.fetchHealthInsuranceDetails(clientId)
        }
    }

    override fun initialState(): HealthInsuranceState {
        return HealthInsuranceState()
    }
}
