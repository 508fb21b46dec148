@file:OptIn(ExperimentalPermissionsApi::class)

package app.permissions2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import permissions.shouldOpenSettings

/**
 * Reacts to changes of an existing permissions state without requesting permissions.
 */
@Composable
public fun RuntimePermissions(
    permissionsState: MultiplePermissionsState,
    onPermissionGranted: () -> Unit,
    onPermissionNotGranted: () -> Unit,
) {
    val isGranted = permissionsState.allPermissionsGranted
    val shouldRationale = permissionsState.shouldShowRationale
    val isPermanentlyDenied = permissionsState.shouldOpenSettings

    // The effect reruns only when one of these three values changes. Inside it, the state is read
    // again rather than using the captured values.
    LaunchedEffect(isGranted, shouldRationale, isPermanentlyDenied) {
        // This overload never requests permissions. It reports "not granted" only while a
        // rationale is due, the permission is not permanently denied, and it is not granted.
        if (permissionsState.shouldShowRationale && !permissionsState.shouldOpenSettings && !permissionsState.allPermissionsGranted) {
            onPermissionNotGranted()
        } else if (permissionsState.allPermissionsGranted) {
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
    // Before it is first asked, a permission is denied with no rationale too: it counts as refused for good only once
    // the system has answered.
    var isAnswered by rememberSaveable { mutableStateOf(false) }
    val permissionState = rememberMultiplePermissionsState(permissions) { isAnswered = true }
    val isPermanentlyDenied = { isAnswered && permissionState.shouldOpenSettings }
    val allPermissionsGranted = permissionState.allPermissionsGranted
    val shouldShowPermissionRationale = permissionState.shouldShowRationale

    LaunchedEffect(
        allPermissionsGranted,
        shouldShowPermissionRationale,
        isPermanentlyDenied()
    ) {
        // Granted is checked first, so a granted state never reaches the rationale or denial
        // branches.
        when {
            permissionState.allPermissionsGranted -> {
                onPermissionGranted()
            }

            permissionState.shouldShowRationale && !isPermanentlyDenied() -> {
                onPermissionDismissed()
            }

            isPermanentlyDenied() -> {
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
