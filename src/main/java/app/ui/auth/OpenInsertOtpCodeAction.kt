/*
 * Navigation action that carries the mfaInfo JSON to the OTP entry destination. The JSON travels
 * as a Bundle string under the key "mfaInfo".
 */
package app.ui.auth

import android.os.Bundle
import androidx.navigation.NavDirections

data class OpenInsertOtpCodeAction(
    val mfaInfo: String
) : NavDirections {
    override val actionId: Int = 2131362503

    internal constructor() : this(mfaInfo = "false")

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("mfaInfo", mfaInfo)
        }
}
