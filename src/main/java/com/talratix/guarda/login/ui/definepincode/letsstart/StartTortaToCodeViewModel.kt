/*
 * Sets up the starting state of the pin code setup flow by recording which action and destination
 * opened it, as read from the saved navigation arguments. The state is seeded with defaults from
 * initialState(), and the init block then overwrites its two origin fields once.
 * isAuthenticationEmailPassword reads those same two fields back, so it only gives a meaningful
 * answer after init has run.
 */
package com.talratix.guarda.login.ui.definepincode.letsstart

import actions.ActionDirection
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.talratix.guarda.R
import dagger.hilt.android.lifecycle.HiltViewModel
import events.PinAndBiometricsEvents
import javax.inject.Inject
import navigation.AcademyNavigation.SeriesDestination
import pincode.PinCodeRepository
import app.preferences2.MemberPreferences as AppSharedPreferences
import savedstate.getPinCodeCameFromAction
import savedstate.getPinCodeCameFromDestination
import startdefinepincode.StartTortaToCodeState
import uistate.UiState

@HiltViewModel
internal class StartTortaToCodeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val appSharedPreferences: AppSharedPreferences,
    private val pinCodeRepository: PinCodeRepository?,
    val pinAndBiometricsEvents: PinAndBiometricsEvents,
) :
    BaseViewModel<UiState>() {

    /**
     * Fixed navigation target for the request_confirmation_code_action id; it is built once for
     * each ViewModel instance.
     */
    val actionState = SeriesDestination(
        action = ActionDirection(R.id.request_confirmation_code_action)
    )

    /**
     * The cast assumes initialState() returns a StartTortaToCodeState. Both origin values come
     * from SavedStateHandle, so they are read again when the ViewModel is recreated.
     */
    init {
        // Seed the state with where the pin code flow was started from
        updateState(
            (state.value as StartTortaToCodeState).copy(
                pinCodeCameFromAction = savedStateHandle.getPinCodeCameFromAction(),
                pinCodeCameFromDestination = savedStateHandle.getPinCodeCameFromDestination()
            )
        )
    }

    /**
     * The init block and isAuthenticationEmailPassword both cast state.value to
     * StartTortaToCodeState, so these casts depend on the type returned here.
     */
    override fun initialState(): UiState = StartTortaToCodeState()

    /**
     * True only when the flow was started by the start-pin-code authentication action and also
     * came from the email and password destination; if either check fails, the result is false.
     */
    fun isAuthenticationEmailPassword() =
        (state.value as StartTortaToCodeState).pinCodeCameFromAction.isAuthenticationStartTortaToCode() &&
            (state.value as StartTortaToCodeState).pinCodeCameFromDestination.isEmailPassword()
}
