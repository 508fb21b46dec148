package app.download

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.chipper2.EventLogger
import app.share.BuildInfo
import java.io.File

/**
 * Creates a temporary file in the designated app directory using [File.createTempFile].
 *
 * This method ensures that the target directory exists before creating the file.
 *
 * @param directoryName The relative path of the directory inside the app's files directory where the
 * temporary file should be created.
 * @param fileName The base name for the temporary file.
 * @param fileExtension The file extension to use.
 * @return The newly created temporary [File].
 */
fun Context.createTempFileInDirectory(directoryName: String, fileName: String, fileExtension: String): File {
    // The mkdirs result is ignored. If the directory still does not exist, createTempFile fails
    // with an IOException.
    val directory = File(filesDir, directoryName).also {
        if (!it.exists()) {
            it.mkdirs()
        }
    }
    // createTempFile inserts random characters between prefix and suffix, so repeated names do not
    // collide. The trailing "_" separates the base name from them.
    return File.createTempFile(fileName.substringBeforeLast(".") + "_", fileExtension, directory)
}

fun Context.createFileUri(
    fileName: String, directoryName: String, scoped: Boolean, fileExtension: String, externalStoragePublicDirectory: String,
): Uri {
    // Scoped storage goes through MediaStore, otherwise a private temp file is exposed through
    // FileProvider. Either failure returns Uri.EMPTY rather than null, so callers must compare
    // against it.
    if (scoped) {
        val mimeType =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase().removePrefix("."))
        return insertMediaStoreFile(fileName, mimeType ?: "", directoryName, externalStoragePublicDirectory) ?: Uri.EMPTY
    } else {
        return toProviderUri(createTempFileInDirectory(directoryName, fileName, fileExtension)) ?: Uri.EMPTY
    }
}

/**
 * Inserts a new file into the MediaStore and returns its content [Uri].
 *
 * This method supports both Scoped Storage and Legacy storage.
 *
 * @param fileName The name of the file to be created.
 * @param mimeType The MIME type of the file.
 * @param directoryName The name of the sub-directory within the public folder.
 * @param externalStoragePublicDirectory The public folder type (e.g., [Environment.DIRECTORY_DOWNLOADS]).
 * @return The content [Uri] of the newly inserted file, or null if it could not be created.
 */
fun Context.insertMediaStoreFile(
    fileName: String,
    mimeType: String?,
    directoryName: String,
    externalStoragePublicDirectory: String,
): Uri? {
    if (BuildInfo.isScopedStorage) {
        // Determine the appropriate collection based on the media store folder type.
        val collection = when (externalStoragePublicDirectory) {
            // Only Downloads, Pictures and Movies map to a collection. Any other folder returns
            // null.
            Environment.DIRECTORY_DOWNLOADS -> DownloadsUri.getDownloadsUri()
            Environment.DIRECTORY_PICTURES -> MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            Environment.DIRECTORY_MOVIES -> MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            else -> null
        }

        if (collection == null) {
            return null
        }

        // Use ContentResolver to insert an "empty" file. The OS will return a URI that
        // can be used to write to the file later.
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // Use RELATIVE_PATH to specify the sub-directory within the main collection.
            put(MediaStore.MediaColumns.RELATIVE_PATH, "$externalStoragePublicDirectory/$directoryName")
        }

        // insert returns null when the row cannot be created. That case is logged and passed on as
        // null.
        val newFileUri = contentResolver.insert(collection, values)

        if (newFileUri == null) {
            EventLogger.DEBUG_LOGGER.error("Failed to create empty file in MediaStore: $fileName")
        }

        return newFileUri
    } else {
        // Legacy storage requires a File object.
        val directory = File(Environment.getExternalStoragePublicDirectory(externalStoragePublicDirectory), directoryName)

        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                EventLogger.DEBUG_LOGGER.error("Failed to create directory for legacy file: ${directory.absolutePath}")
                return null
            }
        }
        // Null when the path lies outside the FileProvider's configured paths.
        return toProviderUri(File(directory, fileName))
    }
}
