/*
 * Renders the camera permission screen from flags and callbacks supplied by the caller, and holds
 * no state of its own. When shouldShowPermissionRationale is true, it also composes a runtime
 * permission request for CAMERA. The result of that request reaches the caller through the
 * granted, denied and rationale-dismissed callbacks. The body is a scrolling content column padded
 * by the measured height of a sticky footer button. A settings bottom sheet is always composed,
 * with its visibility passed in.
 */
package enablecamera

import android.Manifest
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.permissions.PermissionsBottomSheet
import app.permissions.PermissionsContent
import app.permissions2.RuntimePermissions
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import app.ui.exercise.ColumnWithAnimatedStickyFooter

@Composable
fun EnableCameraScreen(
    modifier: Modifier,
    content: FlagDto,
    shouldShowPermissionRationale: Boolean,
    showSettingsBottomSheet: Boolean,
    onOpenSettingsClicked: () -> Unit,
    onReturnedFromAppSettings: () -> Unit,
    onGoBackFromSettingsPopup: () -> Unit,
    onEnableCameraButtonClick: () -> Unit,
    onPermissionGranted: () -> Unit,
    onPermissionNotGranted: () -> Unit,
    onPermissionRationaleDismissed: () -> Unit,
) {

    /** Show Runtime permission for Camera **/

    if (shouldShowPermissionRationale) {
        // This request is composed only while the flag is true, so once the caller clears the flag
        // the request leaves composition.
        RuntimePermissions(
            permissions = listOf(Manifest.permission.CAMERA),
            onPermissionGranted = onPermissionGranted,
            onPermissionDenied = onPermissionNotGranted,
            onPermissionRationaleDismissed = onPermissionRationaleDismissed
        )
    }

    /** Display EnableCamera Screen content **/

    ColumnWithAnimatedStickyFooter(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = Dimens.sizeThirtyTwo),
        footer = {
            Column(
                modifier = Modifier.padding(horizontal = Dimens.sizeSixteen)
            ) {
                // The button text comes from the content's string resource, and the click only
                // forwards to the caller, which decides what happens next.
                OutlinedTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(content.primaryButtonTextRes),
                    onClick = onEnableCameraButtonClick
                )
            }
        },
        content = { footerHeight ->
            Column(
                modifier = Modifier
                    .padding(bottom = footerHeight)
                    .verticalScroll(rememberScrollState())
            ) {
                // The bottom padding equals the footer's measured height, so scrolled content ends
                // above the sticky button instead of under it.
                PermissionsContent(content = content)
            }
        }
    )

    /** Display settings bottom sheet **/

    PermissionsBottomSheet(
        showSettingsBottomSheet,
        onGoBackFromSettingsPopup,
        onGoBackFromSettingsPopup,
        onOpenSettingsClicked,
        onReturnedFromAppSettings
    )
}
