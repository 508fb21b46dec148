/*
 * Holds one lazily created, process-wide EventLogger tagged "Sync". Java callers reach it as
 * getSyncLogger or getLogger.
 */
package app.wearable.sync

import app.chipper2.EventLogger

object WearableLoggerHolder {
    @get:JvmName("getSyncLogger") val logger: EventLogger by lazy { EventLogger.create("Sync") }
    fun getLogger(): EventLogger {
        return logger
    }
}
