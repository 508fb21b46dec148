package app.ui.options

import G8.c_2
import H7.m_2
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.onboarding.ui.AppUtils

/**
 * Opens the media picker.
 *
 * @param allowedPermissions When true, the required permissions are requested if needed and the media picker is opened.
 * @param mediaType The type of media that can be picked.
 * @param requiredPermissions A list of permissions required to open the media picker.
 * @param onMediaSelected A callback to be invoked with the revoked permissions, or null when the picker proceeds.
 * @param onPhotoUri A callback to be invoked with the URI of the selected photo.
 * @param onMediaPickerOpened A callback to be invoked when the media picker is opened.
 */
@Composable
fun renderMediaPicker(
    allowedPermissions: Boolean,
    mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType = ActivityResultContracts.PickVisualMedia.ImageOnly,
    requiredPermissions: List<String>? = null,
    onMediaSelected: (List<m_2>?) -> Unit = {},
    onPhotoUri: (Uri?) -> Unit,
    onMediaPickerOpened: () -> Unit
) {
    val launchOptions = PickVisualMediaRequest(mediaType = mediaType)

    // Result is forwarded as is; the picker contract delivers null when nothing is chosen.
    val pickupMedia = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        onPhotoUri(it)
    }

    // A null permission list is treated as empty.
    val permissions: List<String> = requiredPermissions ?: emptyList()

    val multiplePermissionsState = c_2.e(permissions)

    // Runs on first composition and reruns whenever any of the four values changes, independently
    // of allowedPermissions.
    LaunchedEffect(
        multiplePermissionsState.d(),
        multiplePermissionsState.c(),
        multiplePermissionsState.a(),
        multiplePermissionsState.b()
    ) {
        val checkPermission = AppUtils.isPrimaryEligible(multiplePermissionsState)
        if (checkPermission) {
            onMediaSelected(multiplePermissionsState.d())
        } else if (multiplePermissionsState.b() && multiplePermissionsState.c()) {
            onMediaSelected(null)
            pickupMedia.launch(launchOptions)
            onMediaPickerOpened()
        }
    }

    // Keyed on the flag: acts only when it is true, and reruns only after the flag changes.
    LaunchedEffect(allowedPermissions) {
        if (allowedPermissions) {
            // With nothing required, the permission state is skipped and the picker opens
            // directly.
            if (requiredPermissions.isNullOrEmpty()) {
                pickupMedia.launch(launchOptions)
                onMediaPickerOpened()
                return@LaunchedEffect
            }
            if (multiplePermissionsState.c()) {
                pickupMedia.launch(launchOptions)
                onMediaPickerOpened()
            } else {
                val checkPermission = AppUtils.isPrimaryEligible(multiplePermissionsState)
                if (checkPermission) {
                    onMediaSelected(multiplePermissionsState.d())
                    return@LaunchedEffect
                }
                onMediaSelected(null)
                multiplePermissionsState.e()
            }
        }
    }
}
