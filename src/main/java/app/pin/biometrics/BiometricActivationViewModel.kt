package app.pin.biometrics

import androidx.lifecycle.SavedStateHandle
import app.layout.RemappingEncoder
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.source.SourceHolder
import com.talratix.guarda.common.ui.navigation.Direction
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction

class BiometricActivationViewModel(
    savedStateHandle: SavedStateHandle,
    private val appSharedPreferences: MemberPreferences,
    private val navigator: Navigator,
    private val pinAndBiometricsEvents: SourceHolder,
) : BaseStateViewModel<BiometricActivationUiState>() {

    init {
        state.update {
            BiometricActivationUiState(
                pinCodeCameFromAction = savedStateHandle.getPinCodeCameFrom(),
            )
        }
    }

    override val uiState: RemappingEncoder get() {
        return BiometricActivationUiState()
    }
    fun onContinueClicked() {
        when (state.value.pinCodeCameFromAction) {
            PinCodeCameFromAction.AUTHENTICATION_START_DEFINE_PIN_CODE -> {
                navigator.toAppContainer(
                    navigate = ::navigateTo,
                )
            }
            PinCodeCameFromAction.SETTINGS_DEFINE_PIN_CODE -> {
                val action = state.value.pinCodeCameFromAction
                navigateTo(
                    Direction.Action(NewPinSetAction(pinCodeCameFromAction = action))
                )
            }

            else -> {
            }
        }
    }
}
