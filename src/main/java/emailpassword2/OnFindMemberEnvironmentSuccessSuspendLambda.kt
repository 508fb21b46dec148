package emailpassword2

import app.login.clienttype.ClientTypeValidationResponse
import app.pair.stringUrl
import app.result.Result2.ErrorResult
import app.result.Result2.Success
import com.talratix.guarda.common.ui.navigation.DialogType
import com.talratix.guarda.common.ui.navigation.Direction

internal suspend fun EmailPasswordViewModel.onFindMemberEnvironmentSuccess() {
    // 1. Fetch client type validation
    val result = getClientTypeValidationUseCase.get().fetchClientType(stateHolder.value.email.orEmpty())

    // 2. On Success, decide between password and web login
    if (result is Success) {
        val response = result.data as ClientTypeValidationResponse

        // When email is returned, show the password field
        if (response.email != null) {
            mutableState.value = mutableState.value.copy(isLoading = false, showPasswordField = true)
        } else {
            // When sso is filled, then we need to redirect to the web, otherwise the password field is shown.
            if (response.sso?.isNotEmpty() == true) {
                mutableState.value = mutableState.value.copy(isLoading = false)
                val url = response.sso?.get(0)?.url.orEmpty()
                navigateTo(
                    Direction.Dialog(2131960278, listOf(stringUrl(url), false, false), null, DialogType.Info)
                )
                mutableState.value = mutableState.value.copy(restartToWeb = true)
            } else {
                mutableState.value = mutableState.value.copy(isLoading = false, showPasswordField = true)
            }
        }
    }

    if (result is ErrorResult) {
        // 3. Stop loading and show the password field
        mutableState.value = mutableState.value.copy(isLoading = false, showPasswordField = true)
    }
}
