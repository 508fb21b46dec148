package com.talratix.guarda.cv.session.ui.components

import android.Manifest
import android.content.pm.PackageManager
import android.widget.FrameLayout
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import backdrop.BackdropOverlay
import backdrop.BackdropState
import backdropeffects.backdropSource
import com.talratix.sessionmanager.camera.CameraView

/**
 * Hosts the camera preview inside a [FrameLayout] wrapped in an [AndroidView].
 *
 * This composable:
 * - Requests the camera permission when it has not been granted yet.
 * - Shows the [FrameLayout] only while the camera permission is granted.
 * - Draws the background and foreground frames provided by the [CameraView],
 *   blurring the background when [enabled] and a foreground frame is present.
 * - Optionally layers an overlay between the two frames.
 *
 * @param cameraView The prepared [CameraView] instance.
 * @param enabled Whether the background frame is blurred while a foreground frame is shown.
 * @param onFrameLayoutCreated Callback receiving the created [FrameLayout].
 * @param overlay Optional composable overlay layered above the background frame.
 */
@Composable
internal fun CameraPreview(
    cameraView: CameraView,
    enabled: Boolean,
    onFrameLayoutCreated: (FrameLayout) -> Unit,
    overlay: (@Composable () -> Unit)?
) {
    val context = LocalContext.current
    // Read once on first composition. Later changes arrive only through the launcher result, so a
    // permission revoked elsewhere is not picked up here.
    val isCameraPermissionGranted = remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        )
    }
    // Stops the camera when this composable leaves composition or a different cameraView is passed
    // in.
    DisposableEffect(cameraView) {
        onDispose { cameraView.stop() }
    }
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        isCameraPermissionGranted.value = granted
    }
    // Keyed on the flag, so one request is made per change to "not granted". A denial keeps the
    // value false, the key does not change, and the request is not repeated.
    LaunchedEffect(isCameraPermissionGranted.value) {
        if (!isCameraPermissionGranted.value) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
    val backdropState = remember { BackdropState() }
    val backgroundFrame = remember { mutableStateOf<ImageBitmap?>(null) }
    val foregroundFrame = remember { mutableStateOf<ImageBitmap?>(null) }
    // Keeps the drawn frames in sync with the camera view
    DisposableEffect(cameraView) {
        cameraView.frameCallback = { background, foreground ->
            backgroundFrame.value = background.asImageBitmap()
            foregroundFrame.value = foreground?.asImageBitmap()
        }
        // Detaches the listener so a disposed preview no longer writes frames into its state.
        onDispose { cameraView.frameCallback = null }
    }
    // The FrameLayout exists only while permission is granted. Granting again creates a new layout
    // and calls onFrameLayoutCreated again.
    if (isCameraPermissionGranted.value) {
        AndroidView(
            factory = { ctx -> FrameLayout(ctx).also { onFrameLayoutCreated(it) } },
            modifier = Modifier.fillMaxSize()
        )
    }
    // Layer order is background, overlay, foreground, then BackdropOverlay on top. Both frames
    // feed the same backdropState.
    backgroundFrame.value?.let { bitmap ->
        Box(
            Modifier.fillMaxSize()
                .backdropSource(backdropState)
                .blur(
                    if (enabled && foregroundFrame.value != null) borderWidth else 0.dp,
                    BlurredEdgeTreatment.Rectangle
                )
                .drawBehind {
                    // Stretches the bitmap to the box size without keeping its aspect ratio. For
                    // example, a 640x480 frame fills a 1080x2400 box.
                    drawImage(bitmap, dstSize = IntSize(size.width.toInt(), size.height.toInt()))
                }
        )
    }
    overlay?.invoke()
    foregroundFrame.value?.let { bitmap ->
        Box(
            Modifier.fillMaxSize()
                .backdropSource(backdropState)
                .drawBehind {
                    drawImage(bitmap, dstSize = IntSize(size.width.toInt(), size.height.toInt()))
                }
        )
    }
    BackdropOverlay(backdropState)
}

/**
 * Also used as the blur radius of the background frame.
 */
internal val borderWidth = 4.dp
