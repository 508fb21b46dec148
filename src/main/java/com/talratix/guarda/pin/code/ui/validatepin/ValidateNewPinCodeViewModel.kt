/*
 * Finishes PIN creation after the user has typed a new PIN twice. init reads the origin action and
 * destination, the confirmation code and both PIN entries from saved state, then picks one path. A
 * mismatch goes straight to the not-match sheet, and local flows store the PIN through
 * savePinAndNavigate. QR code flows send the PIN to PinCodeRepository and route each emitted
 * result through onPinSaveResult. The private fields keep these arguments so that later callbacks
 * can build their destinations from them.
 */
package com.talratix.guarda.pin.code.ui.validatepin

import analytics.logEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import biometrics.BiometricsResult
import biometrics.LegalEvents
import com.talratix.guarda.R
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromDestination
import directions.ActionDirections
import events.PinAndBiometricsEvents
import kotlinx.coroutines.launch
import login.LoginRepository
import navigation.Navigation
import navigation.Navigation.Destination
import navigation.Navigation.SeriesDestination
import pincode.PinCodeRepository
import pinflow.DestinationDirections
import pinflow.PinCodeFlowDirections
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.Result2 as Result
import app.result.Result2.ErrorResult as Failure
import app.result.Result2.Success
import savedstate.pinCodeCameFromAction
import savedstate.pinCodeCameFromDestination
import uistate.UiState
import validatepinstate.PinConfirmedDirections
import validatepinstate.ValidateNewPinCodeUiState
import base.BaseViewModel

