/*
 * Contract for turning a Bundle or key/value pairs into a deeplink string, or null.
 */
package app.bundle

import android.os.Bundle

interface DeeplinkParser {
    fun parseBundle(bundle: Bundle): String?
    fun parseParams(params: List<Pair<String, Any>>): String?
}
