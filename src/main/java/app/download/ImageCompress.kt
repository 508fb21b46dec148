package app.download

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.chipper2.EventLogger
import app.ui.support.BitmapUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Helper extension function that compresses a JPEG file pointed to by [uri] and stores result in [file]. */
fun Context.compressToFile(
    uri: Uri,
    file: File,
    checkOrientation: Boolean,
    calculateInSampleSize: Boolean = true,
): File? {
    // Both are declared outside try so finally can close whatever was opened, even after an early
    // return or an exception.
    var fileOutputStream: FileOutputStream? = null
    var parcelFileDescriptor: ParcelFileDescriptor? = null
    return try {
        // The output file is opened and truncated first. If the source cannot be opened or
        // decoded, null is returned and the file is left empty.
        fileOutputStream = file.outputStream()
        parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r")

        if (parcelFileDescriptor == null) {
            return null
        }
        val fileDescriptor = parcelFileDescriptor.fileDescriptor
        val sampledBitmap = BitmapUtils.decodeSampledBitmap(fileDescriptor, calculateInSampleSize)

        if (sampledBitmap == null) {
            return null
        }

        // We need to correct the orientation to avoid displaying a rotated image
        val newBitmap =
            if (checkOrientation)
                BitmapUtils.rotateByExif(sampledBitmap, parcelFileDescriptor.fileDescriptor)
            else sampledBitmap

        BitmapUtils.compressToJpeg(newBitmap, fileOutputStream)

        // Discard results larger than 5 MB
        val retFile = if (file.length() > 5_242_880) {
            null
        } else {
            file
        }
        retFile
    } catch (ex: IOException) {
        EventLogger.DEBUG_LOGGER.error("Failed to compress JPEG file", throwable = ex)
        null
    } finally {
        parcelFileDescriptor?.close()
        fileOutputStream?.flush()
        fileOutputStream?.close()
    }
}

/** Helper extension function that compresses a JPEG file pointed to by [sourceUri] and stores result in [fileUri]. */
fun Context.compressToUri(
    sourceUri: Uri,
    fileUri: Uri,
    checkOrientation: Boolean,
    calculateInSampleSize: Boolean = true,
    maxSize: Int,
): Uri? {
    var parcelFileDescriptor: ParcelFileDescriptor? = null
    return try {
        parcelFileDescriptor = contentResolver.openFileDescriptor(sourceUri, "r")
        if (parcelFileDescriptor == null) {
            return null
        }
        val fileDescriptor = parcelFileDescriptor.fileDescriptor

        val sampledBitmap = BitmapUtils.decodeSampledBitmap(fileDescriptor, calculateInSampleSize)

        if (sampledBitmap == null) {
            return null
        }

        // We need to correct the orientation to avoid displaying a rotated image
        val newBitmap =
            if (checkOrientation) BitmapUtils.rotateByExif(sampledBitmap, parcelFileDescriptor.fileDescriptor) else sampledBitmap

        val outputStream = contentResolver.openOutputStream(fileUri)
        if (outputStream == null) {
            return null
        }
        // A failed compression returns null at once. A written file larger than maxSize bytes also
        // yields null.
        val retUri = if (!outputStream.use { BitmapUtils.compressToJpeg(newBitmap, it) }) {
            return null
        } else if (getUriSize(fileUri).toInt() > maxSize) {
            null
        } else {
            fileUri
        }
        retUri
    } catch (ex: Exception) {
        EventLogger.DEBUG_LOGGER.error("Failed to compress JPEG to URI", throwable = ex)
        null
    } finally {
        parcelFileDescriptor?.close()
    }
}
