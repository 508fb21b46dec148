package com.talratix.computervisionlib.utils

import kotlin.time.TimeSource

object TimeUtils {
    /**
     * Marked when the object is first accessed. Being monotonic, it never goes backwards when the
     * wall clock changes.
     */
    val startTime = TimeSource.Monotonic.markNow()

    // Nanoseconds elapsed since this singleton was initialized.
    fun getNanoTime(): Long = startTime.elapsedNow().inWholeNanoseconds
}
