/*
 * Drives the member eligibility screen. During construction it copies a preference flag into the
 * state and launches a fetch of eligibility for the client id taken from navigation arguments. It
 * also exposes a deeplink configuration that targets the login host.
 */
package com.talratix.guarda.sign.up.ui.membereligible

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talratix.guarda.R
import eligibility.MemberEligibilityRepository
import eligibilityevents.EligibilityEvents
import kotlinx.coroutines.launch
import membereligiblestate.MemberEligibleState
import navigation.AcademyNavigation
import app.preferences2.MemberPreferences as AppSharedPreferences
import signupstep.SignupStepRepository

class MemberEligibleViewModel(
    private val memberEligibilityRepository: MemberEligibilityRepository,
    private val eligibilityEvents: EligibilityEvents,
    private val signupStepRepository: SignupStepRepository,
    private val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<MemberEligibleState, SolvedEffect, SolvedEvent>() {

    private val clientId: String by lazy {
        savedStateHandle.get<String>("clientId") ?: ""
    }

    /**
     * Combining NEW_TASK with CLEAR_TASK starts the target in a fresh task and discards the
     * existing one, so Back cannot return into this flow.
     */
    val deeplinkConfig = AcademyNavigation.DeeplinkConfig(
        schemeRes = R.string.deeplink_scheme,
        host = R.string.deeplink_host_login,
        clearBackStack = true,
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    )

    init {
        sendState(state.value.copy(enableCalvaLix = appSharedPreferences.calvaLixEnabled))
        viewModelScope.launch {
            memberEligibilityRepository.fetchMemberEligibility(clientId)
        }
    }

    override fun initialState(): MemberEligibleState {
        // The QR code is visible from the first state, before the fetch has finished.
        return MemberEligibleState(shouldShowQRCode = true)
    }
}
