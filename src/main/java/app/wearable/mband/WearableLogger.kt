package app.wearable.mband

import app.chipper2.EventLogger
import app.fitbit.FeatureSupplier

/**
 * Wraps a lazily created EventLogger, so the logger is built on the first log call rather than at
 * construction.
 */
class WearableLogger {
    private val logger: EventLogger by lazy(FeatureSupplier(1))

    fun logError(message: String, map: HashMap<String, Any>?) {
        logger.error(message, null, map)
    }

    fun logDebug(message: String, map: HashMap<String, Any>?) {
        logger.info(message, map)
    }

    fun logInfo(message: String, map: HashMap<String, Any>?) {
        logger.warn(message, null, map)
    }
}
