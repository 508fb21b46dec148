/*
 * Asks Android whether a camera permission rationale should be shown and reports the answer to the
 * view model.
 */
package enablecamera

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun EnableCameraNavigationAction(
    activity: Activity?,
    viewModel: EnableCameraViewModel
) {
    // With no activity the answer is false, as if no rationale were needed.
    val shouldShowCameraRationale = activity?.let {
        ActivityCompat.shouldShowRequestPermissionRationale(
            it,
            Manifest.permission.CAMERA
        )
    } ?: false
    // Launched in viewModelScope, so the report does not depend on the caller's coroutine.
    viewModel.viewModelScope.launch {
        viewModel.onCameraPermissionRationaleChecked(shouldShowCameraRationale)
    }
}
