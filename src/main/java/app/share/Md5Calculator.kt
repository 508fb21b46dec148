/*
 * Computes a file's MD5 by streaming it through MessageDigest in 8 KB chunks and returns lowercase
 * hex wrapped in a result type. Any exception, such as a missing or unreadable file, is logged
 * with the file's absolute path and becomes ApiResultFallback instead of being thrown.
 */
package app.share

import app.ext.logger
import app.logging.error
import app.result.Result2 as ApiResult
import app.result.ApiResultFallback
import java.io.File
import java.security.MessageDigest

object Md5Calculator {
    fun md5Of(file: File): ApiResult<String> {
        return try {
            val messageDigest = MessageDigest.getInstance("MD5")
            // use closes the stream even when a read throws.
            file.inputStream().use { inputStream ->
                val transferBuffer = ByteArray(8 * 1024)
                do {
                    val readLength = inputStream.read(transferBuffer)
                    // read returns -1 at end of stream. A short read feeds only readLength bytes
                    // to the digest, so stale buffer contents are never hashed.
                    if (readLength == -1) break
                    messageDigest.update(transferBuffer, 0, readLength)
                } while (true)
            }
            val checksum = messageDigest.digest()
            // Each byte becomes two hex digits, so byte 0x0A gives "0a" and a negative byte such
            // as -1 gives "ff". The 16-byte digest therefore yields 32 characters.
            val result = checksum.joinToString("") { "%02x".format(it) }
            ApiResult.Success(result)
        } catch (exception: Exception) {
            logger.error("unable to get md5: ${file.absolutePath}", exception)
            ApiResultFallback
        }
    }
}

/** The file's MD5 as lowercase hex, as [Md5Calculator.md5Of] gives it. */
fun File.md5Of(): ApiResult<String> = Md5Calculator.md5Of(this)
