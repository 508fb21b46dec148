/*
 * Outcome of the initialization cache check, recording whether the channel was refreshed and, on a
 * miss, any refresh error.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException

internal sealed interface CacheHitResult {
    val channelRefreshed: Boolean
    data class CacheMiss(override val channelRefreshed: Boolean, val channelException: SendbirdException? = null) : CacheHitResult
    data class CacheHit(override val channelRefreshed: Boolean) : CacheHitResult
}
