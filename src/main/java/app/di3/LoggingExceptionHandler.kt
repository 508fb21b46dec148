/*
 * Installed as a thread's uncaught exception handler. It records the crash at EMERGENCY level,
 * requests a flush, then passes control to the previous handler.
 */
package app.di3

import app.chipper2.EventLogger
import app.chipper2.EventProcessorDB
import app.logging2.FeatureTogglesBootstrap
import com.talratix.chipper.Level

class LoggingExceptionHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        EventLogger.DEBUG_LOGGER.log(
            Level.EMERGENCY,
            "Uncaught exception: $exception",
            null,
            exception,
            HashMap(),
        )
        // Ask the event processor to flush before the default handler ends the process
        FeatureTogglesBootstrap.eventProcessor.channel.tryEmit(EventProcessorDB.ProcessorAction.Flush)
        // With no previous handler, the method simply returns after logging.
        defaultHandler?.uncaughtException(thread, exception)
    }
}
