/*
 * Runs the block with the receiver as both its receiver and its monitor lock.
 */
package com.sendbird.android.internal.utils

internal inline fun <T : Any, R> T.withSynchronized(block: T.() -> R): R = synchronized(this) {
    block()
}
