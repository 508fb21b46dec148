/*
 * Handles the enable-camera tap. With camera permission it moves on to the session. Otherwise it
 * flags state either for a first system request or, once a request has been recorded, for the
 * rationale popup.
 */
package enablecamera

import android.Manifest

internal class EnableCameraButtonClickContinuation(
    private val viewModel: EnableCameraViewModel,
) {

    suspend operator fun invoke() {
        val hasPermission = viewModel.permissionChecker.hasPermission(Manifest.permission.CAMERA)
        viewModel.logger.info("hasPermission: $hasPermission")

        if (hasPermission) {
            viewModel.navigateToSessionDirection()

        } else {

            val alreadyRequestedPermission =
                viewModel.cvPreferences.hasCameraPermissionRequested.get()

            // A first tap, made before any handler has recorded a request, asks the system
            // directly.
            if (!alreadyRequestedPermission) {
                viewModel.updateState {
                    copy(shouldRequestPermission = true)
                }

            } else {
                viewModel.analytics.trackPopupOpened(viewModel.screenType.value)
                viewModel.updateState {
                    copy(shouldShowPermissionRationale = true)
                }
            }
        }
    }
}
