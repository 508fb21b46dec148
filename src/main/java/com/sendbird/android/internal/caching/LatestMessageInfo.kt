/*
 * Pairs a message id with its creation time as one value.
 */
package com.sendbird.android.internal.caching

internal data class LatestMessageInfo(val messageId: Long, val createdAt: Long)
