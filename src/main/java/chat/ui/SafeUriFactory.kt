package chat.ui

import android.net.Uri
import app.navigation18.NavDirection
import app.pair.isValidUrl

/** Returns a navigation to the URL, or null when it is not a valid URL. */
fun parseSafeUri(url: String): NavDirection.NavigateToUrl? {
    // Invalid input yields null instead of a navigation, so callers must handle null.
    if (!url.isValidUrl()) return null
    return NavDirection.NavigateToUrl(Uri.parse(url))
}
