package app.download

import android.content.Context
import android.net.Uri
import app.chipper2.EventLogger
import app.share.BuildInfo
import java.io.File

/** Helper extension function to delete file from private storage with [uri]. */
fun Context.deleteProfileFile(uri: Uri) {
    // Only files directly inside "profile" under filesDir are deleted. They are matched by the
    // URI's last path segment.
    val profileDir = File(filesDir, "profile")

    if (!profileDir.exists()) {
        return
    }

    val fileName = uri.path?.let { File(it).name } ?: return
    // An unreadable directory or no matching name leaves everything untouched.
    val fileToDelete = profileDir.listFiles()?.find { it.name == fileName } ?: return

    fileToDelete.delete()
}
/**
 * Deletes a file from the app's private directory or the MediaStore.
 *
 * For files stored in the MediaStore, it uses `contentResolver.delete()`.
 * For files stored in private or external storage, it extracts the path from the URI
 * and uses a `File` object to perform the deletion.
 *
 * @param fileUri The URI of the file to be deleted.
 */
fun Context.deleteFileUri(fileUri: Uri) {
    if (BuildInfo.isScopedStorage) {
        try {
            // Only UnsupportedOperationException is caught; any other failure propagates.
            contentResolver.delete(fileUri, null, null)
        } catch (e: UnsupportedOperationException) {
            EventLogger.DEBUG_LOGGER.error("Failed to delete the file URI: $fileUri", throwable = e)
        }
    } else {
        // Otherwise the URI path points to a file on disk.
        fileUri.path?.let { path ->
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        }
    }
}
