/*
 * Drives the biometric activation screen. The origin flow, read from saved state at creation,
 * picks where to go once the user activates biometrics or declines. Activating first enables
 * fingerprint login, then both buttons take the same continue path. From the authentication start
 * flow the home navigator picks the destination. From settings it goes to PIN code definition
 * carrying the origin, and any other origin leaves the screen where it is.
 */
package app.pin.biometrics

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.login.navigation.getPinCodeCameFrom
import app.navigation18.NavDirection
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.source.SourceHolder
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import kotlinx.coroutines.launch
import navigation.HomeNavDirectionProvider as Navigator

class BiometricActivationViewModel(
    savedStateHandle: SavedStateHandle,
    private val appSharedPreferences: MemberPreferences,
    private val navigator: Navigator,
    private val pinAndBiometricsEvents: SourceHolder,
) : BaseStateViewModel<BiometricActivationUiState>() {

    init {
        updateState {
            BiometricActivationUiState(
                pinCodeCameFromAction = savedStateHandle.getPinCodeCameFrom(),
            )
        }
    }

    /**
     * Each read yields a new default state with UNKNOWN origin. Navigation reads state, which init
     * fills from saved state, not this value.
     */
    override val uiState: BiometricActivationUiState get() {
        return BiometricActivationUiState()
    }
    fun onContinueClicked() {
        // UNKNOWN and any other origin fall to the empty branch, so a press does nothing.
        when (state.value.pinCodeCameFromAction) {
            PinCodeCameFromAction.AUTHENTICATION_START_DEFINE_PIN_CODE -> {
                viewModelScope.launch { navigator.navigate(
                    onNavigate = ::navigateTo,
                ) }
            }
            PinCodeCameFromAction.SETTINGS_DEFINE_PIN_CODE -> {
                val action = state.value.pinCodeCameFromAction
                navigateTo(
                    NavDirection.NavigateToFragmentDirection(NewPinSetAction(pinCodeCameFromAction = action))
                )
            }

            else -> {
            }
        }
    }

    /**
     * "Activate": turns on login with biometrics, then goes on.
     */
    fun onPrimaryButtonPressed() {
        // Set before navigating so the choice is stored even when the destination is left to the
        // navigator.
        appSharedPreferences.isFingerprintLoginEnabled = true
        onContinueClicked()
    }

    /**
     * "Maybe later": goes on without biometrics.
     */
    fun onTextButtonPressed() {
        onContinueClicked()
    }
}
