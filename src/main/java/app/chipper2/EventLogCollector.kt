/*
 * Applies each ProcessorAction from a flow to an EventProcessorDB: add actions pass the event and
 * the shared flush-job holder to the processor, while flush actions cancel any pending flush job,
 * then write the batch. Processing failures are logged, not rethrown.
 */
package app.chipper2

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

private class EventLogCollector<T>(
    private val processor: EventProcessorDB,
    private val flushJob: Ref.ObjectRef<Job?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast sits outside the try, so a non-action value throws to the caller instead of
        // being logged.
        val action = value as EventProcessorDB.ProcessorAction
        val localLogger = processor.logger
        try {
            when (action) {
                is EventProcessorDB.ProcessorAction.AddAction -> processor.addEventEntry(
                    flushJob,
                    action.event
                )

                EventProcessorDB.ProcessorAction.FlushAction -> {
                    localLogger.debug("flushing cache: forced")
                    flushJob.element?.cancel()
                    processor.insertLogsInBatch()
                }
            }
        } catch (e: Exception) {
            localLogger.error("failed to process logs: ${e.message}", throwable = e)
        }
    }
}
