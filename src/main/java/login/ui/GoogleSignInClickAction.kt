/*
 * Handles a tap on the continue-with-Google button. It logs the click against the sign-up or the
 * login bottom sheet, depending on loginType. It then marks the Google button as loading in the
 * view model state and launches the sign-in intent through the result launcher.
 */
package login.ui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginType

class GoogleSignInClickAction(
    private val viewModel: LoginViewModel,
    private val loginState: LoginUiState,
    private val clientState: MutableState<GoogleSignInClient?>,
    private val signInLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : () -> Unit {
    override fun invoke() {
        val isSignUp = loginState.loginType == LoginType.SIGN_UP
        if (isSignUp) {
            viewModel.analytics.trackButtonClick("continue_with_google", "signup_bottom_sheet")
        } else {
            viewModel.analytics.trackButtonClick("continue_with_google", "login_bottom_sheet")
        }
        // The loading flag is set before the launch. If no client has been built yet, nothing is
        // launched, and this handler leaves the flag set to true.
        viewModel.state.value = viewModel.state.value.copy(
            isGoogleButtonLoading = true
        )
        clientState.value?.let { client ->
            signInLauncher.launch(client.signInIntent)
        }
    }
}