internal class ValidateNewPinCodeViewModel(
    savedStateHandle: SavedStateHandle,
    private val pinCodeRepository: PinCodeRepository,
    private val appSharedPreferences: AppSharedPreferences,
    private val biometricsManager: LegalEvents,
    loginRepository: LoginRepository,
    private val pinAndBiometricsEvents: PinAndBiometricsEvents
) : BaseViewModel<UiState>() {

    private var cameFromAction = PinCodeCameFromAction.UNKNOWN
    private var cameFromDestination = PinCodeCameFromDestination.NONE
    private var confirmationCode = ""
    private var newPinCode = ""
    private var newPinCodeConfirmation = ""
    /**
     * Target for a failed save, reached through the Failure branch of onPinSaveResult.
     */
    private val invalidPinDeeplink =
        SeriesDestination(
            DestinationDirections(R.id.validate_new_pin_dest)
        )
    /**
     * Target for a PIN and confirmation that differ, reached through the PinCodeRepository.Result
     * branch.
     */
    private val pinsNotMatchDeeplink =
        SeriesDestination(
            ActionDirections(R.id.pin_codes_not_match_action)
        )
    private val qrCodeAuthDeeplink =
        Destination(
            R.string.nav_deeplink_qr_code_authentication
        )

    init {
        cameFromAction = savedStateHandle.pinCodeCameFromAction
        cameFromDestination = savedStateHandle.pinCodeCameFromDestination
        confirmationCode = savedStateHandle.get<String>("confirmationCode") ?: ""
        newPinCode = savedStateHandle.get<String>("newPinCode") ?: ""
        newPinCodeConfirmation =
            savedStateHandle.get<String>("newPinCodeConfirmation") ?: ""

        // Read once here and used only by the two QR code saves below.
        val email = appSharedPreferences.userEmail

        // The mismatch check comes first, so a pair such as "1234" and "1243" never reaches any
        // save and goes to the not-match sheet; two missing entries both read as "" and count as
        // equal.
        if (newPinCode != newPinCodeConfirmation) {
            onPinSaveResult(PinCodeRepository.Result)
        } else {
            when (cameFromAction) {
                // Under the start-define action, EMAIL_PASSWORD stores the PIN locally and falls
                // back to the login repository's path, QR_CODE saves it remotely, and any other
                // destination does nothing.
                PinCodeCameFromAction.AUTHENTICATION_START_DEFINE_PIN_CODE -> {
                    when (cameFromDestination) {
                        PinCodeCameFromDestination.EMAIL_PASSWORD -> {
                            savePinAndNavigate(
                                loginRepository.getLogsNavigationPath(),
                                SeriesDestination(
                                    PinConfirmedDirections(
                                        cameFromAction,
                                        cameFromDestination
                                    )
                                )
                            )
                        }
                        PinCodeCameFromDestination.QR_CODE -> {
                            // Every value the save flow emits is passed to onPinSaveResult, which
                            // navigates for each result it recognizes.
                            viewModelScope.launch {
                                pinCodeRepository.saveQrCodePinCode(
                                    id = confirmationCode,
                                    pin = newPinCode,
                                    pinConfirmation = newPinCodeConfirmation,
                                    email = email
                                ).collect { result -> onPinSaveResult(result) }
                            }
                        }
                        else -> {}
                    }
                }
                // Settings definition saves locally like the email flow, but its fallback is the
                // PIN flow directions instead of the login path.
                PinCodeCameFromAction.SETTINGS_DEFINE_PIN_CODE -> {
                    savePinAndNavigate(
                        createPinNavigation(
                            cameFromAction,
                            cameFromDestination
                        ),
                        SeriesDestination(PinConfirmedDirections(cameFromAction, cameFromDestination))
                    )
                }
                // Changing an existing PIN overwrites userPinCode directly: it neither sets
                // isPinCodeAndBiometricsEnabled nor runs the biometric prompt, and it goes on to
                // the PIN flow directions.
                PinCodeCameFromAction.SETTINGS_INSERT_PIN_CODE -> {
                    pinAndBiometricsEvents.analyticsTracker.logEvent(
                        "MA_login_biometrics_change_pin",
                        "Login with PIN & Biometrics"
                    )
                    appSharedPreferences.userPinCode = newPinCode
                    val destination = createPinNavigation(cameFromAction, cameFromDestination)
                    navigateTo(destination)
                }
                // Performs the same remote save as the QR_CODE destination above, chosen by the
                // action alone, whatever the destination.
                PinCodeCameFromAction.VALIDATE_QR_CODE -> {
                    viewModelScope.launch {
                        pinCodeRepository.saveQrCodePinCode(
                            id = confirmationCode,
                            pin = newPinCode,
                            pinConfirmation = newPinCodeConfirmation,
                            email = email
                        ).collect { result -> onPinSaveResult(result) }
                    }
                }
                else -> {}
            }
        }
    }

    override fun initialState(): UiState = ValidateNewPinCodeUiState()

    /**
     * Maps a save result to a screen. Success clears the first-attempt timestamp and stores the
     * new PIN as qrCodePinCode. It then goes to the PIN flow directions if QR code authentication
     * is enabled, or to the QR code authentication deeplink if not. PinCodeRepository.Result leads
     * to the not-match sheet, Failure leads to the invalid-PIN destination, and any other result
     * is ignored.
     */
    fun onPinSaveResult(result: Result<Boolean>) {
        when (result) {
            is Success -> {
                appSharedPreferences.run {
                    pinCodeFirstAttemptTimeStamp = ""
                    qrCodePinCode = newPinCode
                    if (isQrCodeAuthenticationEnabled) {
                        navigateTo(createPinNavigation(cameFromAction, cameFromDestination))
                    } else {
                        navigateTo(qrCodeAuthDeeplink)
                    }
                }
            }
            is PinCodeRepository.Result -> {
                navigateTo(pinsNotMatchDeeplink)
            }
            is Failure -> {
                navigateTo(invalidPinDeeplink)
            }
            else -> {}
        }
    }

    /**
     * Stores the PIN, turns on PIN and biometrics, logs the creation event, then runs the
     * biometric prompt. Only BiometricsResult.Success leads to the pin-confirmed series; the other
     * five results, including Found and NotFound, take pathAfterPinAndBioSetup instead.
     */
    fun savePinAndNavigate(
        pathAfterPinAndBioSetup: Navigation,
        pinConfirmedNavigationSeries: SeriesDestination
    ) {
        val pinCode = newPinCode
        // Preferences are written before the prompt, so the PIN stays stored whatever the prompt
        // returns.
        appSharedPreferences.run {
            userPinCode = pinCode
            isPinCodeAndBiometricsEnabled = true
        }
        pinAndBiometricsEvents.analyticsTracker.logEvent(
            "MA_login_biometrics_pin_created",
            "Login with PIN & Biometrics"
        )
        when (biometricsManager.promptWrapper()) {
            BiometricsResult.Found,
            BiometricsResult.NotFound,
            BiometricsResult.Exception,
            BiometricsResult.Unavailable,
            BiometricsResult.IgnoredError -> {
                navigateTo(pathAfterPinAndBioSetup)
            }
            BiometricsResult.Success -> {
                navigateTo(pinConfirmedNavigationSeries)
            }
        }
    }

    companion object {
        /**
         * Shared by init and onPinSaveResult, so each path that ends in the PIN flow builds the
         * same series from the origin action and destination.
         */
        fun createPinNavigation(
            pinCodeCameFromAction: PinCodeCameFromAction,
            pinCodeCameFromDestination: PinCodeCameFromDestination
        ) =
            SeriesDestination(
                PinCodeFlowDirections(pinCodeCameFromAction, pinCodeCameFromDestination)
            )
    }
}
