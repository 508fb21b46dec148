/*
 * Describes a navigation step with a fixed action ID that carries the origin action, confirmation
 * code and new pin code as Bundle arguments.
 */
package tortato

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import java.io.Serializable

data class NextAction(
    val pinCodeCameFromAction: PinCodeCameFromAction,
    val confirmationCode: String,
    val newPinCode: String
) : NavDirections {
    /**
     * The no-argument constructor uses UNKNOWN as the origin and empty strings for both codes.
     */
    constructor() : this(PinCodeCameFromAction.UNKNOWN, "", "")

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Stores the origin as a Parcelable if its class implements Parcelable, otherwise as a
            // Serializable; if it is neither, the key is left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(PinCodeCameFromAction::class.java)) {
                bundle.putParcelable("pinCodeCameFromAction", pinCodeCameFromAction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PinCodeCameFromAction::class.java)) {
                bundle.putSerializable("pinCodeCameFromAction", pinCodeCameFromAction as Serializable)
            }
            bundle.putString("confirmationCode", confirmationCode)
            bundle.putString("newPinCode", newPinCode)
            return bundle
        }

    override val actionId: Int = 2131362480
}
