package app.logging2

import app.chipper2.ChipperSettings
import app.chipper2.EventProcessorDB

/**
 * The shared parts of the logging library, each created on first use: the settings, the event
 * processor that stores events for upload, and the logcat sink.
 */
internal object FeatureTogglesBootstrap {
    val settings: ChipperSettings get() = ChipperSettings.instance

    val eventProcessor: EventProcessorDB by lazy { EventProcessorDB() }

    val localLogger: Logger2 by lazy { AndroidLogSink(settings) }

    /** Where the library's own (internal) log lines go: logcat, never the upload queue. */
    val remoteLogger: Logger2 by lazy { AndroidLogSink(settings) }
}
