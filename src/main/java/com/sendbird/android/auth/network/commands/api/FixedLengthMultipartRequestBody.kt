/*
 * Builds a multipart/form-data request body whose byte length is computed up front, so it can be
 * sent with a fixed Content-Length while reporting upload progress. contentLength() walks the same
 * boundaries, headers and separators that writeTo() later writes, and stores their summed sizes in
 * totalToSend. writeTo() streams each part through a counting sink that adds every chunk to
 * totalSent and passes both totals to the progress handler. The two methods must stay in lockstep:
 * a byte written by one but not counted by the other makes the declared length wrong.
 */
package com.sendbird.android.auth.network.commands.api

import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.ForwardingSink
import okio.buffer
import java.util.UUID

/**
 * partHeaders and partBodies are paired by index and must be the same size, because both loops
 * index partBodies by the count of partHeaders.
 */
internal class FixedLengthMultipartRequestBody(
    partHeaders: List<Headers>,
    partBodies: List<RequestBody>,
    private val requestId: String?,
    private val progressHandler: ProgressHandler?,
) : RequestBody() {
    private val contentType: MediaType
    /**
     * One random boundary per instance, read by contentType, contentLength() and writeTo() alike,
     * so all three agree. Its UTF-8 form is 36 bytes.
     */
    private val boundary: ByteString = UUID.randomUUID().toString().encodeUtf8()
    private val partHeaders: List<Headers>
    private val partBodies: List<RequestBody>

    // Number of bytes we have written so far
    private var totalSent = 0L

    // Number of bytes we postulate we will write, computed by contentLength()
    private var totalToSend = 0L

    init {
        contentType = "$FORM; boundary=${boundary.utf8()}".toMediaType()
        // Copied so that changes to the caller's lists cannot alter the parts between
        // contentLength() and writeTo().
        this.partHeaders = partHeaders.toList()
        this.partBodies = partBodies.toList()
    }

    override fun contentType(): MediaType {
        return contentType
    }

    override fun contentLength(): Long {
        var length = 0L
        var i = 0
        val partCount = partHeaders.size
        while (i < partCount) {
            val headers = partHeaders[i]
            val body = partBodies[i]
            val bodyLength = body.contentLength()
            // One body of unknown length makes the whole length unknown. Returning here leaves
            // totalToSend at its previous value.
            if (bodyLength == -1L) {
                return -1L
            } else {
                length += DASHDASH.size + boundary.size + CRLF.size
                var j = 0
                val headerCount = headers.size
                while (j < headerCount) {
                    // toByteArray() defaults to UTF-8, matching writeUtf8 in writeTo(), so
                    // non-ASCII header text is counted in encoded bytes, not chars.
                    length += COLONSPACE.size + headers.name(j).toByteArray().size +
                            headers.value(j).toByteArray().size + CRLF.size
                    ++j
                }

                body.contentType()?.also {
                    length += "Content-Type: ".toByteArray().size + it.toString().toByteArray().size + CRLF.size
                }

                // Example: no headers, no content type and a 5-byte body give 2+36+2 for the
                // delimiter, 16+1+2 for the Content-Length line, 2 for the blank line, 5 for the
                // body and 2 for the trailing CRLF, 68 bytes. The closing delimiter adds
                // 2+36+2+2=42, so the total is 110.
                length += "Content-Length: ".toByteArray().size + bodyLength.toString()
                    .toByteArray().size + CRLF.size + CRLF.size + bodyLength + CRLF.size
                ++i
            }
        }

        length += DASHDASH.size + boundary.size + DASHDASH.size + CRLF.size
        totalToSend = length
        return length
    }

    override fun writeTo(sink: BufferedSink) {
        totalSent = 0L
        // Counts the written bytes and reports the progress
        val countingSink: BufferedSink = object : ForwardingSink(sink) {
            // Called when the buffer above hands over a chunk, so progress moves in chunks.
            // totalSent is reset at the start of each writeTo(), so every write counts from zero.
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                totalSent += byteCount
                // totalToSend is whatever contentLength() last stored, and it stays 0 if that
                // method has not yet run.
                progressHandler?.onProgress(requestId, byteCount, totalSent, totalToSend)
            }
        }.buffer()
        var i = 0
        val partCount = partHeaders.size
        while (i < partCount) {
            val headers = partHeaders[i]
            val body = partBodies[i]
            countingSink.write(DASHDASH)
            countingSink.write(boundary)
            countingSink.write(CRLF)
            var j = 0
            val headerCount = headers.size
            while (j < headerCount) {
                countingSink.writeUtf8(headers.name(j))
                    .write(COLONSPACE)
                    .writeUtf8(headers.value(j))
                    .write(CRLF)
                ++j
            }

            body.contentType()?.also {
                countingSink.writeUtf8("Content-Type: ").writeUtf8(it.toString()).write(CRLF)
            }

            val bodyLength = body.contentLength()
            // Mirrors contentLength(), which only reaches this point for parts of known length.
            if (bodyLength != -1L) {
                countingSink.writeUtf8("Content-Length: ").writeUtf8(bodyLength.toString())
                    .write(CRLF)
            }

            countingSink.write(CRLF)
            // The body writes into the counting sink, so its bytes count toward progress just like
            // the framing bytes.
            body.writeTo(countingSink)
            countingSink.write(CRLF)
            ++i
        }

        countingSink.write(DASHDASH)
        countingSink.write(boundary)
        countingSink.write(DASHDASH)
        countingSink.write(CRLF)

        // Pushes the last buffered chunk through the counting sink; without it the final bytes
        // would neither reach sink nor be reported.
        countingSink.flush()
    }

    companion object {
        private val FORM = "multipart/form-data".toMediaType()
        private val COLONSPACE = byteArrayOf(58, 32)
        private val CRLF = byteArrayOf(13, 10)
        private val DASHDASH = byteArrayOf(45, 45)
    }
}
