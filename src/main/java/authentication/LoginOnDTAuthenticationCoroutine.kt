/*
 * Marks the screen as loading, sends the scanned QR code or typed login code to the repository,
 * then hands the result to an effect that runs after a 200 ms delay.
 */
package authentication

import app.hub.ScreenHelpers

suspend fun LoginOnDTAuthenticationCoroutine(
    viewModel: LoginOnDTAuthenticationViewModel,
    qrCode: String?,
    loginCode: String?,
) {
    viewModel.state.value.value = viewModel.state.value.value.copy(isLoading = true)
    // A null code is sent as an empty string, but the effect still gets the original nulls to
    // decide which branch handles the result.
    val result = viewModel.authRepository.login(qrCode ?: "", loginCode ?: "")
    ScreenHelpers.launchAfterDelay(
        viewModel,
        200L,
        LoginOnDTAuthenticationEffect(qrCode, viewModel, result, loginCode),
    )
}
