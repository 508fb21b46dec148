/*
 * Wraps a Long count of seconds as a Time that supports adding and comparing with other Seconds.
 */
package com.sendbird.android.internal.utils

import java.util.concurrent.TimeUnit

@JvmInline
internal value class Seconds(override val value: Long) : Time {
    override val timeUnit: TimeUnit
        get() = TimeUnit.SECONDS

    /**
     * Converts by multiplying, e.g. Seconds(3) becomes Milliseconds(3000).
     */
    val inMillis: Milliseconds
        get() = Milliseconds(value * 1000)

    operator fun plus(other: Seconds): Seconds {
        return Seconds(value + other.value)
    }

    operator fun compareTo(other: Seconds): Int {
        return value.compareTo(other.value)
    }
}
