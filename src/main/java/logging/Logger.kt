package logging

import app.chipper2.EventLogger

/**
 * The app's tagged logger: an EventLogger under the given tag, so its lines reach the same sinks
 * (console and the remote event log) as every other EventLogger. The companion logs untagged.
 */
open class Logger(tag: String? = null) : EventLogger(tag) {
    /** The finest lines, such as each frame's tracking state; logged at debug level. */
    fun trace(message: String) = debug(message)

    companion object : Logger() {
        /** A logger for [tag]; the queues log under their class's simple name. */
        fun withTag(tag: String?): Logger = Logger(tag)
    }
}
