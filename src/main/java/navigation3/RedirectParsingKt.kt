/*
 * Decodes the string with decodeBase64 and casts the result to an activity direction. Any
 * exception is logged and the function returns null.
 */
package navigation3

import app.logging.error
import app.chipper2.EventLogger
import app.ext.decodeBase64
import app.navigation18.NavDirection

fun String.parseRedirect(): NavDirection.NavigateToActivityDirection? = try {
    decodeBase64() as NavDirection.NavigateToActivityDirection
} catch (e: Exception) {
    EventLogger.DEBUG_LOGGER.error("Failed to get redirect: $e", e)
    null
}
