package app.di3

import app.chipper2.ChipperHolder
import app.chipper2.EventLogger
import app.chipper2.EventProcessorDB
import com.talratix.chipper.Level

/**
 * Wraps the previously installed handler; when it is null, nothing runs after logging and
 * flushing.
 */
class LoggingExceptionHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        EventLogger.log(
            Level.EMERGENCY,
            "Uncaught exception: $exception",
            null,
            exception,
            HashMap(),
        )
        // Ask the event processor to flush before the default handler ends the process
        val loggerLib = synchronized(ChipperHolder.lock) { ChipperHolder._loggerLib }
        loggerLib.eventProcessor.commands.dispatch(EventProcessorDB.Event.Flush)
        // Chained last so the log and flush happen first.
        defaultHandler?.uncaughtException(thread, exception)
    }
}
