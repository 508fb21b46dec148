package app.pin.biometrics

import app.layout.RemappingEncoder
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction

data class BiometricActivationUiState(
    val pinCodeCameFromAction: PinCodeCameFromAction = PinCodeCameFromAction.UNKNOWN,
) : RemappingEncoder(5)
