/*
 * Makes threads through the JDK default factory, then renames them prefix-0, prefix-1 and so on.
 */
package com.sendbird.android.internal.utils

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class NamedThreadFactory(private val prefix: String) : ThreadFactory {
    private val delegateFactory: ThreadFactory = Executors.defaultThreadFactory()
    /**
     * Atomic, so concurrent newThread calls never reuse a number.
     */
    private val count = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread {
        val thread = delegateFactory.newThread(r)
        thread.name = "$prefix-${count.getAndIncrement()}"
        return thread
    }
}
