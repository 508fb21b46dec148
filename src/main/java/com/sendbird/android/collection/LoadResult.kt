package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

/**
 * Only messages is copied; upsertToSentMessages keeps the list as it was passed.
 */
internal class LoadResult(
    _messages: List<BaseMessage> = emptyList(),
    val upsertToSentMessages: List<BaseMessage> = emptyList(),
) {
    // Keeps its own copy of the given messages.
    val messages: List<BaseMessage> = _messages.toList()
}
