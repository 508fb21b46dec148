/*
 * Navigation directions for the action that leaves the pin-code screen. They carry where the flow
 * came from, a confirmation code and the new pin code with its confirmation. Every value defaults
 * to UNKNOWN or an empty string.
 */
package app.pincode.navigation

import com.talratix.guarda.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import java.io.Serializable

data class PinCodeNextActionArgs(
    val pinCodeCameFromAction: PinCodeCameFromAction = PinCodeCameFromAction.UNKNOWN,
    val confirmationCode: String = "",
    val newPinCode: String = "",
    val newPinCodeConfirmation: String = "",
) : NavDirections {
    override val actionId: Int = R.id.action_pin_code_to_next

    /**
     * A new Bundle is built on each read, with fixed keys matching the property names.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            // The origin value is stored as Parcelable if its class implements that, otherwise as
            // Serializable. If its class implements neither, the key is left out.
            if (Parcelable::class.java.isAssignableFrom(PinCodeCameFromAction::class.java)) {
                putParcelable("pinCodeCameFromAction", pinCodeCameFromAction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PinCodeCameFromAction::class.java)) {
                putSerializable("pinCodeCameFromAction", pinCodeCameFromAction as Serializable)
            }
            // Empty strings are stored as they are, so a receiver gets empty rather than missing
            // values.
            putString("confirmationCode", confirmationCode)
            putString("newPinCode", newPinCode)
            putString("newPinCodeConfirmation", newPinCodeConfirmation)
        }

    /**
     * The output is labelled NextAction and includes all four values.
     */
    override fun toString(): String =
        "NextAction(pinCodeCameFromAction=$pinCodeCameFromAction, confirmationCode=$confirmationCode, " +
            "newPinCode=$newPinCode, newPinCodeConfirmation=$newPinCodeConfirmation)"
}
