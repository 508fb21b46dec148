/*
 * Tells where messages were loaded from: the API, which always counts as continuous, or the cache,
 * which counts as continuous only when fromChunk is true.
 */
package com.sendbird.android.internal.message

internal sealed class LoadSource {
    val isContinuous: Boolean
        get() = this is Api || (this is Cache && fromChunk)

    object Api : LoadSource()
    data class Cache(val fromChunk: Boolean) : LoadSource()
}
