/*
 * Navigation direction from the start fragment to the code fragment that carries the PIN code
 * origin as its only argument. The Bundle is rebuilt on every read of arguments.
 */
package app.login.fragments

import android.os.Bundle
import android.os.Parcelable
import com.talratix.guarda.R
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import androidx.navigation.NavDirections
import java.io.Serializable

data class TortaToCodeAction(
    val pinCodeCameFromAction: PinCodeCameFromAction = PinCodeCameFromAction.UNKNOWN,
) : NavDirections {
    override val actionId: Int = R.id.action_startTortaToCodeFragment_to_tortaToCodeFragment

    override val arguments: Bundle get() =
        Bundle().apply {
            // Parcelable is checked first, so a value implementing both interfaces is stored as
            // Parcelable; a value implementing neither leaves the Bundle empty.
            when (pinCodeCameFromAction) {
                is Parcelable -> {
                    putParcelable(PIN_CODE_CAME_FROM_ACTION, pinCodeCameFromAction)
                }
                is Serializable -> {
                    putSerializable(PIN_CODE_CAME_FROM_ACTION, pinCodeCameFromAction)
                }
            }
        }

    private companion object {
        const val PIN_CODE_CAME_FROM_ACTION = "pinCodeCameFromAction"
    }
}
