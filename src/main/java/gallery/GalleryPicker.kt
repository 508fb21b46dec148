/*
 * Runs a permission-then-pick flow for one image. When show turns true, it opens the picker if all
 * permissions are granted, or reports the denied ones if the system wants a rationale. Otherwise
 * it asks for the permissions and opens the picker from the request's callback once every one is
 * granted. The picker's result is split into a chosen Uri or a dismissal.
 */
package gallery

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * The system's photo picker, opened while [show] once [permissions] are granted (asked for first); the permissions
 * still denied after asking go to [onPermissionsDenied]. A picked photo goes to [onResult], none to [onDismiss].
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun GalleryPicker(
    show: Boolean,
    permissions: List<String>,
    onPermissionsDenied: (List<PermissionState>) -> Unit,
    onResult: (Uri) -> Unit,
    onDismiss: () -> Unit,
) {
    // The launcher keeps its registration across recompositions, and a null Uri means the member
    // backed out of the picker.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) onResult(uri) else onDismiss()
    }
    val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
    // Declared before it is assigned so the callback can read the state it belongs to; that
    // callback runs only after a request finishes, when the variable is already set.
    lateinit var permissionState: MultiplePermissionsState
    permissionState = rememberMultiplePermissionsState(permissions) { results ->
        if (results.values.all { it }) picker.launch(request) else onPermissionsDenied(permissionState.revokedPermissions)
    }
    // Keyed on show, the effect runs again only when show changes, so the caller must set it to
    // false and back to true to start the flow again.
    LaunchedEffect(show) {
        if (!show) return@LaunchedEffect
        when {
            permissionState.allPermissionsGranted -> picker.launch(request)
            // When a rationale should be shown, no request is made here; the caller gets the
            // revoked permissions so it can explain them first.
            permissionState.shouldShowRationale -> onPermissionsDenied(permissionState.revokedPermissions)
            else -> permissionState.launchMultiplePermissionRequest()
        }
    }
}
