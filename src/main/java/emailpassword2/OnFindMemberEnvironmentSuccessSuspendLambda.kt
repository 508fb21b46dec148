package emailpassword2

import app.login.clienttype.ClientTypeValidationResponse
import app.navigation18.NavDirection
import app.pair.urlEncode
import com.talratix.guarda.R
import app.result.Result2.ErrorResult
import app.result.Result2.Success

internal suspend fun EmailPasswordViewModel.onFindMemberEnvironmentSuccess() {
    // 1. Fetch client type validation
    val result = getClientTypeValidationUseCase.get().fetchClientType(state.value.email.orEmpty())

    // 2. On Success, decide between password and web login
    if (result is Success<*>) {
        val response = result.data as ClientTypeValidationResponse

        // When email is returned, show the password field
        if (response.email != null) {
            state.value = state.value.copy(isEmailButtonLoading = false, isEmailPasswordLogin = true)
        } else {
            // When sso is filled, then we need to redirect to the web, otherwise the password field is shown.
            if (response.sso?.isNotEmpty() == true) {
                state.value = state.value.copy(isEmailButtonLoading = false)
                val url = response.sso?.get(0)?.url.orEmpty()
                navigateTo(
                    NavDirection.NavigateToActivityDirection(
                        schemeResource = R.string.deeplink_scheme,
                        hostResource = 2131960278,
                        paths = listOf(url.urlEncode(), "false", "false")
                    )
                )
                state.value = state.value.copy(restartToWeb = true)
            } else {
                state.value = state.value.copy(isEmailButtonLoading = false, isEmailPasswordLogin = true)
            }
        }
    }

    if (result is ErrorResult) {
        // 3. Stop loading and show the password field
        state.value = state.value.copy(isEmailButtonLoading = false, isEmailPasswordLogin = true)
    }
}
