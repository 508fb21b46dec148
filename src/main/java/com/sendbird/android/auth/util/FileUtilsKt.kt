package com.sendbird.android.auth.util

import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.commands.api.FixedLengthMultipartRequestBody
import com.sendbird.android.auth.network.commands.api.ProgressHandler
import com.sendbird.android.exception.SendbirdException
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.File
import java.io.IOException
import java.net.URLConnection

@Throws(SendbirdException::class)
internal fun File.checkMimeType(mimeType: String?): String {
    return try {
        // A null or empty mimeType falls back to the content type URLConnection guesses for the
        // file.
        mimeType?.takeIf(String::isNotEmpty) ?: toURI().toURL().openConnection().let { connection ->
            connection.contentType.also {
                // Opening the stream and closing it at once releases what the connection opened.
                connection.getInputStream().close()
            }
        }
    } catch (exception: IOException) {
        // I/O failures surface as SendbirdException 800220; a StringIndexOutOfBoundsException
        // yields application/octet-stream instead.
        throw SendbirdException(exception, 800220)
    } catch (exception: StringIndexOutOfBoundsException) {
        "application/octet-stream"
    }
}

/**
 * Converts the File to the one of [RequestBody] for MultiPart request.
 *
 * @param form Request parameters.
 * @param fieldFilename Key of the multi-part content.
 * @param thumbnailSizes List of [Pair<Int, Int>] sizes, each sent as a thumbnail part.
 * @param requestId request id of the multi-part request.
 * @param progressHandler The progress handler multi-part request will call per the transfer.
 */
internal fun File.toRequestBody(
    form: Map<String, String>,
    fieldFilename: String,
    thumbnailSizes: List<Pair<Int, Int>>? = emptyList(),
    requestId: String? = null,
    progressHandler: ProgressHandler? = null
): RequestBody {
    val headers = mutableListOf<Headers>()
    val rawParts = mutableListOf<RequestBody>()

    // Passing null always makes it probe the file itself.
    val mime = checkMimeType(mimeType = null)
    val textPlainMediaType = "text/plain".toMediaType()
    val fileMediaType = mime.toMediaType()

    // add param parts
    form.forEach { (key, value) ->
        headers.add(headersOf("Content-Disposition", "form-data; name=\"$key\""))
        rawParts.add(value.toRequestBody(textPlainMediaType))
    }

    // add file part
    Logger.dev("File: $this")
    Logger.dev("Mime: $mime")

    // The file name is URL-encoded so quotes or non-ASCII characters cannot break the header
    // value.
    headers += headersOf(
        "Content-Disposition",
        "form-data; name=\"$fieldFilename\"; filename=\"${name.urlEncodeUtf8()}\"",
        "Content-Transfer-Encoding",
        "binary"
    )
    // headers and rawParts stay index-aligned, so each header describes the part at the same
    // position.
    rawParts += asRequestBody(fileMediaType)

    // add thumbnail parts if exist
    thumbnailSizes?.forEachIndexed { index, size ->
        headers += headersOf("Content-Disposition", "form-data; name=\"thumbnail${index + 1}\"")

        // Thumbnails are numbered from 1 and sent as "w,h"; for example, (320, 240) at index 0
        // becomes thumbnail1 = "320,240".
        val (w, h) = size
        rawParts += "$w,$h".toRequestBody(textPlainMediaType)
    }
    return FixedLengthMultipartRequestBody(
        headers,
        rawParts,
        requestId,
        progressHandler,
    )
}
