/*
 * Draws the camera primer's body from EnableCameraUiState and sends every click and permission
 * answer to EnableCameraViewModel, which decides when the system request runs by setting
 * shouldRequestPermission. It also holds a shared modifier for a full-width image with rounded
 * bottom corners.
 */
package enablecamera

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.permissions.PermissionsContent
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import app.ui.footer.ColumnWithAnimatedStickyFooter
import com.talratix.guarda.cv.session.ui.components.CameraPermissionRequest

/**
 * The primer's body: why the camera is needed, the enable button, and the system's camera request once the view
 * model asks for it (the first click); its answer goes back to the view model.
 */
@Composable
internal fun EnableCameraContent(
    uiState: EnableCameraUiState,
    viewModel: EnableCameraViewModel,
) {
    // Registered on every composition, even before any request, so the launcher and its result
    // callback exist by the time the effect below starts a request.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.onCameraPermissionGranted() else viewModel.onCameraPermissionNotGranted()
    }
    // Remembered across recompositions and handed to CameraPermissionRequest; nothing else in this
    // file reads it.
    val permissionGranted = remember { mutableStateOf(false) }
    if (uiState.shouldRequestPermission) {
        // Keyed on Unit, the request runs once while the flag stays true; if the flag turns false
        // and then true again, the effect enters composition anew and asks again.
        LaunchedEffect(Unit) {
            CameraPermissionRequest(permissionLauncher, permissionGranted)
        }
    }
    ColumnWithAnimatedStickyFooter(
        stickyFooter = {
            Column(modifier = Modifier.padding(horizontal = Dimens.sizeSixteen, vertical = Dimens.sizeThirtyTwo)) {
                OutlinedTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(uiState.content.primaryButtonTextRes),
                    onClick = viewModel::onEnableCameraButtonClick,
                )
            }
        },
        content = { footerHeight ->
            Column(modifier = Modifier.padding(bottom = footerHeight)) {
                // The bottom padding equals the footer's measured height, so the sticky button
                // never covers the text.
                PermissionsContent(content = uiState.content)
            }
        },
    )
}

/**
 * The width-to-height ratio is 1.25, so a 400 dp wide box is 320 dp tall. Only the bottom corners
 * are rounded.
 */
fun bottomSheetModifier() = Modifier
    .fillMaxWidth()
    .aspectRatio(1.25f, false)
    .clip(
        RoundedCornerShape(
            bottomEnd = Dimens.sizeThirtyTwo,
            bottomStart = Dimens.sizeThirtyTwo
        )
    )
