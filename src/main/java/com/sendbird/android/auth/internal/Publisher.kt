/*
 * Declares subscribing listeners by identity or explicit key, and clearing them while optionally
 * sparing internal ones.
 */
package com.sendbird.android.auth.internal

internal interface Publisher<T> {
    fun subscribe(listener: T)

    fun unsubscribe(listener: T?): T?

    fun subscribe(key: String, listener: T, isInternal: Boolean = false)

    fun unsubscribe(key: String): T?

    fun clearAllSubscription(clearInternal: Boolean): List<Triple<String, T, Boolean>>
}
