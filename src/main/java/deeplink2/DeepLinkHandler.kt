package deeplink2

import android.content.Intent

/**
 * First step of routing a link that opened the app: hands the link's URL, or null when the intent
 * carries none, to onLinkResolved.
 */
object DeepLinkHandler {

    fun handleIntent(intent: Intent?, onLinkResolved: (String?) -> Unit) {
        onLinkResolved(intent?.dataString)
    }
}
