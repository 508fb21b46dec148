/*
 * Navigation direction to the MFA setup destination, passing mfaInfo as a string argument that
 * defaults to the text false.
 */
package login.pin

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talratix.guarda.R

data class MfaSetupAction(
    val mfaInfo: String = "false",
) : NavDirections {
    override val actionId: Int = R.id.mfaSetup

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("mfaInfo", mfaInfo)
            return result
        }
}
