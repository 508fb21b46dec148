/*
 * Runs when a permission-gated action fires. With no permissions it proceeds; if the permission is
 * granted it proceeds; if a rationale is due it reports the permission; otherwise it reports null
 * and launches the request.
 */
package session.success

import app.lifecycle.PermissionRequestState
import app.onboarding.ui.AppUtils

internal class SessionSuccessLambda(
    private val permissions: List<*>?,
    private val onGranted: () -> Unit,
    private val permissionState: PermissionRequestState,
    private val onResult: (String?) -> Unit,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // Nothing to request, or already granted: continue right away.
        if (!permissions.isNullOrEmpty()) {
            if (permissionState.isGranted) {
                onGranted()
            } else if (AppUtils.shouldShowRationale(permissionState)) {
                onResult(permissionState.permission)
            } else {
                // onResult(null) is called before launchRequest, so the caller clears any
                // rationale first.
                onResult(null)
                permissionState.launchRequest()
            }
        } else {
            onGranted()
        }
    }
}
