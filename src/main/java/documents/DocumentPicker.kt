/*
 * Opens the system's open-document picker whenever show turns true, first checking or requesting
 * the given permissions. Results come back through the callbacks: a picked Uri goes to onResult, a
 * cancelled pick goes to onDismiss, and refused permissions go to onPermissionsDenied.
 */
package documents

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * The system's document picker for the [mimeTypes], opened while [show] once [permissions] are granted (asked for
 * first); the permissions still denied go to [onPermissionsDenied]. A picked file goes to [onResult], none to [onDismiss].
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun DocumentPicker(
    show: Boolean,
    mimeTypes: List<String>,
    permissions: List<String>,
    onPermissionsDenied: (List<PermissionState>) -> Unit,
    onResult: (Uri) -> Unit,
    onDismiss: () -> Unit,
) {
    // OpenDocument gives null when the user backs out without picking, and that case goes to
    // onDismiss.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) onResult(uri) else onDismiss()
    }
    val types = mimeTypes.ifEmpty { listOf("*/*") }.toTypedArray()
    // lateinit is needed because the result callback below reads permissionState, which is only
    // assigned after rememberMultiplePermissionsState returns; the callback runs later, once the
    // request finishes.
    lateinit var permissionState: MultiplePermissionsState
    permissionState = rememberMultiplePermissionsState(permissions) { results ->
        if (results.values.all { it }) picker.launch(types) else onPermissionsDenied(permissionState.revokedPermissions)
    }
    // The effect is keyed on show, so it runs again only when show changes. To open the picker a
    // second time, show must go false and then true again.
    LaunchedEffect(show) {
        if (!show) return@LaunchedEffect
        when {
            permissionState.allPermissionsGranted -> picker.launch(types)
            // When a rationale is due, the denial is reported at once and no new request is made.
            permissionState.shouldShowRationale -> onPermissionsDenied(permissionState.revokedPermissions)
            else -> permissionState.launchMultiplePermissionRequest()
        }
    }
}
