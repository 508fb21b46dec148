/*
 * Navigation direction to the TortaToCode destination carrying a single argument, the
 * PinCodeCameFromAction, which defaults to UNKNOWN.
 */
package login.pin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talratix.guarda.R
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import java.io.Serializable

internal data class TortaToCodeAction(
    val pinCodeCameFromAction: PinCodeCameFromAction = PinCodeCameFromAction.UNKNOWN,
) : NavDirections {
    override val actionId: Int = R.id.tortaToCodeFragment

    /**
     * A new Bundle is built on every read and holds at most the pinCodeCameFromAction entry.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The enum is stored as Parcelable when possible, otherwise as Serializable
            if (Parcelable::class.java.isAssignableFrom(PinCodeCameFromAction::class.java)) {
                result.putParcelable("pinCodeCameFromAction", pinCodeCameFromAction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PinCodeCameFromAction::class.java)) {
                result.putSerializable("pinCodeCameFromAction", pinCodeCameFromAction as Serializable)
            }
            return result
        }
}
