/*
 * Navigation direction to the invalid PIN code destination, carrying the remaining tries (default
 * 5), where the PIN flow came from, and whether the biometric prompt should open.
 */
package login.pin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talratix.guarda.R
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import java.io.Serializable

internal data class InvalidPinCodeAction(
    val remainingTries: Int = 5,
    val pinCodeCameFromAction: PinCodeCameFromAction = PinCodeCameFromAction.AUTHENTICATION_INVALID_PIN_CODE,
    val isToOpenBiometricPromptDialog: Boolean = false,
) : NavDirections {
    override val actionId: Int = R.id.invalidPinCodeFragment

    /**
     * Each read creates a fresh Bundle holding up to three entries, keyed by the property names.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("remainingTries", remainingTries)
            // The enum is stored as Parcelable when possible, otherwise as Serializable
            if (Parcelable::class.java.isAssignableFrom(PinCodeCameFromAction::class.java)) {
                result.putParcelable("pinCodeCameFromAction", pinCodeCameFromAction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PinCodeCameFromAction::class.java)) {
                result.putSerializable("pinCodeCameFromAction", pinCodeCameFromAction as Serializable)
            }
            result.putBoolean("isToOpenBiometricPromptDialog", isToOpenBiometricPromptDialog)
            return result
        }
}
