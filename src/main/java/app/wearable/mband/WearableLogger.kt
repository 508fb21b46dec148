/*
 * Forwards messages to an EventLogger tagged "WearableUnifiedLib", which is created lazily on
 * first use. Before passing on the attribute map, each method copies it into a new HashMap of
 * string values, and it treats a null map as empty.
 */
package app.wearable.mband

import app.chipper2.EventLogger

class WearableLogger {
    private val logger: EventLogger by lazy { EventLogger.create("WearableUnifiedLib") }

    fun logError(message: String, map: HashMap<String, Any>?) {
        // A null map gives empty attributes, and a value such as 42 is passed on as "42".
        logger.error(message, throwable = null, attributes = HashMap(map.orEmpty().mapValues { it.value.toString() }))
    }

    fun logDebug(message: String, map: HashMap<String, Any>?) {
        logger.info(message, HashMap(map.orEmpty().mapValues { it.value.toString() }))
    }

    fun logInfo(message: String, map: HashMap<String, Any>?) {
        logger.warn(message, throwable = null, attributes = HashMap(map.orEmpty().mapValues { it.value.toString() }))
    }
}
