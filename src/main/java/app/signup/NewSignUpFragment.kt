package app.signup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talratix.guarda.R

/**
 * The login's sign-up entry: opens the sign-up flow (R.id.sign_up_flow, the SignupActivity destination of
 * login_navigation, as client selection's native sign-up does). The values travel as the activity's extras,
 * which SignupNavArgs reads back.
 */
fun newSignUpFragment(source: Int, clientId: String?, region: String?, isSingleClient: Boolean): NavDirections =
    NewSignUpFragment(source, clientId, region, isSingleClient)

private data class NewSignUpFragment(
    val source: Int,
    val clientId: String?,
    val region: String?,
    val isSingleClient: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.sign_up_flow

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("source", source)
            putString("clientId", clientId)
            putString("region", region)
            putBoolean("isSingleClient", isSingleClient)
        }
}
