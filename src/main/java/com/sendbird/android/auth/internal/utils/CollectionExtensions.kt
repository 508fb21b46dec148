/*
 * Helpers to snapshot and empty a list, put map entries conditionally, and remove the first
 * element a predicate matches.
 */
package com.sendbird.android.auth.internal.utils

internal fun <T> MutableList<T>.copyAndClear(): List<T> {
    // Locking on the list itself keeps code synchronized on the same list from adding between the
    // copy and the clear.
    return synchronized(this) {
        ArrayList(this).also { clear() }
    }
}

internal inline fun <K, V> MutableMap<K, V>.putIf(key: K, value: V, predicate: () -> Boolean) {
    if (predicate()) {
        put(key, value)
    }
}

internal fun <T : Any> MutableMap<String, T>.putIfNonNull(
    key: String,
    value: T?
) {
    if (value != null) {
        put(key, value)
    }
}

internal inline fun <T> MutableCollection<T>.remove(predicate: (T) -> Boolean): Boolean {
    return firstOrNull(predicate)?.let { remove(it) } ?: false
}
