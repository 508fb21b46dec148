package com.talratix.sessionmanager.filetracker

import java.io.File
import kotlinx.atomicfu.AtomicBoolean
import kotlinx.atomicfu.AtomicInt
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pt.pelranor.algorithmsvision.Algorithms
import pt.pelranor.algorithmsvision.body.data.SetupType
import pt.pelranor.algorithmsvision.exercise.ExerciseManager
import pt.pelranor.algorithmsvision.log.CsvFile
import pt.pelranor.algorithmsvision.log.CsvWriter
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.results.ResultsLine
import pt.pelranor.algorithmsvision.results.ResultsManager
import pt.pelranor.algorithmsvision.results.ResultsReceiver
import app.cv.session.InsertBriroTraDataUseCase

/**
 * Records the lib's results lines into CSV files (paths built by
 * [ResultsFilePathBuilder]) and hands finished files to
 * [FileWritingConfig.fileTracker].
 *
 * Lifecycle: [setupForExercise] → [writeLine] (called by the lib
 * via [ResultsReceiver]) → [finishRecording] / [abort].
 *
 * **Threading.** Each recording session owns its own writer coroutine
 * draining [RecordingSession.writeQueue].
 */
class KmpResultsRecorder(
    private val config: FileWritingConfig,
    private val scope: CoroutineScope,
) : ResultsReceiver, Algorithms.InstanceAwareClass {

    companion object {
        private const val TAG = "KmpResultsRecorder"
    }

    // Instance-aware lib manager from `Algorithms.LIB`; replaced in
    // [onInstanceReset] when the lib instance provides one.
    private var resultsManager: ResultsManager = Algorithms.LIB.setupInstanceAwareResultsManager(this, this)

    override fun onInstanceReset() {
        // When the lib instance has no manager, the previous one is kept along with its receiver
        // registration.
        val manager = Algorithms.LIB.getInstance().resultsManager
        if (manager != null) {
            resultsManager = manager
            manager.addReceiver(this)
        }
    }

    // Active session state, each value in its own atomic.
    //
    //  - `mutex` serialises the session lifecycle transitions
    //    (`setupForExercise`, `finishRecording`) against each other.
    //  - `consumeWriteQueue`'s body does NOT acquire `mutex`. It only
    //    writes to its captured `writer` / `closed` flag / queue.
    private val currentSession = atomic<RecordingSession?>(null)
    private val active = atomic(false)
    private val paused = atomic(false)
    private val aborted = atomic(false)
    private val writeFailed = atomic(false)

    /**
     * Set to `true` when a line is queued for the CSV and cleared by
     * [setupForExercise].
     */
    private val hasWritten = atomic(false)

    private val mutex = Mutex()

    /** Drop all subsequent writes, close/delete the temp file and report the abort. */
    fun abort() {
        aborted.value = true
        active.value = false
        // Unregistering stops the lib from calling writeLine; lines that still arrive are dropped
        // by the aborted check.
        resultsManager.receivers.remove(this)

        // getAndSet(null) hands the session to exactly one caller, so abort and drainAndClose
        // never both finish the same session. Without a session, only the flags and the receiver
        // registration change.
        val session = currentSession.getAndSet(null) ?: return
        try {
            session.writeQueue.cancel()
        } catch (e: Exception) {
            Logger.assertLazy(TAG) { "Failed to cancel write queue: ${e.message}" }
        }
        session.writerJob.cancel()
        closeWriter(session.csvWriter, session.writerClosed, "during abort")
        try {
            File(session.csvFile.path).delete()
        } catch (e: Exception) {
            Logger.assertLazy(TAG) { "Failed to delete file during abort: ${e.message}" }
        }
        // An abort is always reported as an error for the session's exercise id, and the file is
        // never handed off.
        config.fileTracker.onError(session.sessionExerciseId.toString(), RuntimeException("Recording aborted"))
    }

    override fun writeLine(line: ResultsLine) {
        writeLine(line, writeIfPaused = false)
    }

    /**
     * Take the current session, drain pending writes, close the writer,
     * then hand the finished file off to [FileWritingConfig.fileTracker].
     * If the writer failed, the partial file is deleted and an error is
     * reported instead. Does NOT touch `resultsManager` or reset local
     * recording state; callers do that under [mutex].
     */
    private suspend fun drainAndClose() {
        val tracker = config.fileTracker
        val session = currentSession.getAndSet(null) ?: return

        try {
            // On a writer failure, cancel drops the queued lines. Otherwise close lets the writer
            // loop write every pending line before it ends.
            if (writeFailed.value) session.writeQueue.cancel()
            else session.writeQueue.close()
        } catch (e: Exception) {}
        try {
            // Waits until the writer coroutine has consumed the queue, so the file is complete
            // before closeWriter flushes it.
            session.writerJob.join()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {}

        val sessionExerciseId = session.sessionExerciseId
        closeWriter(session.csvWriter, session.writerClosed, "during drain")

        if (writeFailed.value) {
            try {
                File(session.csvFile.path).delete()
            } catch (e: Exception) {
                Logger.assertLazy(TAG) { "Failed to delete partial file: ${e.message}" }
            }
            tracker.onError(sessionExerciseId.toString(), RuntimeException("Writer failed mid-session; partial file deleted"))
            return
        }
        try {
            val filePath = session.filePath
            val group = session.groupId
            val programId = session.programId
            // A tracker value of any other type throws ClassCastException here, which is reported
            // through onError below.
            val useCase = tracker.value as InsertBriroTraDataUseCase
            useCase.insertAndSchedule(programId, sessionExerciseId, group, filePath)
        } catch (e: Exception) {
            Logger.assertLazy(TAG) { "Failed to hand off session ${session.sessionExerciseId}: ${e.message}" }
            tracker.onError(session.sessionExerciseId.toString(), e)
        }
    }

    /**
     * End the current recording under [mutex]: report the results to the
     * manager, unregister from it and hand the file off.
     */
    suspend fun finishRecording(metadata: Map<String, Any>) = mutex.withLock {
        // aborted doubles as the "finished" flag. A second finish returns early, and later
        // writeLine calls are dropped until setupForExercise clears it.
        if (aborted.value) return@withLock
        aborted.value = true
        active.value = false
        resultsManager.reportFinished(metadata)
        resultsManager.stateQueue.clear()
        resultsManager.receivers.remove(this)
        drainAndClose()
    }

    /** True if currently recording for this exercise. */
    fun isRecording(sessionExerciseId: Int): Boolean {
        val session = currentSession.value
        return session != null && session.sessionExerciseId == sessionExerciseId &&
            active.value && !paused.value && !aborted.value
    }

    /** True if recording for this exercise is paused. */
    fun isReadyToFinish(sessionExerciseId: Int): Boolean {
        val session = currentSession.value
        return session != null && session.sessionExerciseId == sessionExerciseId &&
            active.value && paused.value && !aborted.value
    }

    /**
     * Resume recording after a pause. If no paused recording exists,
     * returns without error.
     */
    fun resume() {
        // Resume only acts on a session that is set up, active, not aborted and currently paused.
        if (currentSession.value != null && active.value && !aborted.value && paused.value) {
            paused.value = false
            resultsManager.start(false)
        }
    }

    override fun writeResult(line: ResultsLine) {
        writeLine(line, writeIfPaused = true)
    }

    private fun writeLine(line: ResultsLine, writeIfPaused: Boolean) {
        if (aborted.value || writeFailed.value) return
        // writeResult passes writeIfPaused = true, which bypasses the active/paused gate. The
        // aborted and writeFailed checks above still apply.
        if (!(active.value && !paused.value || writeIfPaused)) return
        val session = currentSession.value ?: return
        hasWritten.value = true

        val data = arrayOf(
            line.sessionState,
            line.metadata.toCsv(),
            line.sensorData.toCsv(),
            line.sensorMetadata.toCsv(),
            line.computerVisionData.toCsv(),
            line.measurements.toCsv(),
        )

        val allData = Array(10) { "" }.also { result ->
            result[6] = session.nextOrderLine.getAndIncrement().toString()
            result[7] = session.beginTimestamp
            result[8] = session.groupId
            result[9] = session.sessionExerciseId.toString()
            data.copyInto(result, 0)
        }
        // trySend never suspends. It fails when the 100000-slot queue is full or the queue was
        // closed or cancelled.
        val sendResult = session.writeQueue.trySend(WriteCommand.Line(allData))
        // abort cancels the queue, so a failed send after an abort is expected and does not mark
        // the session as failed.
        if (sendResult.isFailure && !aborted.value) {
            writeFailed.value = true
            Logger.assertLazy(TAG) { "Failed to queue line: $sendResult" }
        }
    }

    /**
     * Configure recorder for a new exercise. Opens a [CsvWriter] for the
     * exercise's file and starts a writer coroutine that drains the
     * session's write queue in order.
     *
     * If a prior session is still present when this is called, it is
     * drained and handed off before the new one is installed.
     */
    suspend fun setupForExercise(
        exerciseManager: ExerciseManager,
        sessionExerciseId: Int,
        groupId: String,
        beginTimestamp: Long,
        programId: Int,
    ) = mutex.withLock {
        Logger.debugLazy(TAG) { "Setting up recording: groupId=$groupId, sessionExerciseId=$sessionExerciseId" }

        // Finalise a previous session before installing the new one.
        // `withLock` is not reentrant, so drainAndClose is called directly.
        if (currentSession.value != null) {
            // Runs inside the held lock, so the previous file is handed off before any flag is
            // reset for the new session.
            drainAndClose()
        }

        aborted.value = false
        hasWritten.value = false
        paused.value = false
        active.value = false
        writeFailed.value = false

        resultsManager.setupType = exerciseManager.exercise.config.setupType ?: SetupType.NONE
        resultsManager.addReceiver(this)
        // Throws if the setup type has no default results schema.
        val schema = resultsManager.setupType!!.defaultResultsSchema!!
        val header = schema.columnNames.toList() + listOf(
            "ORDER_LINE", "BEGIN_AT", "SESSION_GROUP", "SESSION_EXERCISE_ID"
        )
        if (header.size < 4) {
            Logger.assertLazy(TAG) { "Unexpected header: $header" }
        }

        val filePath = ResultsFilePathBuilder.buildPath(
            config.baseDirectory,
            config.patientId,
            sessionExerciseId,
            config.appVersion,
            groupId,
        )

        // An existing file already has a header; order numbering continues after its lines.
        val lineCount = try {
            // An unreadable file counts as 0 lines, so it is treated as new and gets a header.
            countLines(filePath)
        } catch (e: Exception) {
            0
        }
        // Any existing line counts as a header, so the writer gets no header row (header.takeIf
        // below yields null).
        val hasHeader = lineCount > 0
        // Continues numbering after the existing data rows. For example, a header plus 5 rows
        // gives lineCount 6, so the next order line is 5. A header alone, or a new file, starts at
        // 0.
        val nextOrderLine = if (hasHeader && lineCount > 1) lineCount - 1 else 0
        val file = CsvFile(filePath, hasHeader)
        val writer = try {
            CsvWriter(file, header.takeIf { !hasHeader })
        } catch (e: Exception) {
            // Undo the receiver registration and remove the partial file
            // before propagating.
            resultsManager.receivers.remove(this)
            // The output is closed before the delete below so the partial file is not left open.
            try {
                val output = file.writer
                output.flush()
                output.close()
            } catch (closeError: Exception) {
                Logger.assertLazy(TAG) { "Failed to close file: ${closeError.message}" }
            }
            try {
                if (!hasHeader) File(file.path).delete()
            } catch (deleteError: Exception) {
                Logger.assertLazy(TAG) { "Failed to delete file: ${deleteError.message}" }
            }
            throw e
        }
        val closed = atomic(false)

        // Per-session bounded queue drained by a dedicated writer coroutine.
        val writeQueue = Channel<WriteCommand>(100000)
        val writerJob = scope.launch(writerDispatcher) {
            consumeWriteQueue(writeQueue, writer, closed)
        }

        currentSession.value = RecordingSession(
            sessionExerciseId = sessionExerciseId,
            groupId = groupId,
            beginTimestamp = beginTimestamp.toString(),
            programId = programId,
            filePath = filePath,
            csvFile = file,
            csvWriter = writer,
            writeQueue = writeQueue,
            writerJob = writerJob,
            writerClosed = closed,
            nextOrderLine = atomic(nextOrderLine),
        )
        active.value = true
    }

    private suspend fun consumeWriteQueue(
        queue: Channel<WriteCommand>,
        writer: CsvWriter,
        closed: AtomicBoolean,
    ) {
        try {
            for (command in queue) {
                when (command) {
                    is WriteCommand.Line -> writer.write(command.fields.toList())
                }
            }
        } catch (e: Exception) {
            // Mark the session write-broken so writeLine stops feeding
            // the queue.
            Logger.assertLazy(TAG) { "Writer failed: ${e.message}" }
            // This runs on the writer coroutine. writeLine then returns early, and drainAndClose
            // deletes the partial file instead of handing it off.
            writeFailed.value = true
            closeWriter(writer, closed, "after writer failure")
            // Cancelling discards any queued lines and makes every further trySend fail.
            queue.cancel()
        }
    }

    private fun closeWriter(writer: CsvWriter, closed: AtomicBoolean, reason: String) {
        // Closing is idempotent per session: abort, drainAndClose and a failed writer coroutine
        // may all reach this, and only the first one flushes and closes.
        if (!closed.compareAndSet(false, true)) return
        try {
            val output = writer.file.writer
            output.flush()
            output.close()
        } catch (e: Exception) {
            Logger.assertLazy(TAG) { "Failed to close writer $reason: ${e.message}" }
        }
    }

    private data class RecordingSession(
        val sessionExerciseId: Int,
        val groupId: String,
        val beginTimestamp: String,
        val programId: Int,
        val filePath: String,
        val csvFile: CsvFile,
        val csvWriter: CsvWriter,
        val writeQueue: Channel<WriteCommand>,
        val writerJob: Job,
        val writerClosed: AtomicBoolean,
        val nextOrderLine: AtomicInt,
    )

    /** Commands consumed by the writer coroutine. */
    internal sealed class WriteCommand {
        /** A CSV row. */
        data class Line(val fields: Array<String>) : WriteCommand()
    }
}
