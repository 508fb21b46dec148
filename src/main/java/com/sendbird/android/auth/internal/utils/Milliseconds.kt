/*
 * Wraps a millisecond count as an inline value class that implements Time, with its unit fixed to
 * MILLISECONDS.
 */
package com.sendbird.android.auth.internal.utils

import com.sendbird.android.internal.utils.Time
import java.util.concurrent.TimeUnit

@JvmInline
internal value class Milliseconds(override val value: Long) : Time {
    override val timeUnit: TimeUnit get() = TimeUnit.MILLISECONDS

    /**
     * Lets two Milliseconds values be compared directly with < and > on their raw counts.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun compareTo(other: Milliseconds): Int = value.compareTo(other.value)
}
