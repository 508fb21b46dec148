/*
 * Click handler for the email reset button, written as a function object. It first logs an
 * analytics event. It then launches the mail chooser intent through the given launcher, or, if
 * there is no intent, makes the suspended-account toast visible by updating the view model's
 * state.
 */
package app.login.ui3

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

class ResetPasswordClickAction(val viewModel: AccountSuspendedViewModel,
                               val intent:  Intent?,
                               val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) :
    () -> Unit {

    override fun invoke() {
        // The event is logged before the branch, so it is recorded whether a mail app opens or the
        // toast appears.
        viewModel.loginEvents.tracker.logEventWithDefaults(
            "MA_login_reset_pwd_email",
            "Login"
        )
        if (intent != null) {
            // The launch is made with null options; the screen's launcher discards the activity
            // result.
            launcher.launch(intent, null)
        } else {
            // Only isVisible changes.
            viewModel.state.value =
                viewModel.state.value.copy(
                    toastDataConfig =
                        viewModel.state.value
                            .toastDataConfig
                            .copy(isVisible = true)
                )
        }
    }
}
