package app.livekit.logging

import io.livekit.android.util.LoggingLevel

/**
 * LiveKit logging configuration.
 */
object LoggingConfig {
    /**
     * Logging level for the LiveKit SDK.
     */
    val level: LoggingLevel = LoggingLevel.OFF
}
