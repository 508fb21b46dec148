package app.login.ui3

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.analytics6.AnalyticsTracker

class ResetPasswordClickAction(val viewModel: AccountSuspendedViewModel,
                               val intent:  Intent?,
                               val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) :
    () -> Unit {

    override fun invoke() {
        // Logged on every click, before either branch runs.
        AnalyticsTracker.logEventWithDefaults(
            viewModel.loginEvents.tracker,
            "MA_login_reset_pwd_email",
            "Login"
        )
        // A null intent means no mail app could be launched, so the toast is shown instead.
        if (intent != null) {
            launcher.launch(intent, null)
        } else {
            // The cast throws if stateHolder holds another state type. Only isVisible changes.
            viewModel.state.value.value =
                (viewModel.state.value.value as AccountSuspendedUiState).copy(
                    toastDataConfig =
                        (viewModel.state.value.value as AccountSuspendedUiState)
                            .toastDataConfig
                            .copy(isVisible = true)
                )
        }
    }
}
