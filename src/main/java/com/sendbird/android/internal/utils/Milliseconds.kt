/*
 * Wraps a Long count of milliseconds as a Time, comparable only with other Milliseconds.
 */
package com.sendbird.android.internal.utils

import java.util.concurrent.TimeUnit

@JvmInline
internal value class Milliseconds(override val value: Long) : Time {
    override val timeUnit: TimeUnit
        get() = TimeUnit.MILLISECONDS

    operator fun compareTo(other: Milliseconds): Int {
        return value.compareTo(other.value)
    }
}
