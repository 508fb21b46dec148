// Stand-in for the Sendbird Chat SDK (not served): a lock that await() waits on until release() is called or the time runs out.
package com.sendbird.android.auth.internal.utils

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

internal class TimeoutException(message: String) : Exception(message)

internal class TimeoutLock(private val tag: String, private val timeout: Seconds) {
    private val latch = CountDownLatch(1)
    @Volatile
    private var shutdown = false

    fun release() = latch.countDown()

    @Throws(TimeoutException::class, InterruptedException::class)
    fun await() {
        if (!latch.await(timeout.value, TimeUnit.SECONDS) && !shutdown) {
            throw TimeoutException("TimeoutLock[$tag] timed out after ${timeout.value}s")
        }
    }

    fun shutdown() {
        shutdown = true
        latch.countDown()
    }
}
