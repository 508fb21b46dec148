/*
 * Waits half a second, then navigates through navigateTo to the sign-up flow destination.
 */
package login.clientselection

import com.talratix.guarda.R
import androidx.navigation.ActionOnlyNavDirections
import app.navigation18.NavDirection
import kotlinx.coroutines.delay

internal suspend fun ClientSelectionViewModel.navigateToSignUpNative() {
    delay(500L)
    val navigateToSignup = NavDirection.NavigateToFragmentDirection(
        ActionOnlyNavDirections(R.id.sign_up_flow)
    )
    navigateTo(navigateToSignup)
}
