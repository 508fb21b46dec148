/*
 * Declares the single logging method, plus a holder for a default logger.
 */
package app.logging2

import com.talratix.chipper.Event

interface Logger2 {
    fun log(event: Event)

    object LoggerHolder {
        val lock = Any()
        var defaultLogger: Logger2? = null
    }
}
