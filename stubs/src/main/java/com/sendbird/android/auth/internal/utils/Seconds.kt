// Stand-in for the Sendbird Chat SDK (not served): a number of seconds, as the auth layer's
// public options take their timeouts.
package com.sendbird.android.auth.internal.utils

import com.sendbird.android.internal.utils.Time
import java.util.concurrent.TimeUnit

@JvmInline
value class Seconds(override val value: Long) : Time {
    override val timeUnit: TimeUnit
        get() = TimeUnit.SECONDS

    /** The same span in seconds, for APIs that take a number and a TimeUnit. */
    val seconds: Long
        get() = value

    operator fun plus(other: Seconds): Seconds = Seconds(value + other.value)

    internal fun toMillis(): Milliseconds = Milliseconds(TimeUnit.SECONDS.toMillis(value))

    companion object {
        fun toMillis(seconds: Seconds): Long = TimeUnit.SECONDS.toMillis(seconds.value)
    }
}
