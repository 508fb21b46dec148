/*
 * Downloads the firmware file from the URL in the update response and buffers it fully. It checks
 * the file's length and MD5 digest, then starts the image upload in a background coroutine. A
 * failed API call or a digest mismatch returns without any result, while a length problem throws
 * IOException.
 */
package firmwareupdate

import app.ext.toResult
import app.result.Result2
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.launch

internal class DownloadImageSuspend(
    private val manager: FirmwareUpdateManager,
    private val download: CheckFirmwareUpdateResponse,
    private val indexProvider: () -> Int
) {
    suspend fun invoke() {
        val result = manager.settings.let { it.apiCall(apiCall = downloadFileCall(it, download.url)).toResult() }
        if (result !is Result2.Success) {
            return
        }
        val body = result.data
        val contentLength = body.contentLength()
        // The whole body goes into one ByteArray, so its size cannot exceed Int.MAX_VALUE.
        if (contentLength > 2147483647L) {
            throw IOException("Cannot buffer entire body for content length: " + contentLength)
        }
        val byteArray = body.source().use { it.readByteArray() }
        val length = byteArray.size
        // -1 means no length was given, so only a known length is compared with the bytes read.
        if (contentLength != -1L && contentLength != length.toLong()) {
            throw IOException("Content-Length (" + contentLength + ") and stream length (" + length + ") disagree")
        }
        if (download.md5Sum.isNotEmpty()) {
            val digestHex = try {
                // Each byte becomes two lowercase hex digits; for example, byte 10 gives "0a" and
                // byte -1 gives "ff". The comparison below ignores case.
                MessageDigest.getInstance("MD5").digest(byteArray).joinToString(separator = "") { "%02x".format(it) }
            } catch (e: NoSuchAlgorithmException) {
                null
            }
            if (digestHex?.equals(download.md5Sum, ignoreCase = true) != true) {
                return
            }
            // The upload runs in the fire-and-forget scope, so invoke returns without waiting for
            // it to finish.
            manager.fireAndForgetScope.launch {
                ImageUploadContinuation(manager, indexProvider, byteArray, download.version).invokeSuspend(this)
            }
        }
    }
}
