/*
 * Finishes the new-PIN flow once, when the view model is built. It reads the entered PIN, its
 * confirmation and the screen origin from saved state. Depending on the origin, it may store the
 * PIN in member preferences, log an analytics event and emit one navigation direction. The two
 * define-PIN origins also check the biometric status to choose between the biometric offer and the
 * follow-up screen. All of this runs from init, so later changes to the saved state have no
 * effect.
 */
package pincode.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.login.navigation.getPinCodeCameFrom
import app.navigation12.BaseStateViewModel
import app.biometric.status.BiometricStatus
import app.biometric.status.BiometricStatusChecker
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import login.ui2.ActionGlobalErrorDest as GlobalErrorAction
import belnotra.NewPinCodeSetAction
import app.source.SourceHolder
import app.navigation18.NavDirection
import navigation.HomeNavDirectionProvider as Navigator
import app.preferences2.MemberPreferences
import app.result.Result2
import kotlinx.coroutines.launch

internal class PinCodeViewModel(
    savedStateHandle: SavedStateHandle,
    private val appSharedPreferences: MemberPreferences,
    private val biometricStatusProvider: BiometricStatusChecker,
    private val navigation: Navigator,
    private val pinAndBiometricsEvents: SourceHolder,
) : BaseStateViewModel<ValidateNewPinCodeUiState>() {
    /**
     * The origin is kept in a field because the navigation lambdas built in init read it only when
     * they run.
     */
    private var cameFromAction = PinCodeCameFromAction.UNKNOWN

    /**
     * This value is what createPinCodeAndNavigate and the change-PIN branch write to preferences.
     */
    private var newPinCode = ""

    init {
        initPinCodeState(savedStateHandle)
    }

    private fun initPinCodeState(savedStateHandle: SavedStateHandle) {
        // Both error directions are built on every run, even when the mismatch branch is not
        // taken.
        val navigateToPinCodeError = NavDirection.NavigateToFragmentDirection(
            navDirections = GlobalErrorAction(2131362827),
        )
        val navigateToPinCodeConfirmationError = NavDirection.NavigateToFragmentDirection(
            navDirections = ActionOnlyNavDirections(2131362548),
        )

        savedStateHandle.getPinCodeCameFrom().also { cameFrom ->
            cameFromAction = cameFrom

            // A missing entry becomes an empty string. If both entries are missing, they match,
            // and the flow continues with an empty PIN.
            newPinCode = savedStateHandle["newPinCode"] ?: ""
            val newSndPinCode = savedStateHandle.get<String>("newPinCodeConfirmation") ?: ""

            // The mismatch case is checked before any origin. For example, "1234" against "1243"
            // ends here, and nothing is saved, whatever the origin.
            when {
                newPinCode != newSndPinCode -> {
                    val mismatchError: Result2.ErrorResult? = PinCodesMismatch
                    if (mismatchError != null) {
                        navigateTo(navigateToPinCodeConfirmationError)
                    } else if (mismatchError != null) {
                        navigateTo(navigateToPinCodeError)
                    }
                }

                // From settings, the home path goes to the new-PIN-set destination, built with the
                // same origin.
                cameFrom == PinCodeCameFromAction.SETTINGS_DEFINE_PIN_CODE -> createPinCodeAndNavigate(
                    navigateToHome = { navigateTo(navigateWithAction(pinCodeCameFromAction = cameFromAction)) },
                    navigateToMedia = {
                        navigateTo(
                            NavDirection.NavigateToFragmentDirection(
                                navDirections = BiometricAction(pinCodeCameFromAction = cameFromAction),
                            ),
                        )
                    },
                )

                // At authentication start, the home path asks the home direction provider inside
                // viewModelScope. The provider hands its direction back through navigateTo.
                cameFrom == PinCodeCameFromAction.AUTHENTICATION_START_DEFINE_PIN_CODE -> createPinCodeAndNavigate(
                    navigateToHome = { viewModelScope.launch { navigation.navigate(onNavigate = ::navigateTo) } },
                    navigateToMedia = {
                        navigateTo(
                            NavDirection.NavigateToFragmentDirection(
                                navDirections = BiometricAction(pinCodeCameFromAction = cameFromAction),
                            ),
                        )
                    },
                )

                // Changing an existing PIN only overwrites the stored PIN. It leaves
                // pinCodeEnabled alone and skips the biometric check.
                cameFrom == PinCodeCameFromAction.SETTINGS_INSERT_PIN_CODE -> {
                    pinAndBiometricsEvents.source?.logEventWithDefaults(
                        eventName = "MA_login_biometrics_change_pin",
                        category = "Login with PIN & Biometrics",
                    )
                    appSharedPreferences.pinCode = newPinCode
                    navigateTo(navigateWithAction(pinCodeCameFromAction = cameFrom))
                }

                // These origins store nothing and emit no direction.
                cameFrom == PinCodeCameFromAction.AUTHENTICATION_INVALID_PIN_CODE ||
                    cameFrom == PinCodeCameFromAction.AUTHENTICATION_INSERT_PIN_CODE ||
                    cameFrom == PinCodeCameFromAction.UNKNOWN -> {
                    // No navigation for these actions
                }
            }
        }
    }

    /**
     * Builds the direction to the new-PIN-set destination for the given origin.
     */
    fun navigateWithAction(pinCodeCameFromAction: PinCodeCameFromAction) =
        NavDirection.NavigateToFragmentDirection(
            navDirections = NewPinCodeSetAction(pinCodeCameFromAction),
        )

    private fun createPinCodeAndNavigate(
        navigateToHome: (() -> Unit),
        navigateToMedia: (() -> Unit),
    ) {
        // The PIN is saved and enabled before the biometric check, so both navigation paths run
        // with the PIN already stored.
        appSharedPreferences.pinCode = newPinCode
        appSharedPreferences.pinCodeEnabled = true
        pinAndBiometricsEvents.source?.logEventWithDefaults(
            eventName = "MA_login_biometrics_pin_created",
            category = "Login with PIN & Biometrics",
        )
        // Any status other than Success goes home. With Success, the biometric offer appears only
        // while fingerprint login is off. For example, Success with isFingerprintLoginEnabled
        // false calls navigateToMedia.
        when (biometricStatusProvider.getStatus()) {
            BiometricStatus.HardwareError,
            BiometricStatus.NoneEnrolled,
            BiometricStatus.SecurityUpdateRequired,
            BiometricStatus.StatusUnknown,
            BiometricStatus.Unsupported,
            -> {
                navigateToHome()
            }

            BiometricStatus.Success -> {
                if (appSharedPreferences.isFingerprintLoginEnabled) {
                    navigateToHome()
                } else {
                    navigateToMedia()
                }
            }
        }
    }

    /**
     * Every read returns a fresh default state, so isLoading is always true here.
     */
    override val uiState: ValidateNewPinCodeUiState get() {
        return ValidateNewPinCodeUiState()
    }

    /**
     * Error object assigned in the mismatch branch.
     */
    object PinCodesMismatch : Result2.ErrorResult()
}
