/*
 * Navigation direction from biometric activation to PIN code definition, carrying the origin flow
 * under the "pinCodeCameFromAction" argument key.
 */
package app.pin.biometrics

import com.talratix.guarda.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import java.io.Serializable

data class NewPinSetAction(val pinCodeCameFromAction: PinCodeCameFromAction = PinCodeCameFromAction.UNKNOWN) :
    NavDirections {
    override val actionId: Int =
        R.id.action_biometricActivationFragment_to_pinCodeDefinitionFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            // The argument is stored as Parcelable if the type implements it, otherwise as
            // Serializable. A type implementing neither leaves the bundle without the argument.
            when {
                Parcelable::class.java.isAssignableFrom(PinCodeCameFromAction::class.java) -> {
                    putParcelable("pinCodeCameFromAction", pinCodeCameFromAction as Parcelable)
                }

                Serializable::class.java.isAssignableFrom(PinCodeCameFromAction::class.java) -> {
                    putSerializable("pinCodeCameFromAction", pinCodeCameFromAction)
                }
            }
        }
}
