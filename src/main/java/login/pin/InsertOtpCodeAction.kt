/*
 * Navigation direction to the OTP code entry destination, passing mfaInfo as a string argument
 * under the key mfaInfo.
 */
package login.pin

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talratix.guarda.R

data class InsertOtpCodeAction(
    val mfaInfo: String = "false",
) : NavDirections {
    override val actionId = R.id.action_global_insert_otp_code

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("mfaInfo", mfaInfo)
            return result
        }
}
