/*
 * Navigation directions that carry one PinCodeCameFromAction to the insert-PIN destination under
 * the key pinCodeCameFromAction, which the receiving screen must read back.
 */
package emailpassword2

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.talratix.guarda.R
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import java.io.Serializable

/**
 * The login graph's action to the insert-PIN screen, tagged with where the PIN entry came from.
 */
data class InsertPinCodeAction(val pinCodeCameFromAction: PinCodeCameFromAction) : NavDirections {
    @IdRes
    override val actionId: Int = R.id.action_global_insert_pin_code

    /**
     * A fresh Bundle is built each time arguments is read.
     */
    override val arguments: Bundle get() {
        return Bundle().apply {
            // The class checks decide how the value is stored: as a Parcelable first, otherwise as
            // a Serializable. If the type is neither, the bundle goes out empty and the argument
            // is lost.
            when {
                Parcelable::class.java.isAssignableFrom(PinCodeCameFromAction::class.java) -> {
                    putParcelable("pinCodeCameFromAction", pinCodeCameFromAction as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(PinCodeCameFromAction::class.java) -> {
                    putSerializable("pinCodeCameFromAction", pinCodeCameFromAction as Serializable)
                }
                else -> {}
            }
        }
    }
}
