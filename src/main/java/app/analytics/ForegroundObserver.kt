/*
 * Runs analytics.a() on a coroutine each time the process lifecycle reaches onStart, skipping the
 * call unless more than 10 seconds have passed since the last run.
 */
package app.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.a
import coroutines.CoroutineLauncher

class ForegroundObserver(private val analytics: Analytics): DefaultLifecycleObserver {

    /**
     * Set when the observer is built, so an onStart within 10 seconds of construction makes no
     * call.
     */
    private var lastFlushTime = System.currentTimeMillis()
    private val flushIntervalMillis = 10000L // 10 seconds minimum between runs

    override fun onStart(owner: LifecycleOwner) {
        val scope = analytics.d.b
        val dispatcher = analytics.d.c
        CoroutineLauncher.launch(scope, dispatcher) {            // App came to foreground
            // The check is strict, so a gap of exactly 10000 ms still skips. The timestamp moves
            // only after a() returns.
            if (System.currentTimeMillis() - lastFlushTime > flushIntervalMillis) {
                analytics.a()
                lastFlushTime = System.currentTimeMillis()
            }
        }
    }
}
