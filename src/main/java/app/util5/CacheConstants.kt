/*
 * Holds a zero default constant and a private concurrent map.
 */
package app.util5

import java.util.concurrent.ConcurrentHashMap

object CacheConstants {
    const val DEFAULT_VALUE = 0
    private val executor = ConcurrentHashMap<String, Any>()
}
