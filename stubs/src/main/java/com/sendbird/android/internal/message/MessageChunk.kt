// Stand-in for the Sendbird Chat SDK (not served): the span of a channel's messages, from the
// oldest to the latest creation time, that the local cache holds without gaps.
package com.sendbird.android.internal.message

class MessageChunk(val oldestTs: Long, val latestTs: Long, val prevSyncDone: Boolean)
