/*
 * Navigation action that passes the PIN flow's origin to its destination as one argument under the
 * key "pinCodeCameFromAction". The argument is packed into a new Bundle each time the arguments
 * are read.
 */
package pincode.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import java.io.Serializable

internal data class BiometricAction(
    val pinCodeCameFromAction: PinCodeCameFromAction = PinCodeCameFromAction.UNKNOWN,
) : NavDirections {
    override val actionId: Int = 2131361941

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                // The runtime check tries Parcelable before Serializable. If the origin type is
                // neither, the Bundle stays empty and the destination gets no origin.
                if (Parcelable::class.java.isAssignableFrom(PinCodeCameFromAction::class.java)) {
                    putParcelable("pinCodeCameFromAction", pinCodeCameFromAction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PinCodeCameFromAction::class.java)) {
                    putSerializable("pinCodeCameFromAction", pinCodeCameFromAction as Serializable)
                }
            }
        }
}
