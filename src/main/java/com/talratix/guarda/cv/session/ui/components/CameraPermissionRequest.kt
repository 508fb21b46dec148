package com.talratix.guarda.cv.session.ui.components

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

/**
 * Requests camera permission if not already granted.
 *
 * @param permissionLauncher Launcher for requesting permission
 * @param permissionGranted Whether camera permission is already granted
 */
suspend fun CameraPermissionRequest(
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    permissionGranted: MutableState<Boolean>
) {
    // Launches only while the state is false. The result comes back through the launcher's
    // callback, and this function never updates the state.
    if (!permissionGranted.value) {
        permissionLauncher.launch("android.permission.CAMERA", null)
    }
}
