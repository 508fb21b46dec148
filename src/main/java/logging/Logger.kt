package logging

import app.chipper2.EventLogger

/**
 * The app's tagged logger: an EventLogger under the given tag, so its lines reach the same sinks
 * (console and the remote event log) as every other EventLogger. The companion logs untagged.
 */
open class Logger(tag: String? = null) : EventLogger(tag) {
    companion object : Logger() {
        /** A logger for [tag]; the queues log under their class's simple name. */
        fun withTag(tag: String?): Logger = Logger(tag)
    }
}
