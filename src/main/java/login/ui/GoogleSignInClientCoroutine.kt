/*
 * Builds a Google sign-in client and publishes it into clientState. GoogleSignInClickAction takes
 * a state of the same type and launches sign-in only once a client is present there.
 */
package login.ui

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.CoroutineScope

class GoogleSignInClientCoroutine(
    private val loginState: LoginUiState,
    private val activity: Activity?,
    private val clientState: MutableState<GoogleSignInClient?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = loginState
        // If the client ID is empty or there is no activity, nothing is built and clientState
        // keeps its current value.
        if (state.googleClientId.length != 0) {
            val act = activity
            if (act != null) {
                // The options ask for the account email and for a server auth code tied to the
                // configured client ID.
                clientState.value = GoogleSignIn.getClient(
                    act,
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestServerAuthCode(state.googleClientId)
                        .build()
                )
            }
        }
    }
}
