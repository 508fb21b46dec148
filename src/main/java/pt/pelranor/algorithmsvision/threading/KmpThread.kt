/*
 * Gives a coroutine a thread-like API: start launches onStart once on Dispatchers.Default, join
 * blocks the caller until that job ends, and sleep blocks the current thread for some
 * milliseconds. Before start, job is null and join returns at once.
 */
package pt.pelranor.algorithmsvision.threading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.time.Duration.Companion.milliseconds

class KmpThread(private val onStart: () -> Unit) {
    var job: Job? = null
    private val scope = CoroutineScope(
        Dispatchers.Default
    )

    @Throws(InterruptedException::class)
    fun join() {
        job?.let { job ->
            runBlocking { job.join() }
        }
    }

    fun start() {
        // Later calls do nothing, even after the job has finished, unless job is set back to null.
        if (job != null) {
            return
        }

        job = scope.launch {
            onStart()
        }

    }

    companion object {
        /**
         * Blocks the calling thread through runBlocking; zero or negative values return
         * immediately.
         */
        fun sleep(milis: Long) {
            runBlocking {
                delay(milis.milliseconds)
            }
        }
    }
}
