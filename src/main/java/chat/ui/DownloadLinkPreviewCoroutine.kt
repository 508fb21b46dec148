package chat.ui

import app.chat.domain.Attachment

private suspend fun ChatViewModel.downloadLinkPreviewCoroutine(replyItem: Attachment.LinkThumbnail) {
  getLinkPreview(replyItem.link)
  // If no preview is cached for the link after fetching, nothing is updated.
  val linkPreview = replyLinkThumbnails[replyItem.link] ?: return
  // The current reply item is replaced in the thumbnail list, and the reply itself gets the
  // preview-filled copy.
  updateState(transform = {
    it.copy(
      thumbnailItems = it.thumbnailItems.toMutableList().apply {
        set(it.thumbnailItems.indexOf(it.replyItem), replyItem.copy(linkProperties = linkPreview))
      }.toList(),
      replyItem = replyItem.copy(linkProperties = linkPreview)
    )
  })
}
