/*
 * Shows one of two banner button sets in a full-size box and wires up their clicks. Both sets
 * report the click through onBannerClicked first. The secondary set then finishes the hosting
 * activity, while the primary set requests camera and media permissions through a launcher built
 * on the h_2 contract. A lifecycle hook calls onUpdatePermission(true) whenever its onDismissed
 * fires.
 */
package feedback

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.components4.OnLifecycleEvents
import l.h_2

@Composable
fun Banner(
    modifier: Modifier = Modifier,
    isSecondary: Boolean = false,
    enabled: Boolean,
    onBannerClicked: () -> Unit,
    onBannerDismissed: () -> Unit,
    onUpdatePermission: (isRequiredReminder: Boolean) -> Unit
) {
    val context = LocalContext.current
    // The result callback is empty, so whatever the permission request returns is not handled
    // here.
    val requestLaucher = rememberLauncherForActivityResult(contract = h_2()) {}
    OnLifecycleEvents(
        onDismissed = {
            onUpdatePermission(true)
        }
    )
    Box(modifier = modifier.fillMaxSize()) {
        if (isSecondary) {
            SecondaryActionButtons(
                enabled = enabled,
                onClicked = {
                    onBannerClicked()
                    (context as? Activity)?.finish()
                },
                onDismissed = onBannerDismissed
            )
        } else {
            ActionButtons(
                enabled = enabled,
                onClicked = {
                    onBannerClicked()
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        requestLaucher.launch(
                            arrayOf(
                                CAMERA,
                                WRITE_EXTERNAL_STORAGE,
                                READ_EXTERNAL_STORAGE
                            )
                        )
                    } else {
                        requestLaucher.launch(
                            arrayOf(
                                CAMERA,
                                READ_MEDIA_VIDEO,
                                READ_MEDIA_IMAGES
                            )
                        )
                    }
                },
                onDismissed = onBannerDismissed
            )
        }
    }
}
