/*
 * On return from app settings, goes to the session if camera permission is now granted, and does
 * nothing otherwise.
 */
package enablecamera

import android.Manifest

internal class ReturnedFromAppSettingsContinuation(
    private val viewModel: EnableCameraViewModel,
) {
    suspend operator fun invoke() {
        if (viewModel.permissionChecker.hasPermission(Manifest.permission.CAMERA)) {
            viewModel.navigateToSessionDirection()
        }
    }
}
