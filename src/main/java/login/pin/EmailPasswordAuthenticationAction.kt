/*
 * Navigation direction whose arguments bundle carries three boolean flags, each under a key
 * matching its property name; all of them default to false.
 */
package login.pin

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talratix.guarda.R

data class EmailPasswordAuthenticationAction(
    val showErrorToast: Boolean = false,
    val callRefreshToken: Boolean = false,
    val clearPassword: Boolean = false,
) : NavDirections {
    override val actionId: Int = R.id.menu_chat

    /**
     * A new Bundle is built on each read of arguments.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("showErrorToast", showErrorToast)
            result.putBoolean("callRefreshToken", callRefreshToken)
            result.putBoolean("clearPassword", clearPassword)
            return result
        }
}
