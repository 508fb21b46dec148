// Stand-in for the Sendbird Chat SDK (not served): a named timer that runs its listener once after a delay (once) or repeatedly (start).
package com.sendbird.android.auth.internal.utils

import com.sendbird.android.auth.log.Logger
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class TimeoutScheduler(
    private val tag: String,
    private val initialDelay: Number,
    private val interval: Number,
    private val log: Boolean = false,
    private val listener: () -> Unit,
) {
    constructor(tag: String, interval: Number, listener: () -> Unit) : this(tag, interval, interval, false, listener)
    constructor(tag: String, interval: Milliseconds, listener: () -> Unit) : this(tag, interval.value, listener)

    private var executor: ScheduledExecutorService? = null
    private var future: ScheduledFuture<*>? = null

    private fun fire() {
        if (log) Logger.dev("TimeoutScheduler[$tag] fired")
        listener()
    }

    @Synchronized
    fun once() {
        stop(true)
        val e = NamedExecutors.newSingleThreadScheduledExecutor("ts-$tag")
        executor = e
        future = e.schedule({
            try {
                fire()
            } finally {
                e.shutdown()
            }
        }, interval.toLong(), TimeUnit.MILLISECONDS)
    }

    @Synchronized
    fun start() {
        stop(true)
        val e = NamedExecutors.newSingleThreadScheduledExecutor("ts-$tag")
        executor = e
        future = e.scheduleAtFixedRate({ fire() }, initialDelay.toLong(), interval.toLong().coerceAtLeast(1L), TimeUnit.MILLISECONDS)
    }

    @Synchronized
    fun stop(reset: Boolean = false) {
        future?.cancel(reset)
        future = null
        executor?.shutdown()
        executor = null
    }

    override fun toString(): String = "TimeoutScheduler(tag=$tag, interval=$interval, running=${future != null})"

    companion object {
        @Throws(InterruptedException::class)
        fun await(millis: Long) = Thread.sleep(millis)
    }
}
