/*
 * Checks camera permissions and then opens the system photo or video capture screen, which writes
 * into a file Uri made by CameraUriCallback. The Uri sits in remembered state shared by two
 * parties: the callback fills it before launching, and the result handler passes it to onSuccess
 * or calls onCancel. Two effects drive the flow. One runs when isVisible changes. The other
 * watches permission state and finishes a permission request that this composable started.
 */
package app.camera.lambdas

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.onboarding.ui.isPrimaryEligible
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.talratix.guarda.domain.CameraCaptureType

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun TakePhotoOrCaptureVideo(
    isVisible: Boolean,
    cameraCaptureType: CameraCaptureType,
    fileName: String,
    title: String?,
    directoryName: String,
    isFlashOn: Boolean,
    filePath: String?,
    permission: List<String> = listOf(Manifest.permission.CAMERA),
    onUpdatePermissionBottomSheet: (List<PermissionState>?) -> Unit,
    onSuccess: (Uri) -> Unit,
    onTakePhotoOrCaptureVideoOpened: () -> Unit,
    onCancel: () -> Unit,
) {
    val context = LocalContext.current

    val uriState = remember {
        mutableStateOf(Uri.EMPTY)
    }

    // The capture type picks the contract; both take the target Uri as input and report true when
    // the system app saved media to it.
    val contract: ActivityResultContract<Uri, Boolean> = when (cameraCaptureType) {
        CameraCaptureType.CAPTURE_PHOTO -> {
            ActivityResultContracts.TakePicture()
        }
        CameraCaptureType.CAPTURE_VIDEO -> {
            ActivityResultContracts.CaptureVideo()
        }
    }

    // Keyed on both callbacks so it is rebuilt when either changes; uriState is read when the
    // result arrives, so it sees the Uri set just before launch.
    val mediaCallback = remember(onSuccess, onCancel) {
        { isSuccess: Boolean ->
            if (isSuccess) onSuccess(uriState.value) else onCancel()
        }
    }

    val takePictureLauncher = rememberLauncherForActivityResult(contract, mediaCallback)

    // Rebuilt when any listed input changes, so a capture uses the latest file name, flags,
    // launcher and opened callback.
    val onCaptureCallback = remember(
        fileName,
        context,
        directoryName,
        isFlashOn,
        title,
        filePath,
        takePictureLauncher,
        onTakePhotoOrCaptureVideoOpened
    ) {
        CameraUriCallback(
            uriState = uriState,
            context = context,
            fileName = fileName,
            directoryName = directoryName,
            isFlashOn = isFlashOn,
            title = title,
            filePath = filePath,
            launcher = takePictureLauncher,
            onInit = onTakePhotoOrCaptureVideoOpened
        )
    }

    val permissionState = rememberMultiplePermissionsState(
        permission
    )

    // Set while a system permission request started from this screen is pending.
    val permissionRequested = remember {
        mutableStateOf(false)
    }

    // Reacts to changes of the permission state
    LaunchedEffect(
        permissionState.permissions,
        permissionState.allPermissionsGranted,
        permissionState.revokedPermissions,
        permissionState.shouldShowRationale
    ) {
        // While isPrimaryEligible holds, the sheet is shown with the current permissions and
        // nothing is launched.
        if (permissionState.isPrimaryEligible()) {
            onUpdatePermissionBottomSheet(permissionState.permissions)
        } else if (permissionRequested.value && permissionState.allPermissionsGranted) {
            // Cleared first so later permission-state changes cannot launch capture a second time
            // for the same request.
            permissionRequested.value = false
            onUpdatePermissionBottomSheet(null)
            onCaptureCallback()
        }
    }

    // Opens the camera, or asks for the missing permissions, once visible
    LaunchedEffect(isVisible) {
        // Runs on first composition and on each change of isVisible, so it acts only when shown
        // visible or switched to visible; staying visible does not relaunch.
        if (isVisible) {
            // Example: with CAMERA already granted, becoming visible launches capture directly and
            // no sheet is involved.
            if (permissionState.allPermissionsGranted) {
                onCaptureCallback()
            } else if (permissionState.isPrimaryEligible()) {
                onUpdatePermissionBottomSheet(permissionState.permissions)
            } else {
                // Hides any sheet and marks the request, so the permission effect above launches
                // capture once every permission is granted.
                onUpdatePermissionBottomSheet(null)
                permissionRequested.value = true
                permissionState.launchMultiplePermissionRequest()
            }
        }
    }
}
