package deeplinks

import app.bundle.DeeplinkNavigation
import app.ext.fromJson
import app.preferences2.MemberPreferences
import com.google.gson.JsonParseException

/**
 * The deeplink the app keeps for a screen to handle once it has loaded, as the home keeps it (MemberPreferences'
 * pending deeplink): BundleDeeplinkParser's DeeplinkNavigation JSON, whose route is the destination (the tab or
 * screen it names) and whose attributes are its parameters.
 */
class DeeplinkManager(private val preferences: MemberPreferences) {

    class PendingDeeplink(val destination: String, val params: Map<String, String>)

    /**
     * Null when no deeplink is kept, or the kept one is no DeeplinkNavigation.
     */
    fun getPendingDeeplink(): PendingDeeplink? {
        val stored = preferences.getPendingDeeplink().ifEmpty { return null }
        val navigation: DeeplinkNavigation? = try {
            fromJson(stored)
        } catch (e: JsonParseException) {
            null
        }
        val destination: String = navigation?.route ?: return null
        return PendingDeeplink(destination, navigation.attributes.orEmpty())
    }
}
