package chat.ui2

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.chat.domain.ChatCapturedMediaItem
import com.talratix.guarda.chat.logic.domain.message.SocketFileType
import com.talratix.guarda.domain.CameraCaptureType

/**
 * Hands a picked or captured file on as a chat media item (its name, size and kind read from the content resolver),
 * or to [onTooLarge] when it is over [maxSizeBytes].
 */
fun handlePickedMedia(
    context: Context,
    uri: Uri,
    captureType: CameraCaptureType?,
    conversationId: String,
    maxSizeBytes: Int,
    onTooLarge: () -> Unit,
    onFileReady: (ChatCapturedMediaItem) -> Unit,
) {
    var name: String? = null
    var size = 0L
    context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use {
        if (it.moveToFirst()) {
            name = it.getString(0)
            size = it.getLong(1)
        }
    }
    if (size > maxSizeBytes) {
        onTooLarge()
        return
    }
    val mimeType = context.contentResolver.getType(uri).orEmpty()
    val fileType = when {
        captureType == CameraCaptureType.CAPTURE_PHOTO || mimeType.startsWith("image/") -> SocketFileType.IMAGE
        captureType == CameraCaptureType.CAPTURE_VIDEO || mimeType.startsWith("video/") -> SocketFileType.VIDEO
        else -> SocketFileType.DOCUMENT
    }
    onFileReady(ChatCapturedMediaItem(uri, name ?: uri.lastPathSegment ?: conversationId, size, fileType))
}
