package app.chipper2

import kotlinx.coroutines.delay

private class FlushOnTimeoutAction(
    private val processor: EventProcessorDB
) {
    /**
     * flushes the cache if it is not flushed within the timeout set
     */
    suspend operator fun invoke() {
        // If the calling job is cancelled during this wait, the flush never runs.
        delay(processor.flushIntervalMillis)
        processor.logger.debug("flushing cache: timeout")
        processor.insertLogsInBatch()
    }
}
