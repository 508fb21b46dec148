/*
 * View model for the invalid-pin screen. Its init restores state from saved navigation arguments,
 * falling back to five tries, an unknown origin and no biometric prompt. initialState is the
 * deep-link direction to leave by once no tries remain, and hasNoRemainingTries reads the current
 * state to make that call.
 */
package app.pincode

import androidx.lifecycle.SavedStateHandle
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import com.talratix.guarda.R
import app.preferences2.PreferencesManager
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction

class InvalidPinCodeViewModel(
    savedStateHandle: SavedStateHandle,
    internal val appSharedPreferences: MemberPreferences,
    internal val asyncPreferencesManager: PreferencesManager,
) : BaseStateViewModel<InvalidPinCodeUiState>() {
    /**
     * This is a deep link to an activity that always asks the destination to open the biometric
     * prompt.
     */
    internal val initialState = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960188,
        arguments = listOf("isToOpenBiometricPromptDialog" to true)
    )

    init {
        updateState {
            InvalidPinCodeUiState(
                pinCodeRemainingTries = savedStateHandle.get<Int>("remainingTries") ?: 5,
                pinCodeCameFromAction = savedStateHandle.get<PinCodeCameFromAction>("pinCodeCameFromAction")
                    ?: PinCodeCameFromAction.UNKNOWN,
                isToOpenBiometricPromptDialog = savedStateHandle.get<Boolean>("isToOpenBiometricPromptDialog") ?: false
            )
        }
    }

    internal fun hasNoRemainingTries(): Boolean {
        // The cast relies on init having set this state type. Zero or a negative count means
        // exhausted: 0 gives true, 1 gives false.
        return (state.value as InvalidPinCodeUiState).pinCodeRemainingTries <= 0
    }

    /**
     * This returns a new default instance on each read, not the restored state.
     */
    override val uiState get() = InvalidPinCodeUiState()
}
