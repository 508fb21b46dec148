package navigation3

import app.chipper2.EventLogger
import app.ext.decodeBase64
import app.navigation18.NavDirection

/**
 * Any decoding failure is logged and yields null instead of throwing.
 */
fun String.parseRedirect(): NavDirection.NavigateToActivityDirection? = try {
    decodeBase64<NavDirection.NavigateToActivityDirection>()
} catch (e: Exception) {
    EventLogger.error("Failed to get redirect: $e", e)
    null
}
