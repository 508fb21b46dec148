/*
 * Coroutine body that sends the stored device token, with the status string authorized, to the
 * view model's update use case.
 */
package app.home.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class UpdateDeviceTokenCoroutine(
    private val viewModel: HomeViewModel,
    private val deviceToken: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateDeviceTokenUseCase.updateDeviceToken(
            deviceToken,
            "authorized"
        )
    }
}
