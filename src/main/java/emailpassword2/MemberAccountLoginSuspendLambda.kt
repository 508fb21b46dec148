package emailpassword2

import androidx.lifecycle.viewModelScope
import app.environment.ErrorResponse
import app.result.Result2.ErrorResult
import app.result.Result2.Success
import kotlinx.coroutines.launch

internal suspend fun EmailPasswordViewModel.memberAccountLogin(email: String) {
    // 1. Fetch Member's Environment
    val result = environmentUseCase(email)

    // 2. Handle Response
    if (result is Success<*>) {
        // 2.1. Log in within the found environment
        viewModelScope.launch { onLoginEnvironmentSuccess() }
    }
    if (result is ErrorResponse) {
        logger.error("login - member found")
        loginEvents.tracker.logEventWithDefaults("MA_login_with_email_not_found", "Login")
        // 2.2. Pass error Flag to the view state
        state.value = state.value.copy(isPasswordButtonLoading = false, isBadCredentials = true)
    } else if (result is ErrorResult) {
        logger.error("login - environment error")
        // 2.3. Pass error Flag to the view state
        state.value = state.value.copy(isPasswordButtonLoading = false, isBadCredentials = true)
    }
}
