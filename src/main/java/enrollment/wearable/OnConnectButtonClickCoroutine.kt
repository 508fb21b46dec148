/*
 * Handles a connect tap by showing loading while it asks the Wear OS link for connected watches,
 * then opens the first watch's step or falls back to the brand list.
 */
package enrollment.wearable

import app.navigation18.create
import enrollment.step.EnrollmentEvent
import app.result.Result2

internal class OnConnectButtonClickCoroutine(
    private val viewModel: WearableSetupViewModel
) {

    suspend operator fun invoke() {
        val stateHolder = viewModel.state
        stateHolder.value = stateHolder.value.copy(isLoading = true)

        val wearOS = viewModel.wearOS
        val result = wearOS?.isConnected()

        stateHolder.value = stateHolder.value.copy(isLoading = false)

        // A null wearOS gives a null result, so the brand list opens, as it does on failure or an
        // empty list.
        if (result is Result2.Success && result.data.isNotEmpty()) {
            val name = result.data.first().name
            // The connected watch's platform step, the watch's name as where it leads.
            viewModel.navigateWith(EnrollmentEvent.WearableStep(platformId = "wear_os", destination = name, type = viewModel.composeRoute.type).create())
        } else {
            viewModel.openBrandList()
        }
    }
}
