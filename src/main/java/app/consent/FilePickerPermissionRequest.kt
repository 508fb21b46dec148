/*
 * Makes the same launch-or-report choice without the shouldRequest and required-permission checks.
 * The eligibility branch is tested first, and launching needs both b() and c(). When neither
 * branch matches, no callback is called.
 */
package app.consent

import H7.b_2
import H7.m_2
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import app.onboarding.ui.AppUtils

fun FilePickerPermissionRequest(
    permissionState: b_2,
    onResult: (List<m_2>?) -> Unit,
    launcher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    permissions: List<String>,
    onGranted: () -> Unit,
    ) {
    when {
        AppUtils.isPrimaryEligible(permissionState) -> {
            onResult(permissionState.d())
        }
        permissionState.b() && permissionState.c() -> {
            onResult(null)
            launcher.launch(permissions.toTypedArray())
            onGranted()
        }
    }
}
