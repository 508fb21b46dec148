/*
 * After a denial, logs the rejection, records that a request happened, starts a configs refresh
 * and sends the user to the camera-denied route.
 */
package enablecamera

import app.navigation18.NavDirection.NavigateToComposeRouteDirection as NavigateToRouteDirection
import app.navigation9.CameraDeniedRoute
import kotlinx.coroutines.launch

internal class OnCameraPermissionNotGrantedContinuation(
    private val viewModel: EnableCameraViewModel,
) {

    suspend operator fun invoke() {
        // permission denied
        viewModel.logger.info("on camera permission NOT granted")
        viewModel.analytics.analyticsEvents.logEventWithDefaults(
            "MA_enable_camera_rejected_step",
            "Computer Vision",
        )
        // With this flag set, the next primer tap shows the rationale popup rather than a new
        // system request.
        viewModel.cvPreferences.hasCameraPermissionRequested.set(true)

        viewModel.fireAndForgetScope.launch {
            UpdateSetConfigsContinuation(viewModel).invoke()
        }

        viewModel.navigateTo(
            NavigateToRouteDirection(CameraDeniedRoute, null, true),
        )
    }
}
