/*
 * Keeps the four PIN digit fields, the carried confirmation code and new PIN, and an attempt
 * counter for a PIN definition screen. init seeds the state from saved arguments. The reset
 * methods clear the digits and the counter, and getPinCode joins the digits into one string.
 */
package com.talratix.guarda.pin.code.ui.tortato

import androidx.lifecycle.SavedStateHandle
import definepinstate.TortaToCodeUiState
import events.PinAndBiometricsEvents
import login.LoginRepository
import app.preferences2.MemberPreferences as AppSharedPreferences
import savedstate.pinCodeCameFromAction
import savedstate.pinCodeCameFromDestination
import uistate.UiState
import base.BaseViewModel

internal class TortaToCodeViewModel(
    savedStateHandle: SavedStateHandle,
    val appSharedPreferences: AppSharedPreferences,
    val loginRepository: LoginRepository,
    val pinAndBiometricsEvents: PinAndBiometricsEvents
) : BaseViewModel<UiState>() {

    var pinCodeAttempts = 0

    init {
        // Missing arguments become empty strings, so the state never holds null codes.
        val confirmationCode = savedStateHandle.get<String>("confirmationCode") ?: ""
        val newPinCode = savedStateHandle.get<String>("newPinCode") ?: ""

        setState(
            (state.value as TortaToCodeUiState).copy(
                cameFromAction = savedStateHandle.pinCodeCameFromAction,
                cameFromDestination = savedStateHandle.pinCodeCameFromDestination,
                confirmationCode = confirmationCode,
                newPinCode = newPinCode
            )
        )
    }

    override fun initialState(): UiState = TortaToCodeUiState()

    /**
     * With true, it also drops the PIN and confirmation captured earlier; in both cases the digit
     * fields and the attempt counter are cleared.
     */
    fun resetPinCode(isFromInitialState: Boolean) {
        if (isFromInitialState) {
            setState(
                (state.value as TortaToCodeUiState).copy(
                    newPinCode = "",
                    newPinCodeConfirmation = ""
                )
            )
        }
        clearPinCodeFields()
    }

    fun clearPinCodeFields() {
        setState(
            (state.value as TortaToCodeUiState).copy(
                resetAllFields = true,
                at1 = "",
                at2 = "",
                at3 = "",
                at4 = "",
            )
        )
        // Clearing the digits also restarts the attempt count at 0.
        pinCodeAttempts = 0
    }

    companion object {
        /**
         * Concatenates the digits in order, so at1 "1", at2 "2", at3 "3" and at4 "4" give "1234";
         * an empty field simply shortens the result.
         */
        fun TortaToCodeViewModel.getPinCode() =
            (state.value as TortaToCodeUiState).at1 + (state.value as TortaToCodeUiState).at2 +
                (state.value as TortaToCodeUiState).at3 + (state.value as TortaToCodeUiState).at4
    }
}
