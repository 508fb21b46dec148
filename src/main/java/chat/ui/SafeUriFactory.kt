package chat.ui

import android.net.Uri
import app.navigation18.NavDirection
import validation.isValidUrl

/** Returns a navigation to the URL, or null when it is not a valid URL. */
fun parseSafeUri(url: String): NavDirection.NavigateToUrl? {
    // Invalid input yields null instead of a navigation, so callers must handle null.
    if (!isValidUrl(url)) return null
    return NavDirection.NavigateToUrl(Uri.parse(url))
}
