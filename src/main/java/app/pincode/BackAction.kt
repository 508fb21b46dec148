/*
 * A navigation direction that carries the pin code entry origin and the biometric prompt flag to
 * its destination. It packs both into a Bundle under fixed keys, using a fixed action id.
 */
package app.pincode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import java.io.Serializable

data class BackAction(
    val pinCodeCameFromAction: PinCodeCameFromAction = PinCodeCameFromAction.UNKNOWN,
    val isToOpenBiometricPromptDialog: Boolean = false
) : NavDirections {

    override val actionId: Int = 2131361931

    override val arguments: Bundle get() = Bundle().apply {
        // The origin is stored as Parcelable or as Serializable, depending on which interface its
        // type implements. If it implements neither, the key is left out and only the boolean is
        // sent.
        if (Parcelable::class.java.isAssignableFrom(PinCodeCameFromAction::class.java)) {
            putParcelable("pinCodeCameFromAction", pinCodeCameFromAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PinCodeCameFromAction::class.java)) {
            putSerializable("pinCodeCameFromAction", pinCodeCameFromAction as Serializable)
        }
        putBoolean("isToOpenBiometricPromptDialog", isToOpenBiometricPromptDialog)
    }
}
