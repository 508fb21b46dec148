/*
 * Shows a camera preview for QR reading once camera permission is held, with the scan-frame
 * overlay on top while enabled is true. Permission is checked once and then requested on first
 * composition. The launcher's callback writes into a state that gates the preview, so granting
 * permission makes the preview appear on the next recomposition.
 */
package app.camera3

import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.dimens11.Dimens

@Composable
fun QrScanner(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onQrCodeRead: (String) -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // This remember has no keys, so the check runs only when the composable first enters
    // composition, not on later recompositions.
    val hasPermission = remember {
        androidx.core.content.ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    var permissionState = remember {
        mutableStateOf(hasPermission)
    }

    val permissionLauncher = androidx.activity.compose.rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        permissionState.value = isGranted
    }

    val providerFuture = remember {
        ProcessCameraProvider.getInstance(context)
    }

    // The key true never changes, so the request is sent once per entry into composition, even
    // when permission is already held.
    LaunchedEffect(true) {
        CameraPermissionRequest(permissionLauncher).request()
    }

    if (permissionState.value) {
        AndroidView(
            factory = { viewContext ->
                bindCameraPreview(
                    context = viewContext,
                    providerFuture = providerFuture,
                    lifecycleOwner = lifecycleOwner,
                    onQrCodeRead = onQrCodeRead
                )
            },
            modifier = Modifier.fillMaxSize()
        )

        // enabled only hides or shows the overlay. The preview stays in place either way.
        if (enabled) {
            drawScanFrame(
                modifier = Modifier.fillMaxSize(),
                offsetX = Dimens.sizeFiftySix,
                offsetY = Dimens.sizeFiftySix,
                inset = Dimens.sizeForty
            )
        }
    }
}
