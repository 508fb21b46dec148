/*
 * Builds a Google sign-in client from the UI state's client id and publishes it through a Compose
 * MutableState, so the screen and the Google button action share one client.
 */
package app.login.screen

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import app.login.screen.LoginWithEmailUiState

class CreateGoogleSignInClient(
    private val state: LoginWithEmailUiState,
    private val activity: Activity?,
    private val clientState: MutableState<GoogleSignInClient?>
) {
    fun create() {
        // With an empty id or no activity nothing is written, so clientState keeps its previous
        // value, which starts as null.
        if (state.googleClientId.isNotEmpty() && activity != null) {
            // The builder asks for the email scope and a server auth code for that same client id.
            val gso = GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN
            ).requestEmail()
                .requestServerAuthCode(state.googleClientId)
                .build()
            clientState.value = GoogleSignIn.getClient(activity, gso)
        }
    }
}
