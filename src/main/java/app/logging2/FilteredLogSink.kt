package app.logging2

import app.chipper2.ChipperSettings
import com.talratix.chipper.Event

/**
 * Forwards events at or above the configured remote level to a lazily created sink.
 */
class FilteredLogSink : Logger2 {
    /**
     * Settings and sink are resolved on the first log call, not at construction.
     */
    private val settings: ChipperSettings by lazy { FeatureTogglesBootstrap.settings }
    private val sink: Logger2 by lazy { FeatureTogglesBootstrap.remoteLogger }

    override fun log(event: Event) {
        if (event.level >= settings.remoteLevel) sink.log(event)
    }
}
