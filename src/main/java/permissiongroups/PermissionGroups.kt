package permissiongroups

import android.Manifest
import android.os.Build

/** The permissions the chat's camera needs. */
val cameraPermission: List<String> = listOf(Manifest.permission.CAMERA)

/** The permissions the chat's gallery needs: the media images one from Android 13, storage before. */
val galleryPermission: List<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
} else {
    listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}
