/*
 * Turns an optional URI into a Destination, or null when nothing fits.
 */
package deeplink

import android.net.Uri

interface DeeplinkParser {
    fun parse(uri: Uri?): Destination?
}
