package recoverpassword

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talratix.guarda.R

/**
 * The recover-password screen's two ways out: the "instructions sent" screen, or back to the login.
 */
object RecoverPasswordFragmentDirections {
    fun actionTokenSent(): NavDirections = ActionOnlyNavDirections(R.id.action_token_sent)

    fun actionBackToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_back_to_login)
}
