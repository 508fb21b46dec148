package app.permissions2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.lifecycle.PermissionsState
import app.storage.rememberMultiplePermissionsState

/**
 * Reacts to changes of an existing permissions state without requesting permissions.
 */
@Composable
public fun RuntimePermissions(
    permissionsState: PermissionsState,
    onPermissionGranted: () -> Unit,
    onPermissionNotGranted: () -> Unit,
) {
    val isGranted = permissionsState.isGranted()
    val shouldRationale = permissionsState.shouldShowRationale()
    val isPermanentlyDenied = permissionsState.isPermanentlyDenied()

    // The effect reruns only when one of these three values changes. Inside it, the state is read
    // again rather than using the captured values.
    LaunchedEffect(isGranted, shouldRationale, isPermanentlyDenied) {
        // This overload never requests permissions. It reports "not granted" only while a
        // rationale is due, the permission is not permanently denied, and it is not granted.
        if (permissionsState.shouldShowRationale() && !permissionsState.isPermanentlyDenied() && !permissionsState.isGranted()) {
            onPermissionNotGranted()
        } else if (permissionsState.isGranted() && permissionsState.shouldShowRationale()) {
            onPermissionGranted()
        }
    }
}


/**
 * Composable function that handles runtime permissions for Android devices.
 *
 * @param permissions List of permissions to request.
 * @param onPermissionGranted Callback function to be invoked when all permissions are granted.
 * @param onPermissionNotGranted Callback function to be invoked when the permissions are permanently denied.
 * @param onPermissionDismissed Callback function to be invoked when a rationale should be shown and the permissions are not permanently denied.
 */
@Composable
public fun RuntimePermissions(
    permissions: List<String>,
    onPermissionGranted: () -> Unit,
    onPermissionNotGranted: () -> Unit,
    onPermissionDismissed: () -> Unit,
) {
    val permissionState = rememberMultiplePermissionsState(permissions)
    val allPermissionsGranted = permissionState.allPermissionsGranted()
    val shouldShowPermissionRationale = permissionState.shouldShowRationale()
    val isPermanentlyDenied = permissionState.isPermanentlyDenied()

    LaunchedEffect(
        allPermissionsGranted,
        shouldShowPermissionRationale,
        isPermanentlyDenied
    ) {
        // Granted is checked first, so a granted state never reaches the rationale or denial
        // branches.
        when {
            permissionState.allPermissionsGranted() -> {
                onPermissionGranted()
            }

            permissionState.shouldShowRationale() && !permissionState.isPermanentlyDenied() -> {
                onPermissionDismissed()
            }

            permissionState.isPermanentlyDenied() -> {
                onPermissionNotGranted()
            }

            else -> {
                // Requests only when none of the states above holds. Because the effect is keyed,
                // it requests again only after one of those values changes.
                permissionState.launchMultiplePermissionRequest()
            }
        }
    }
}
