/*
 * Buffers log events and writes them to the event repository in batches. processEvent converts an
 * Event into a LogEvent and emits an Add action on a shared flow. One collector on a single-thread
 * IO scope appends each entry to a pending list. It either starts a 30-second timer that later
 * emits Flush or, once 10 entries are pending, writes them at once. Each write takes and clears
 * the list under a mutex, so entries added afterwards go to the next batch.
 */
package app.chipper2

import app.coroutines.CoroutineContextFactory
import app.logging2.InternalLogger
import app.repository.EventRepository
import com.talratix.chipper.Event
import com.talratix.chipper.LogEvent
import com.talratix.chipper.Message2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class EventProcessorDB {
    internal val sessionManager = EventRepository.getInstance()
    internal val logger = InternalLogger.getInstance()
    private val flushMutex = Mutex()
    private val pending = ArrayList<Message2>()

    private val maxBatchSize = 10
    private val flushIntervalMillis = 30000L
    /**
     * Emitters beyond 100 buffered actions are held back: emit suspends, and tryEmit returns
     * false.
     */
    internal val channel = MutableSharedFlow<ProcessorAction>(extraBufferCapacity = 100)

    // Single-threaded scope so that actions are handled one after another
    internal val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + CoroutineContextFactory.create())

    init {
        // Running undispatched subscribes the collector before the constructor returns, since a
        // MutableSharedFlow with no subscriber drops emitted values.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { processLogs() }
    }

    /**
     * Queues one log event; it is stored with the next batch.
     */
    suspend fun processEvent(event: Event) {
        channel.emit(
            ProcessorAction.Add(
                LogEvent(
                    id = event.id,
                    message = event.message,
                    severity = event.level,
                    timestamp = event.timestamp,
                    date = event.u_timestamp,
                    env = event.environment,
                    tag = event.tag,
                    logType = event.type,
                    user = event.userInfo,
                    app = event.appInfo,
                    host = event.deviceInfo,
                    metadata = event.attributes,
                )
            )
        )
    }

    private suspend fun processLogs() {
        // The timer reference lives outside collect so that every Add sees the same job.
        val timerJob = Ref.ObjectRef<Job?>()
        channel.collect {
            when (it) {
                is ProcessorAction.Add -> addLogEntry(timerJob, it.event)
                ProcessorAction.Flush -> insertLogsInBatch()
            }
        }
    }

    private suspend fun addLogEntry(timerJob: Ref.ObjectRef<Job?>, event: Message2) {
        // Returns the list size just after this entry was added.
        val currentSize = flushMutex.withLock {
            logger.debug("adding log entry")
            pending.add(event)
            pending.size
        }

        // For example, the 9th entry gives size 9 and only checks the timer, while the 10th gives
        // size 10 and writes the batch now.
        if (currentSize < maxBatchSize) {
            // A running timer is left alone, so a flush comes 30 seconds after the first entry of
            // a batch, not the last one.
            if (timerJob.element == null || timerJob.element?.isCompleted == true) {
                timerJob.element?.cancel()
                // The timer's Flush goes through the same flow, so it is handled in order with the
                // Add actions.
                timerJob.element = scope.launch {
                    delay(flushIntervalMillis)
                    channel.emit(ProcessorAction.Flush)
                }
            }
            return
        } else {
            logger.debug("flushing cache: max size")
            // Flush when batch size reached
            timerJob.element?.cancel()
            insertLogsInBatch()
        }
    }

    private suspend fun insertLogsInBatch() {
        val logger = logger
        val copy = flushMutex.withLock {
            // Copying and clearing in one locked step means no entry is written twice or lost
            // between the copy and the clear.
            pending.toList().also { pending.clear() }
        }

        if (copy.isEmpty()) {
            logger.debug("batch is empty")
            return
        }

        sessionManager.insertEvents(copy)
        logger.debug("flushed: ${copy.size}")
    }

    sealed class ProcessorAction {
        data class Add(val event: Message2) : ProcessorAction()
        data object Flush : ProcessorAction()
    }

    companion object {
        val lock = Any()

        var instance: EventProcessorDB? = null
    }
}
