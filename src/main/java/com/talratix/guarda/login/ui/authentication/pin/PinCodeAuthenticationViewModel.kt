/*
 * Builds the PIN login screen's state from stored preferences and navigation arguments, then
 * handles the choice to continue with PIN and biometrics. The init block runs once per ViewModel
 * and copies the stored PIN, invalid attempt count, login date of birth and remaining lock time
 * into the state, together with where the screen was opened from. onLoginWithPinAndBiometrics
 * resets the stored attempt count, records an analytics event chosen by the biometric flag, and
 * navigates to biometric authentication.
 */
package com.talratix.guarda.login.ui.authentication.pin

import analytics.trackEvent
import androidx.lifecycle.SavedStateHandle
import authentication.UserAuthenticatedUseCase
import base.BaseViewModel
import dagger.Lazy
import enrollment.GetEnrollmentOnGoingRecoverUseCase
import extensions.cameFromAction
import extensions.cameFromDestination
import login.LoginAuthUseCase
import loginevents.LoginEvents
import navactions.NavigationActions
import navigation.NavigationEvent
import pinauth.PinCodeAuthenticationUiState
import pinauth.PinCodeDirection
import pinbiometrics.PinAndBiometricsEvents
import app.preferences2.MemberPreferences as AppSharedPreferences

class PinCodeAuthenticationViewModel(
    savedStateHandle: SavedStateHandle,
    private val appSharedPreferences: AppSharedPreferences,
    private val loginUseCase: Lazy<LoginAuthUseCase>,
    private val userAuthenticatedUseCase: Lazy<UserAuthenticatedUseCase>,
    private val getEnrollmentOnGoingRecoverUseCase: GetEnrollmentOnGoingRecoverUseCase,
    private val navigationActions: NavigationActions,
    private val pinAndBiometricsEvents: PinAndBiometricsEvents,
    private val loginEvents: LoginEvents
) : BaseViewModel<PinCodeAuthenticationUiState>() {

    /**
     * Navigation target for the PIN entry screen, built with false as its only direction argument.
     */
    val pinCodeDestination = NavigationEvent.SeriesDestination(PinCodeDirection(false))

    init {
        // Copies the current state so that fields not listed below keep their values.
        val currentState = state.value
        val pinCode = appSharedPreferences.pinCode
        val invalidPinCodeCount = appSharedPreferences.invalidPinCodeCount
        val dateOfBirth = appSharedPreferences.dateOfBirthOnLogin
        val invalidPinCodeTimestampRemaining = appSharedPreferences.invalidPinCodeTimestampRemaining

        val cameFromAction = savedStateHandle.cameFromAction()
        val cameFromDestination =  savedStateHandle.cameFromDestination()
        // This argument is stored below as isBiometricHardwareEnrolled. When it is missing it
        // becomes false, which later selects the PIN-only analytics event.
        val isToOpenBiometricPromptDialog = savedStateHandle.get<Boolean>("isToOpenBiometricPromptDialog")?: false

        // The first four arguments are positional, so they depend on the order of the state's
        // constructor parameters.
        setState(
            currentState.copy(
                pinCode,
                invalidPinCodeCount,
                dateOfBirth,
                invalidPinCodeTimestampRemaining,
                pinCodeCameFromAction = cameFromAction,
                pinCodeCameFromDestination = cameFromDestination,
                isBiometricHardwareEnrolled = isToOpenBiometricPromptDialog
            )
        )
    }

    override fun initialState(): PinCodeAuthenticationUiState = PinCodeAuthenticationUiState()

    fun onLoginWithPinAndBiometrics() {
        // Restores the full number of PIN attempts
        appSharedPreferences.invalidPinCodeCount = 5

        // Only the event name differs between the branches, and navigation is the same either way.
        if (state.value.isBiometricHardwareEnrolled) {
            pinAndBiometricsEvents.tracker.trackEvent("MA_login_biometrics_with_biometrics", "Login with PIN & Biometrics")
        } else {
            pinAndBiometricsEvents.tracker.trackEvent("MA_login_biometrics_with_pin", "Login with PIN & Biometrics")
        }
        navigateTo(navigationActions.getBiometricsAuthenticationAction())
    }

}
