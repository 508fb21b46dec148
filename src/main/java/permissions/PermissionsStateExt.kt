package permissions

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionStatus

/** Every permission of the state is granted. */
@OptIn(ExperimentalPermissionsApi::class)
val MultiplePermissionsState.isPrimaryReady: Boolean
    get() = allPermissionsGranted

/**
 * A permission is denied with no rationale to show, as the system reports one refused for good: asking again shows
 * nothing, and only the app's settings can grant it.
 */
@OptIn(ExperimentalPermissionsApi::class)
val MultiplePermissionsState.shouldOpenSettings: Boolean
    get() = !shouldShowRationale && permissions.any { (it.status as? PermissionStatus.Denied)?.shouldShowRationale == false }
