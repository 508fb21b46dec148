package deeplinks

import android.net.Uri
import app.preferences2.MemberPreferences

/**
 * The deeplink the app keeps for a screen to handle once it has loaded: its destination (the
 * tab or screen it names) and the parameters of its payload, a query string.
 */
class DeeplinkManager(private val preferences: MemberPreferences) {

    class PendingDeeplink(val destination: String, val params: Map<String, String>)

    /**
     * Null when no deeplink is kept.
     */
    fun getPendingDeeplink(): PendingDeeplink? {
        val destination = preferences.getPendingDeeplink().ifEmpty { return null }
        val query = Uri.parse("?" + preferences.getPendingDeeplinkPayload())
        return PendingDeeplink(destination, query.queryParameterNames.associateWith { query.getQueryParameter(it).orEmpty() })
    }
}
