package com.sendbird.android.internal.caching.sync

/**
 * A data class representing the result of a channel synchronization operation.
 *
 * @property urlList The URLs of the synchronized channels.
 * @property token The token returned by the sync.
 * @property hasNext Indicates whether there are more channels to load after this batch of channels.
 */
internal data class ChannelSyncResult(
    val urlList: List<String>,
    val token: String,
    val hasNext: Boolean,
)
