/*
 * Runs when a message is swiped to reply. It optionally logs the swipe, turns the message into a
 * draft reply, vibrates briefly if the reply changed, stores the reply in the view model state,
 * and then tries to fill in a missing link preview image. The image comes from the view model's
 * thumbnail cache when it is there. Otherwise a coroutine on the view model scope downloads it, so
 * the image can arrive after this call returns.
 */
package chat.ui

import android.os.VibrationEffect
import androidx.lifecycle.viewModelScope
import app.chat.domain.Attachment
import chat.message2.Message2
import chat.message2.MessageReply
import com.talratix.guarda.chat.logic.domain.message.MessageState
import kotlinx.coroutines.launch
import app.pair.isValidUrl

class SwipeReplyAction(
    private val logSwipe: Boolean,
    private val viewModel: ChatViewModel,
    private val message: Message2?,
): () -> Unit {
    override fun invoke() {
        if (logSwipe) viewModel.chatEvents.tracker.logEventWithDefaults(
            "MA_chat_reply_swipe",
            "Chat",
        )

        // A null message clears the reply; a missing body or position becomes an empty string.
        val newValue =
            message?.let {
                MessageReply(
                    uuid = it.uuid,
                    authorId = it.authorId,
                    senderInfo = it.senderInfo,
                    messageBody = it.messageBody ?: "",
                    position = it.position ?: "",
                    sentAt = it.sentAt,
                    state = MessageState.DRAFT,
                    media = it.media,
                )
            }

        val state = viewModel.state.value
        // The comparison runs before the update, so a reply equal to the stored one causes no
        // vibration.
        if (state.messageReply != newValue) {
            viewModel.vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        }

        viewModel.updateState { copy(messageReply = newValue) }

        val replyMedia = newValue?.media
        if (replyMedia is Attachment.LinkThumbnail) {
            val link = replyMedia.link
            val previewUrl = replyMedia.imagePreviewUrl
            // Only links without a preview image need one to be resolved.
            if (previewUrl.isNullOrBlank() && link.isValidUrl()) {
                val cachedBitmap = viewModel.replyLinkThumbnails[link]
                if (cachedBitmap != null) {
                    viewModel.updateState { copy(messageReply = newValue.copy(media = replyMedia.withImagePreviewUrl(cachedBitmap))) }
                } else {
                    viewModel.viewModelScope.launch {
                        viewModel.downloadLinkPreviewCoroutine(replyMedia)
                    }
                }
            }
        }
    }
}
