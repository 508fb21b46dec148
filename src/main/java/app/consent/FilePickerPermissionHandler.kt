/*
 * Decides whether to open a file picker now or report permission state back to the caller. It does
 * nothing unless shouldRequest is true. It launches with the permissions array when no permissions
 * are required or when permissionState.c() is true. Otherwise it hands onResult either
 * permissionState.d() or null.
 */
package app.consent

import H7.b_2
import H7.m_2
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import app.onboarding.ui.AppUtils

fun FilePickerPermissionHandler(
    shouldRequest: Boolean,
    requiredPermissions: List<String>?,
    launcher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    permissions: List<String>,
    onGranted: () -> Unit,
    permissionState: b_2,
    onResult: (List<m_2>?) -> Unit,
    ) {
    if (!shouldRequest) return
    // No permissions required: launch directly
    if (requiredPermissions.isNullOrEmpty()) {
        launcher.launch(permissions.toTypedArray())
        // onGranted runs right after launch is requested, before the picker returns any Uri.
        onGranted()
        return
    }
    when {
        permissionState.c() -> {
            launcher.launch(permissions.toTypedArray())
            onGranted()
        }
        AppUtils.isPrimaryEligible(permissionState) -> {
            onResult(permissionState.d())
        }
        else -> {
            onResult(null)
            permissionState.e()
        }
    }
}
