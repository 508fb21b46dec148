/*
 * After a grant, logs it and records that a request happened, then goes to the session, which also
 * refreshes configs.
 */
package enablecamera

internal class OnCameraPermissionGrantedContinuation(
    private val viewModel: EnableCameraViewModel,
) {

    suspend operator fun invoke() {
        viewModel.logger.info("on camera permission granted")
        viewModel.analytics.analyticsEvents.logEventWithDefaults(
            "MA_camera_permission_granted",
            "Computer Vision",
        )
        viewModel.cvPreferences.hasCameraPermissionRequested.set(true)
        viewModel.navigateToSessionDirection()
    }
}
