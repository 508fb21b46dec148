/*
 * Bundles a media file's Uri with its name, size and socket file type.
 */
package app.chat.domain

import android.net.Uri
import com.talratix.guarda.chat.logic.domain.message.SocketFileType

data class ChatCapturedMediaItem(
    val uri: Uri,
    val fileName: String,
    val fileSize: Long,
    val fileType: SocketFileType,
)
