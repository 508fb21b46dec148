/*
 * Creates threads through the JVM default factory, then renames each one to the prefix followed by
 * a per-factory counter starting at 0.
 */
package com.sendbird.android.auth.internal.utils

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class NamedThreadFactory(
    private val prefix: String
) : ThreadFactory {
    private val delegateFactory: ThreadFactory = Executors.defaultThreadFactory()
    private val count = AtomicInteger()

    override fun newThread(r: Runnable): Thread {
        return delegateFactory.newThread(r).apply {
            // getAndIncrement is atomic, so concurrent calls get distinct numbers, such as "io-0"
            // and then "io-1".
            name = "$prefix-${count.getAndIncrement()}"
        }
    }
}
