/*
 * Handles the continue-with-Google click. It logs an analytics action, marks the Google button as
 * loading in the view model's state, then launches the sign-in intent from the client in the
 * shared MutableState.
 */
package app.login.screen

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import app.login.screen.LoginWithEmailViewModel
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

class SignInWithGoogleAction(
    private val viewModel: LoginWithEmailViewModel,
    private val clientState: MutableState<GoogleSignInClient?>,
    private val launcher: ActivityResultLauncher<Intent>
) : () -> Unit {
    override fun invoke() {
        viewModel.analytics.trackAction(
            "continue_with_google",
            "login_bottom_sheet"
        )
        // The state is replaced by a copy, so the loading flag is the only field that changes.
        viewModel.state.value = viewModel.state.value.copy(
            isGoogleButtonLoading = true,
        )
        clientState.value?.signInIntent?.run {
            launcher.launch(this)
        }
    }
}
