package app.signup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talratix.guarda.R

/**
 * The login's sign-up entry: with no client chosen yet (the login page's "Sign up") it opens the client selection,
 * whose native sign-up then opens the sign-up flow; with a client, the sign-up flow itself (R.id.sign_up_flow, the
 * SignupActivity destination of login_navigation). The values travel as the destination's arguments, which
 * SignupNavArgs reads back.
 */
fun newSignUpFragment(source: Int, clientId: String?, region: String?, isSingleClient: Boolean): NavDirections =
    NewSignUpFragment(source, clientId, region, isSingleClient)

private data class NewSignUpFragment(
    val source: Int,
    val clientId: String?,
    val region: String?,
    val isSingleClient: Boolean,
) : NavDirections {
    override val actionId: Int = if (clientId == null) R.id.action_to_client_selection else R.id.sign_up_flow

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("source", source)
            putString("clientId", clientId)
            putString("region", region)
            putBoolean("isSingleClient", isSingleClient)
        }
}
