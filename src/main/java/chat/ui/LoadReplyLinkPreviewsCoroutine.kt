/*
 * Loads thumbnails for the given link URLs in parallel on the IO dispatcher. It then rewrites each
 * message whose reply holds a link thumbnail that has a cached image URL in replyLinkThumbnails.
 */
package chat.ui

import app.chat.domain.Attachment
import app.ext.mapAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope

internal suspend fun ChatViewModel.loadReplyLinkThumbnailPreviews(urls: List<String>) {
    // The messages are rebuilt only after coroutineScope returns, when the loads started inside it
    // have finished.
    coroutineScope {
        urls.mapAsync(Dispatchers.IO) { url -> loadReplyLinkThumbnail(url) }
    }
    val messages = state.value.messages.map { message ->
        val reply = message.messageReply
        // Messages without a link-thumbnail reply, or whose link has no cached image, stay
        // unchanged.
        val thumbnail = reply?.media as? Attachment.LinkThumbnail ?: return@map message
        val imageUrl = replyLinkThumbnails[thumbnail.link] ?: return@map message
        val updatedMedia = thumbnail.withImagePreviewUrl(imageUrl)
        message.copy(messageReply = reply?.copy(media = updatedMedia))
    }
    updateState { copy(messages = messages) }
}
