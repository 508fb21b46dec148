/*
 * View model for the screen shown after a new PIN is set. At creation it copies the opening flow
 * from the SavedStateHandle into state. On each onResume it waits three seconds; for the two
 * settings PIN flows it then enables the PIN preference and sets shouldFinish.
 */
package app.pin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.login.navigation.getPinCodeCameFrom
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewPinSetViewModel(
    private val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<NewPinSetUiState>() {

    override val uiState: NewPinSetUiState get() {
        return NewPinSetUiState()
    }

    init {
        // Get the PinCodeCameFromAction from the savedStateHandle
        updateState {
            copy(pinCodeCameFromAction = savedStateHandle.getPinCodeCameFrom())
        }
    }

    fun onResume() {
        viewModelScope.launch {
            // Each resume launches its own delayed job in viewModelScope, so resuming twice within
            // three seconds runs the check more than once.
            delay(3000L)

            // Coming from the settings pin flows, the pin is now set and the screen can finish
            when (state.value.pinCodeCameFromAction) {
                PinCodeCameFromAction.SETTINGS_INSERT_PIN_CODE, PinCodeCameFromAction.SETTINGS_DEFINE_PIN_CODE -> {
                    appSharedPreferences.pinCodeEnabled = true
                    updateState {
                        copy(shouldFinish = true)
                    }
                }
                else -> {
                }
            }
        }
    }
}
