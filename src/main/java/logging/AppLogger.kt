package logging

import app.chipper2.EventLogger

/**
 * The app's static logging entry: errors go to the event logger with the throwable and any
 * metadata as attributes.
 */
class AppLogger {
    companion object {
        private val logger by lazy { EventLogger() }

        fun error(message: String, throwable: Throwable? = null, metadata: Map<String, String> = emptyMap()) {
            logger.error(message = message, throwable = throwable, attributes = HashMap(metadata))
        }
    }
}
