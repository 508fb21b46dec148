/*
 * Resolves sizes and locations of files behind Android URIs, returning -1 or null instead of
 * throwing. getUriSize reads the size column through queryColumnValue and counts stream bytes as a
 * fallback. findExistingFileUri finds a file by folder and name, through MediaStore when
 * BuildInfo.isScopedStorage is set and on disk otherwise.
 */
package app.download

import app.logging.error
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import app.chipper2.EventLogger
import app.share.BuildInfo
import java.io.File

/**
 * Returns the size in bytes, or -1 for other schemes, missing files or failed reads.
 */
fun getUriSize(context: Context, uri: Uri): Long {
    return when(uri.scheme) {
        "content" -> {
            val size =
                queryColumnValue(context, uri, OpenableColumns.SIZE) { cursor, columnIndex ->
                    cursor.getLong(columnIndex)
                }?:-1L
            // A missing, unreadable or zero size column falls through to counting, so an empty
            // content file still returns 0 from the loop.
            if(size > 0) return size

            try {
                val stream = context.contentResolver.openInputStream(uri)
                    ?: return -1
                stream.use { input ->
                    // available() is only an estimate, so the whole stream is counted.
                    var size = 0L
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var bytesRead: Int
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        size += bytesRead
                    }
                    size
                }
            } catch (e: Exception) {
                EventLogger.DEBUG_LOGGER.error("Failed to calculate content URI size", e)
                -1L
            }
        }
        "file" ->{
            // A file URI without a path, or pointing to a nonexistent file, gives -1.
            uri.path?.let {
                val file = File(it)
                if (file.exists()) file.length()
                else -1L
            }?:-1L
        }
        else -> -1L
    }
}

/**
 * Returns the URI of fileName inside publicDirectory/directoryName, or null when it is not found.
 */
fun findExistingFileUri(
    context: Context,
    fileName: String,
    directoryName: String,
    publicDirectory: String
): Uri? {
    return if (BuildInfo.isScopedStorage) {
        // Only the downloads, pictures and movies directories map to a MediaStore collection; any
        // other directory returns null.
        val (collectionUri, idColumn) = when (publicDirectory) {
            Environment.DIRECTORY_DOWNLOADS -> MediaStore.Downloads.EXTERNAL_CONTENT_URI to MediaStore.Downloads._ID
            Environment.DIRECTORY_PICTURES -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI to MediaStore.Images.Media._ID
            Environment.DIRECTORY_MOVIES -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI to MediaStore.Video.Media._ID
            else -> return null // Unsupported directory
        }

        val columns = arrayOf(idColumn)

        val selection = "${MediaStore.MediaColumns.RELATIVE_PATH} = ? AND ${MediaStore.MediaColumns.DISPLAY_NAME} = ?"
        // MediaStore stores the relative path with a trailing slash, e.g. "Download/Reports/".
        val selectionArgs = arrayOf("$publicDirectory/$directoryName/", fileName)

        context.contentResolver.query(
            collectionUri,
            columns,
            selection,
            selectionArgs,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val idColumnIndex = cursor.getColumnIndexOrThrow(idColumn)
                val id = cursor.getLong(idColumnIndex)
                ContentUris.withAppendedId(collectionUri, id)
            } else null
        }
    } else {
        // This local name shadows the parameter, which is still used inside its own initializer to
        // pick the public directory.
        val publicDirectory = File(
            Environment.getExternalStoragePublicDirectory(publicDirectory),
            directoryName
        )
        if (publicDirectory.exists()) {
            val file = File(publicDirectory, fileName)
            if (file.exists()) {
                Uri.fromFile(file)
            } else null
        } else null
    }
}


/**
 * Returns the first row's value for columnName as read by the caller's lambda, or null when there
 * is no cursor, no row or no such column, or when the query throws.
 */
fun <T> queryColumnValue(
    context: Context,
    uri: Uri,
    columnName: String,
    read: (Cursor, Int) -> T
): T? {
    try {
        val cursor = context.contentResolver.query(
            uri,
            arrayOf(columnName),
            null,
            null,
            null
        )
        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(columnName)
                val result = if (columnIndex != -1) {
                    read(it,columnIndex)
                } else null
                return result
            }
        }
    } catch (e: Exception) {
        EventLogger.DEBUG_LOGGER.error("Failed to query column: $columnName", e)
    }
    return null
}
