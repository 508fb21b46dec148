/*
 * Backs the PIN entry screen. At construction it turns the saved navigation arguments into an
 * InsertPinCodeUiState. Its query methods read the origin action and destination back from that
 * state to tell which flow the screen serves. The prebuilt destinations and the companion's
 * authentication deeplink are the ways into and out of this screen, and attempt timestamps are
 * read from member preferences. Each query casts state.value to InsertPinCodeUiState, which holds
 * because both initialState and init supply that type.
 */
package com.talratix.guarda.pin.code.ui.insertpin

import androidx.lifecycle.SavedStateHandle
import biometrics.LegalEvents
import com.talratix.guarda.R
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromDestination
import events.PinAndBiometricsEvents
import insertpinstate.InsertPinCodeUiState
import navigation.Navigation.DeeplinkConfig
import navigation.Navigation.Destination
import pinflow.toProfileDestination
import app.preferences2.MemberPreferences as AppSharedPreferences
import savedstate.pinCodeCameFromAction
import savedstate.pinCodeCameFromDestination
import uistate.UiState
import base.BaseViewModel

internal class InsertPinCodeViewModel(
    savedStateHandle: SavedStateHandle,
    private val appSharedPreferences: AppSharedPreferences,
    val biometricsManager: LegalEvents,
    val pinAndBiometricsEvents: PinAndBiometricsEvents,
) : BaseViewModel<UiState>() {

    /**
     * Opening the confirmation-code request pops the back stack up to insert_pin_code_dest.
     */
    val confirmPinDeeplink = Destination(
        destinationIdRes = R.string.nav_deeplink_request_confirmation_code,
        popUpToIdRes = R.id.insert_pin_code_dest
    )
    val savePinDeeplink = Destination(
        destinationIdRes = R.string.nav_deeplink_save_pin
    )
    val qrCodeAuthDeeplink = Destination(
        destinationIdRes = R.string.nav_deeplink_qr_code_authentication_came_from_insert_pin_code
    )
    /**
     * singleTop reuses the login screen if it is already on top instead of stacking a second copy.
     */
    val loginDeeplink = DeeplinkConfig(
        scheme = R.string.deeplink_scheme,
        host = R.string.deeplink_host_login,
        singleTop = true
    )
    /**
     * These are plain fields, not saved state, so a recreated view model starts again at 0 and an
     * empty string.
     */
    var pinCodeAttempts = 0
    var pendingPinCode = ""


    init {
        val cameFromAction = savedStateHandle.pinCodeCameFromAction
        val cameFromDestination = savedStateHandle.pinCodeCameFromDestination
        // An absent key means the prompt opens, so only an explicit false from the caller
        // suppresses it.
        val isToOpenBiometricPromptDialog =
            savedStateHandle.get<Boolean>("isToOpenBiometricPromptDialog") ?: true
        setState(
            InsertPinCodeUiState(
                cameFromAction = cameFromAction,
                cameFromDestination = cameFromDestination,
                isToOpenBiometricPromptDialog = isToOpenBiometricPromptDialog
            )
        )
    }

    override fun initialState(): UiState = InsertPinCodeUiState()


    // True when both the first and the last attempt timestamps are set
    fun isPinCodeNotBlocked() = appSharedPreferences.run {
        pinCodeFirstAttemptTimeStamp.isNotBlank() && pinCodeLastAttemptTimeStamp.isNotBlank()
    }

    fun isSettingsEmailFlow(): Boolean = with(state.value as InsertPinCodeUiState) {
        cameFromAction == PinCodeCameFromAction.AUTHENTICATION_INSERT_PIN_CODE
                && cameFromDestination == PinCodeCameFromDestination.EMAIL_PASSWORD
    }

    /**
     * Accepts either the invalid-PIN or the insert-PIN action, but only together with the QR_CODE
     * destination; for example, AUTHENTICATION_INVALID_PIN_CODE with EMAIL_PASSWORD gives false.
     */
    fun isQrCodeInvalidPinFlow() = with(state.value as InsertPinCodeUiState) {
        val isFromRightAction =
            cameFromAction == PinCodeCameFromAction.AUTHENTICATION_INVALID_PIN_CODE
                    || cameFromAction == PinCodeCameFromAction.AUTHENTICATION_INSERT_PIN_CODE
        val isFromRightDestination = cameFromDestination == PinCodeCameFromDestination.QR_CODE
        isFromRightAction && isFromRightDestination
    }

    fun navigateBackToSettings() {
        with(state.value as InsertPinCodeUiState) {
            // Only the two settings actions lead back to a profile screen; any other action, or an
            // origin destination with no profile mapping, leaves navigation untouched.
            when (cameFromAction) {
                PinCodeCameFromAction.SETTINGS_INSERT_PIN_CODE,
                PinCodeCameFromAction.SETTINGS_DEFINE_PIN_CODE -> {
                    val profileDestination = cameFromDestination.toProfileDestination()
                        ?: return
                    navigateTo(profileDestination)
                }
                else -> return
            }
        }
    }

    companion object {
        fun buildAuthenticationDeeplink(
            pinCodeCameFromAction: PinCodeCameFromAction,
            pinCodeCameFromDestination: PinCodeCameFromDestination,
            isToOpenBiometricPromptDialog: Boolean
        ) =
            Destination(
                destinationIdRes = R.string.nav_deeplink_pin_code_authentication,
                navigationOptions = listOf(
                    Pair("pinCodeCameFromAction", pinCodeCameFromAction.toString()),
                    Pair("pinCodeCameFromDestination", pinCodeCameFromDestination.toString()),
                    Pair("isToOpenBiometricPromptDialog", isToOpenBiometricPromptDialog)
                )
            )
    }
}
