/*
 * Gives out one shared InternalLogger, created on first use under a lock so that concurrent first
 * calls get the same instance. It sends events through a FilteredLogSink.
 */
package app.logging2

import app.chipper2.EventLogger

class InternalLogger(tag: String, sink: Logger2, flags: Int) :
    EventLogger(tag, sink = sink) {
    companion object {
        private val lock = Any()
        private var instance: InternalLogger? = null

        fun getInstance(): InternalLogger = synchronized(lock) {
            instance ?: InternalLogger(
                "InternalLogger",
                FilteredLogSink(),
                2
            ).also { instance = it }
        }
    }

}
