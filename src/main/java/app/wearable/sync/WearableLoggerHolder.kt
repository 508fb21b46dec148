package app.wearable.sync

import app.callbacks2.ConstantSupplier
import app.chipper2.EventLogger

/**
 * One process-wide EventLogger, created on the first getLogger() call and shared by all callers.
 */
object WearableLoggerHolder {
    private val logger: EventLogger by lazy(ConstantSupplier(3))
    fun getLogger(): EventLogger {
        return logger
    }
}
