/*
 * Groups three separate pieces: a g_2 implementation, a leave-confirmation dialog, and two Source
 * extensions for reading bytes. In the g_2 implementation, a and b pass the camera id and quality
 * straight to CamcorderProfile.get and CamcorderProfile.hasProfile. Of the Source extensions,
 * readByteArray checks the count and then hands off to readByteArrayImpl. readByteArrayImpl first
 * makes sure the source's buffer holds enough data, then copies bytes out of that buffer into a
 * new array.
 */
package moments

import android.media.CamcorderProfile
import androidx.camera.camera2.internal.g_2
import androidx.compose.runtime.Composable
import app.environment2.LocalProgramStrings
import app.ui.dialog.AppDialog
import app.ui.resources.getStringResource
import app.ui.text.buildFormattedText
import app.compose.screen.ThemeLocals.LocalAppTypography
import bytestream.Source
import bytestream.checkOffsetAndCount
import java.io.EOFException

/**
 * Provides [CamcorderProfile] lookups by camera id and quality.
 */
class CamcorderProfileProvider : g_2 {
    override fun a(
        cameraId: Int,
        quality: Int
    ): CamcorderProfile? = CamcorderProfile.get(cameraId, quality)

    override fun b(cameraId: Int, quality: Int): Boolean =
        CamcorderProfile.hasProfile(cameraId, quality)
}

@Composable
fun LeaveDialog(onLeaveButtonClick: () -> Unit) {
    val title = getStringResource(2131967064)
    val message = getStringResource(2131967065)
    val highlightedText = getStringResource(LocalProgramStrings.current.leaveHighlightRes)
    val highlightStyle = LocalAppTypography.current.highlight
    // The message shows the leave highlight string in the theme's highlight style, and confirming
    // the dialog calls onLeaveButtonClick.
    AppDialog(
        title = title,
        text = buildFormattedText(message, listOf(Pair(highlightedText, highlightStyle))),
        confirmButtonText = getStringResource(2131953335),
        onConfirmClick = onLeaveButtonClick
    )
}

/**
 * Reads exactly [byteCount] bytes from this source.
 */
fun Source.readByteArray(byteCount: Int): ByteArray {
    val count = byteCount.toLong()
    // Any negative count is rejected here, including -1, so this entry point never reaches the
    // read-everything branch of readByteArrayImpl.
    if (count < 0L) {
        throw IllegalArgumentException("byteCount ($count) < 0")
    }
    return readByteArrayImpl(byteCount)
}

/**
 * Reads [size] bytes from this source; a size of -1 reads everything that is left.
 */
fun Source.readByteArrayImpl(size: Int): ByteArray {
    var arraySize = size
    if (size == -1) {
        // Keep requesting more data until the source is exhausted or the buffer is too large for an array
        var fetchSize = Int.MAX_VALUE.toLong()
        while (buffer.size < Int.MAX_VALUE && request(fetchSize)) {
            // The request size starts at Int.MAX_VALUE bytes and doubles on each round; the loop
            // stops once request returns false or the buffer reaches Int.MAX_VALUE bytes.
            fetchSize *= 2
        }
        check(buffer.size < Int.MAX_VALUE) { "Can't create an array of size ${buffer.size}" }
        // For example, if the source ends after 300 buffered bytes, request returns false and the
        // array is sized 300.
        arraySize = buffer.size.toInt()
    } else {
        // For a fixed size, the source is asked to hold arraySize bytes in its buffer before any
        // copying starts.
        require(arraySize.toLong())
    }
    val bytes = ByteArray(arraySize)
    val source = buffer
    checkOffsetAndCount(arraySize.toLong(), 0L, arraySize.toLong())
    var offset = 0
    // A read can return fewer bytes than asked for, so offset advances by each result; a size of
    // 10 filled by reads of 6 and 4 moves offset from 0 to 6 to 10.
    while (offset < arraySize) {
        val bytesRead = source.read(offset, arraySize, bytes)
        if (bytesRead == -1) {
            throw EOFException(
                "Source exhausted before reading $arraySize bytes. Only $offset bytes were read."
            )
        }
        offset += bytesRead
    }
    return bytes
}
