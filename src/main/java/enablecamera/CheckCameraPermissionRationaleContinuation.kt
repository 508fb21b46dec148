/*
 * Decides, once the screen knows whether the system wants a rationale, whether to leave for the
 * camera-denied route or to stay and log the primer as opened. A request recorded earlier counts
 * the same as a rationale.
 */
package enablecamera

import app.navigation18.NavDirection.NavigateToComposeRouteDirection as NavigateToRouteDirection
import app.navigation9.CameraDeniedRoute

internal class CheckCameraPermissionRationaleContinuation(
    private val isPermissionKnown: Boolean,
    private val viewModel: EnableCameraViewModel,
) {

    suspend operator fun invoke() {
        with(viewModel.cvPreferences) {
            if (isPermissionKnown || hasCameraPermissionRequested.get()) {
                viewModel.logger.info("on permission denied on entry")
                // Recording the request makes later button clicks show the rationale popup instead
                // of a fresh system request.
                hasCameraPermissionRequested.set(true)

                // Example: with a rationale and a camera-required session, the user goes straight
                // to the denied route. Neither early return logs the opened event.
                if (viewModel.isCameraRequired) {
                    navigateToCameraDenied()
                    return
                }

                if (!cvInAppEnabled.get()) {
                    navigateToCameraDenied()
                    return
                }
            }

            logScreenOpened()
        }
    }

    private fun navigateToCameraDenied() = viewModel.navigateTo(
        NavigateToRouteDirection(CameraDeniedRoute, null, true)
    )

    private fun logScreenOpened() {
        viewModel.logger.info("enable camera screen open")
        val details = viewModel.screenType.value
        viewModel.analytics.analyticsEvents.logEventWithDefaults(
            eventName = "MA_camera_permissions_screen_opened",
            category = "Computer Vision",
            data = hashMapOf("type" to details),
        )
    }
}
