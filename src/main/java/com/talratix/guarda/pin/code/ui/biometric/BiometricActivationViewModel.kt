/*
 * Decides where to go once a PIN has been set, based on how the PIN flow was entered. At creation
 * it copies the originating action and destination from saved state into BiometricActivationState.
 * navigateAfterPinCode reads both back from state. It acts only when the action is one of the two
 * define-PIN-code actions. EMAIL_PASSWORD leads to the navigator's email/password destination, and
 * the menu destinations lead to PinCodeCompleted with both values. Every other combination does
 * nothing.
 */
package com.talratix.guarda.pin.code.ui.biometric

import androidx.lifecycle.SavedStateHandle
import biometricnavigation.BiometricNavigator
import biometricstate.BiometricActivationState
import biometricstate.PinCodeCameFrom
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromDestination
import navigation.Destination
import pinevents.PinAndBiometricsEvents
import pinnavigation.cameFromAction
import pinnavigation.cameFromDestination
import app.preferences2.MemberPreferences as AppSharedPreferences
import uistate.UiState
import base.BaseViewModel

internal class BiometricActivationViewModel(
    savedStateHandle: SavedStateHandle,
    private val appSharedPreferences: AppSharedPreferences,
    private val biometricNavigator: BiometricNavigator,
    private val pinAndBiometricsEvents: PinAndBiometricsEvents
) : BaseViewModel<UiState>() {

    override fun initialState(): UiState {
        return BiometricActivationState()
    }

    /**
     * Copying the values into state at creation lets navigateAfterPinCode read them without the
     * saved state handle.
     */
    init {
        setState(
            (state.value as BiometricActivationState).copy(
                pinCodeCameFromAction = savedStateHandle.cameFromAction(),
                pinCodeCameFromDestination = savedStateHandle.cameFromDestination()
            )
        )
    }

    fun navigateAfterPinCode() {
        // Any action other than the two define-PIN-code ones leaves the screen where it is.
        when ((state.value as BiometricActivationState).pinCodeCameFromAction) {
            PinCodeCameFromAction.AUTHENTICATION_START_DEFINE_PIN_CODE,
            PinCodeCameFromAction.SETTINGS_DEFINE_PIN_CODE -> when ((state.value as BiometricActivationState).pinCodeCameFromDestination) {
                PinCodeCameFromDestination.EMAIL_PASSWORD -> {
                    navigateTo(
                        biometricNavigator.emailPasswordDestination()
                    )
                }
                // For example, SETTINGS_DEFINE_PIN_CODE with MENU_HOME gives PinCodeCompleted
                // carrying those two values. Destinations outside this list, and outside
                // EMAIL_PASSWORD, do nothing.
                PinCodeCameFromDestination.MENU_ACADEMY, PinCodeCameFromDestination.MENU_HOME,
                PinCodeCameFromDestination.MENU_PROFILE, PinCodeCameFromDestination.MENU_MOVE_HOME,
                PinCodeCameFromDestination.MENU_MOVE_DISCOVERY, PinCodeCameFromDestination.MENU_HUB,
                PinCodeCameFromDestination.MENU_ON_CALL -> {
                    // The origin is rebuilt from state, so the completed screen receives the same
                    // action and destination this screen was opened with.
                    navigateTo(
                        Destination.PinCodeCompleted(
                            cameFrom = PinCodeCameFrom(
                                pinCodeCameFromAction = (state.value as BiometricActivationState).pinCodeCameFromAction,
                                pinCodeCameFromDestination = (state.value as BiometricActivationState).pinCodeCameFromDestination
                            )
                        )
                    )
                }
                else -> Unit
            }
            else -> Unit
        }
    }
}
