/*
 * Navigation directions for the newPinCodeSet action, carrying where the PIN flow came from, which
 * is UNKNOWN by default.
 */
package belnotra

import com.talratix.guarda.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import java.io.Serializable

data class NewPinCodeSetAction(
    val pinCodeCameFromAction: PinCodeCameFromAction =
        PinCodeCameFromAction.UNKNOWN
) : NavDirections {

    override val actionId: Int = R.id.newPinCodeSet

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The Bundle put method is chosen from the class of PinCodeCameFromAction, with
            // Parcelable checked before Serializable; if it is neither, the bundle comes back
            // empty and the destination gets no value under that key.
            if (
                Parcelable::class.java.isAssignableFrom(PinCodeCameFromAction::class.java)
            ) {
                result.putParcelable(
                    "pinCodeCameFromAction",
                    pinCodeCameFromAction as Parcelable
                )
            } else if (
                Serializable::class.java.isAssignableFrom(PinCodeCameFromAction::class.java)
            ) {
                result.putSerializable(
                    "pinCodeCameFromAction",
                    pinCodeCameFromAction as Serializable
                )
            }
            return result
        }

}
