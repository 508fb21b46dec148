/*
 * Reads typed arguments and a decoded redirect direction from a SavedStateHandle.
 */
package navigation3

import app.logging.error
import androidx.lifecycle.SavedStateHandle
import app.chipper2.EventLogger
import app.ext.decodeBase64
import app.ext.fromJson2
import app.navigation18.NavDirection
import app.pair.urlDecode

/**
 * A missing key gives null. Otherwise the URL-decoded string goes through fromJson2, and a cast
 * failure is not caught here.
 */
fun <T> SavedStateHandle.getTypedArgument(key: String, type: Class<T>): T? =
    get<String>(key)?.let { type.cast(fromJson2(type, it.urlDecode())) }

/**
 * Same as parseRedirect, but reads the "redirect" key, and a missing key gives null.
 */
fun SavedStateHandle.getRedirect(): NavDirection.NavigateToActivityDirection? = try {
    get<String>("redirect")?.decodeBase64() as NavDirection.NavigateToActivityDirection?
} catch (e: Exception) {
    EventLogger.DEBUG_LOGGER.error("Failed to get redirect: $e", e)
    null
}
