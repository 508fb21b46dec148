/*
 * A callable object that asks PhotoStorage for a destination file Uri, stores it in the shared
 * uriState and, when that Uri is not empty, launches the capture activity with it and then runs
 * onInit.
 */
package app.camera.lambdas

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.camera.PhotoStorage

internal class CameraUriCallback(
    private val uriState: MutableState<Uri>,
    private val context: Context,
    private val fileName: String,
    private val directoryName: String,
    private val isFlashOn: Boolean,
    private val title: String?,
    private val filePath: String?,
    private val launcher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val onInit: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val generatedUri = PhotoStorage.createFileUri(
            context, fileName, directoryName, isFlashOn, title, filePath
        )
        // The Uri is stored before the launch so that whoever reads uriState on the activity
        // result gets this capture's file, not an earlier one.
        uriState.value = generatedUri

        // An empty Uri means no file could be created, so the camera is not opened
        if (uriState.value != Uri.EMPTY) {
            launcher.launch(uriState.value)
            onInit()
        }
    }
}
