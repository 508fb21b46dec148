/*
 * Sends stored events out through EventRouter, one EventKey at a time. For each key it reads pages
 * from the repository and deletes a page's events once the router reports success. upload() holds
 * a mutex for the whole run, so a call that finds it locked returns at once. A failure on one key
 * is logged and the loop moves on to the next key. When paging for a key ends, events for that key
 * older than ten days are purged.
 */
package app.chipper2

import app.logging.error
import app.events2.EventApi
import app.events2.EventApiImpl
import app.events2.EventRouter
import app.logging2.InternalLogger
import app.repository.EventRepository
import com.talratix.chipper.EventKey
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.ExperimentalTime
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.Mutex

/**
 * Handles the process of uploading logs
 */
internal class LogEventUploader : EventUploader {
    /**
     * Shares one EventApi through EventApi.Holder, creating it under Holder.lock on first use.
     */
    private val eventStore: EventApi = synchronized(EventApi.Holder.lock) {
        EventApi.Holder.instance ?: EventApiImpl().also { EventApi.Holder.instance = it }
    }
    private val eventRepository: EventRepository = EventRepository.getInstance()
    private val logger: InternalLogger = InternalLogger.getInstance()
    private val chipperConfig: ChipperSettings = ChipperSettings.instance
    /**
     * Belongs to this instance, so it only blocks overlapping upload() calls on the same uploader.
     */
    private val uploadMutex: Mutex = Mutex()

    override suspend fun upload() {
        logger.debug("LogEventUploader: upload called")
        if (uploadMutex.isLocked) {
            logger.debug("LogEventUploader: process is already running")
            return
        }

        uploadMutex.lock()

        try {
            EventKey.entries.forEach { key ->
                try {
                    uploadKey(key)
                } catch (ex: CancellationException) {
                    // A cancelled upload stops here instead of going on with the next key.
                    throw ex
                } catch (ex: Exception) {
                    logger.error("LogEventUploader: Something when wrong uploading", ex)
                }
            }
        } finally {
            // Runs in finally so an exception or cancellation cannot leave the mutex held, which
            // would make every later upload() return early.
            uploadMutex.unlock()
        }
    }

    @OptIn(ExperimentalTime::class)
    private suspend fun uploadKey(key: EventKey) {
        logger.debug("${key.id}EventUploader: starting upload process")
        // from is the read offset and batch counts the pages read for this key.
        var from = 0L
        var batch = 1L
        // Page through stored events until a page comes back short or the batch limit is reached
        while (true) {
            logger.debug(
                "${key.id}EventUploader: getting from: $from max: ${chipperConfig.remoteConfig.batchSize}"
            )
            val events = eventRepository.getEvents(
                from,
                chipperConfig.remoteConfig.batchSize.toLong(),
                key
            )
            logger.debug("${key.id}EventUploader: pending events to upload: ${events.size}")
            var deleted = false
            if (events.isNotEmpty()) {
                val upload = EventRouter.sendEvents(eventStore, key, events)
                if (upload) {
                    logger.debug("${key.id}EventUploader: upload was successful cleaning up")
                    val eventTypes = events.map { it.type }
                    // Deletion is keyed by the events' type values, not by offset.
                    eventRepository.deleteEvents(eventTypes)
                    deleted = true
                }
            }

            // Another page is fetched only when this one came back full and the next batch stays
            // within maxPagesUploadPerProcess. With batchSize 100 and maxPagesUploadPerProcess 3,
            // at most three pages are read; the offset advances only past a page that stayed stored.
            if (events.size >= chipperConfig.remoteConfig.batchSize &&
                (batch + 1) <= chipperConfig.remoteConfig.maxPagesUploadPerProcess
            ) {
                // A deleted page lets the next rows shift into the same offset, so from only moves
                // past a page that stayed stored. With batchSize 100 and a failed send, from goes
                // from 0 to 100.
                if (!deleted) {
                    from += chipperConfig.remoteConfig.batchSize
                }
                batch++
            } else {
                logger.debug(
                    "${key.id}EventUploader: clearing events older than " +
                        "${Clock.System.now().toEpochMilliseconds() - 10.days.inWholeMilliseconds}"
                )
                // The cutoff is the current epoch milliseconds minus 864,000,000. It runs once per
                // key whether or not the sends succeeded.
                eventRepository.deleteOlderThan(
                    Clock.System.now().toEpochMilliseconds() - 10.days.inWholeMilliseconds,
                    key.id
                )
                break
            }
        }
    }
}
