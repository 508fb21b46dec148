// Stand-in for the Sendbird Chat SDK (not served): the device clock and the ids the SDK puts on
// the requests it sends.
package com.sendbird.android.auth.internal.utils

import java.util.UUID

/** The device's current time in milliseconds. */
internal val deviceTimestamp: Long
    get() = System.currentTimeMillis()

/** A new id, unique on this device, for matching a request with its answer. */
internal fun generateRequestId(): String = UUID.randomUUID().toString()
