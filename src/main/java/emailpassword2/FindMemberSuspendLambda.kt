package emailpassword2

import androidx.lifecycle.viewModelScope
import app.environment.ErrorResponse
import app.result.Result2.ErrorResult
import app.result.Result2.Success
import kotlinx.coroutines.launch

internal suspend fun EmailPasswordViewModel.findMemberEnvironment(email: String) {
    // 1. Fetch environment for the email
    val result = environmentUseCase(email)

    // 2. Handle Response
    if (result is Success<*>) {
        // 2.1. Continue with the returned environment
        viewModelScope.launch { onFindMemberEnvironmentSuccess() }
    }
    if (result is ErrorResponse || result is ErrorResult) {
        // 2.2. Stop loading and show the password field
        state.value = state.value.copy(isEmailButtonLoading = false, isEmailPasswordLogin = true)
    }
}
