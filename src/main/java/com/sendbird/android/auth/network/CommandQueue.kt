/*
 * Blocks lazy callers until the queue is marked live, or until a timeout of the connection timeout
 * plus the websocket response timeout passes. Setting isLive to true runs flush, which releases
 * every waiting latch.
 */
package com.sendbird.android.auth.network

import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.utils.Seconds
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

internal class CommandQueue(private val context: SendbirdAuthContext) {
    internal var isLive: Boolean = false
        @Synchronized set(value) {
            field = value
            if (value) {
                flush()
            }
        }

    private val locks = mutableListOf<CountDownLatch>()

    fun awaitUntilLive(lazy: Boolean) {
        if (lazy && !isLive) {
            val lock = CountDownLatch(1).also {
                // Rechecking isLive under the locks monitor keeps a latch from being added after
                // flush has already run.
                synchronized(locks) { if (isLive) it.countDown() else locks.add(it) }
            }
            lock.await(
                (context.authOptions.connectionTimeout + context.authOptions.wsResponseTimeoutSec).seconds,
                TimeUnit.SECONDS
            )
        }
    }

    fun flush() {
        synchronized(locks) { locks.toList().also { locks.clear() } }
            .forEach { it.countDown() }
    }
}
