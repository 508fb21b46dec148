/*
 * Downloads a URL into a URI from createFileUri by streaming the response body through the content
 * resolver. It returns Success with that URI only when the saved file reports a positive size, and
 * ApiResultFallback otherwise.
 */
package app.download

import app.logging.error
import android.content.Context
import android.net.Uri
import app.chipper2.EventLogger
import app.result.ApiResultFallback
import app.result.Result2
import app.result.Result2.Success
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.OkHttpClient
import okhttp3.Request

suspend fun downloadToMediaStore(
    context: Context,
    client: OkHttpClient,
    fileUrl: String,
    destinationFolder: String,
    fileName: String,
    mimeType: String,
    publicDirectory: String
): Result2<Uri> {
    return try {
        val uri = context.createFileUri(fileName, destinationFolder, true,mimeType, publicDirectory) // Retrieve URI
        val request = Request.Builder().url(fileUrl).build()
        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
        // A non-successful HTTP status closes the response and returns before anything is written.
        if (!response.isSuccessful) {
            EventLogger.DEBUG_LOGGER.debug("Failed to download and save the file")
            response.close()
            return ApiResultFallback
        }

        val responseInputStream = response.body!!.byteStream()
        responseInputStream.use { inputStream ->
            context.contentResolver.openOutputStream(uri)?.use { outputStream ->
              inputStream.copyTo(outputStream)
            }
        }

        // A size of 0, or -1 when it cannot be read, removes the created entry, so a failed copy
        // leaves no empty file.
        if (getUriSize(context, uri).toInt() > 0) {
            Success(uri)
        } else {
            context.deleteFileUri(uri)
            ApiResultFallback
        }
    }catch (e: Exception) {
        EventLogger.DEBUG_LOGGER.error("Failed to download and save the file",e)
        ApiResultFallback
    }
}
