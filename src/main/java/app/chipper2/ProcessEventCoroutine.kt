/*
 * Queues an already built event on a processor's action flow with tryEmit, which never waits; with
 * the buffer full the event is not queued.
 */
package app.chipper2

import com.talratix.chipper.Message2

internal class ProcessEventCoroutine(
    val processor: EventProcessorDB,
    val event: Message2,
) {
    suspend fun run() {
        processor.channel.tryEmit(EventProcessorDB.ProcessorAction.Add(event))
    }
}
