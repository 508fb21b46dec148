package app.logging2

import app.chipper2.ChipperSettings
import app.chipper2.EventProcessorDB
import com.talratix.chipper.Event
import app.logging.error
import kotlinx.coroutines.launch

/**
 * Hands events at or above the file level to the event processor, then always
 * passes them on to the local sink. Failures are reported through [InternalLogger].
 */
class CompositeLogger : Logger2 {
    private val configProvider: ChipperSettings by lazy { FeatureTogglesBootstrap.settings }
    private val remoteSink: EventProcessorDB by lazy { FeatureTogglesBootstrap.eventProcessor }
    private val localSink: Logger2 by lazy { FeatureTogglesBootstrap.localLogger }
    private val errorReporter by lazy { InternalLogger.getInstance() }

    override fun log(event: Event) {
        try {
            if (event.level >= configProvider.fileLevel) {
                val processor = remoteSink
                // Processing runs in the processor's own scope, so its failures never reach the
                // catch below.
                processor.scope.launch { processor.processEvent(event) }
            }
            localSink.log(event)
        } catch (e: Exception) {
            // Any failure, including lazy creation of the sinks, is reported here instead of being
            // thrown to the caller.
            errorReporter.error(
                "Unable to handle log: $event",
                e
            )
        }
    }
}
