package chat.ui

import app.chat.domain.Attachment

internal suspend fun ChatViewModel.downloadLinkPreviewCoroutine(replyItem: Attachment.LinkThumbnail) {
  loadReplyLinkThumbnail(replyItem.link)
  // If no preview is cached for the link after fetching, nothing is updated.
  val linkPreview = replyLinkThumbnails[replyItem.link] ?: return
  // The reply gets the preview-filled copy of its link.
  updateState { copy(messageReply = messageReply?.copy(media = replyItem.withImagePreviewUrl(linkPreview))) }
}
