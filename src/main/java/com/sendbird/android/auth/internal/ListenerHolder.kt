/*
 * Pairs a listener with whether it was subscribed as internal.
 */
package com.sendbird.android.auth.internal

internal data class ListenerHolder<T>(val listener: T, val isInternal: Boolean)
