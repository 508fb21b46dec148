/*
 * Streams an OkHttp response body into the given file on the IO dispatcher, copying it in
 * 4096-byte chunks. It returns Result2.Success with the file, or Failed carrying the IOException
 * message, which is empty when the exception has none.
 */
package app.asset

import app.result.Failed
import app.result.Result2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.cancellation.CancellationException

suspend fun ResponseBody.writeResponseBodyToDisk(
    file: File,
) = withContext(Dispatchers.IO) {
    var written = false
    var input: InputStream? = null
    var output: FileOutputStream? = null
    try {
        val buffer = ByteArray(4096)
        input = source().inputStream()
        output = FileOutputStream(file)
        while (true) {
            // Lets a cancelled download stop between chunks. The CancellationException is rethrown
            // below, so the finally block still closes the streams and deletes the file.
            coroutineContext.ensureActive()
            val read = input.read(buffer)
            if (read == -1) {
                break
            }
            output.write(buffer, 0, read)
        }
        output.flush()
        // This is set only after the final flush, so any earlier failure or cancellation counts as
        // unwritten.
        written = true
        Result2.Success(file)
    } catch (e: CancellationException) {
        throw e
    } catch (e: IOException) {
        Failed(e.message.orEmpty())
    } finally {
        input?.close()
        output?.close()
        // A partially written file is never left behind.
        if (!written && file.exists()) {
            file.delete()
        }
    }
}
