/*
 * Runs periodic uploads in a single-threaded IO scope. Each schedule call cancels the previous
 * loop and starts a new one. That loop uploads at once, then repeatedly waits the
 * remote-configured interval and uploads again. The uploader is the shared EventUploader.Holder
 * instance, created on first use.
 */
package app.chipper2

import app.coroutines.CoroutineContextFactory
import app.logging2.InternalLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class EventSchedulerImpl : EventScheduler {
    /**
     * If no uploader is cached and the library is not initialized, this throws, so constructing
     * the scheduler before initialization fails.
     */
    private val uploader: EventUploader = synchronized(EventUploader.Holder.LOCK) {
        EventUploader.Holder.instance
            ?: run {
                val initialized = synchronized(ChipperHolder.lock) { ChipperHolder.value != null }
                if (!initialized) throw Exception("Lib not init")
                LogEventUploader().also { EventUploader.Holder.instance = it }
            }
    }
    private val logger: InternalLogger = InternalLogger.getInstance()
    private val config: ChipperSettings = ChipperSettings.instance
    /**
     * Parallelism of one keeps uploads from this scope from overlapping.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + CoroutineContextFactory.create())
    private val lock = Object()
    private var uploadJob: Job? = null

    override fun schedule() {
        // a new call cancels the previously scheduled job
        synchronized(lock) {
            uploadJob?.cancel()
            uploadJob = scope.launch {
                if (!isActive) return@launch
                logger.debug("executing upload")
                uploader.upload()
                while (true) {
                    logger.debug("sleeping for ${config.remoteConfig.uploadTimerInMillis}")
                    // The interval is reread on each pass, so a changed remote setting applies
                    // from the next wait.
                    delay(config.remoteConfig.uploadTimerInMillis)
                    if (!isActive) break
                    logger.debug("executing upload")
                    uploader.upload()
                }
            }
        }
    }
}
