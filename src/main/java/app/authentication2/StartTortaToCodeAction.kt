/*
 * Navigation directions for the global action to the start PIN-code definition destination. The
 * source of the PIN flow goes into the argument bundle, and the no-argument constructor sets that
 * source to AUTHENTICATION_START_DEFINE_PIN_CODE.
 */
package app.authentication2

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.talratix.guarda.R
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import java.io.Serializable

data class StartTortaToCodeAction(val pinCodeCameFromAction: PinCodeCameFromAction) : NavDirections {
    constructor(): this(PinCodeCameFromAction.AUTHENTICATION_START_DEFINE_PIN_CODE)

    @IdRes
    override val actionId: Int = R.id.action_global_defining_start_pin_code

    /**
     * A new Bundle is built on every read of arguments.
     */
    override val arguments: Bundle get() {
        return Bundle().apply {
            // The branch depends on the declared class of PinCodeCameFromAction, not on the value.
            // Parcelable is checked before Serializable, and if neither matches, the bundle stays
            // empty.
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
