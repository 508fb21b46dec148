/*
 * Starts the camera permission request. The grant result comes back through the launcher's own
 * callback, not from request.
 */
package app.camera3

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher

class CameraPermissionRequest(
    val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {
    suspend fun request() {
        permissionLauncher.launch(Manifest.permission.CAMERA, null)
    }
}
