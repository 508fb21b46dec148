package app.care.journey

import app.bundle.DeeplinkNavigation
import app.ext.fromJson2
import app.preferences2.MemberPreferences

/**
 * The deep link that opened the app, as SplashActivity stores it: BundleDeeplinkParser's
 * DeeplinkNavigation JSON in pushNotificationPayloadType. Screens read it and clear it with
 * MemberPreferences.clearNotifications once handled.
 */
class DraraRoVisitor(private val appSharedPreferences: MemberPreferences) {

    /**
     * The stored deep link, or null when none is stored or the stored value is a notification
     * type rather than a deep link.
     */
    fun getDeepLink(): DeeplinkNavigation? {
        val stored = appSharedPreferences.pushNotificationPayloadType
        if (stored.isBlank()) return null
        return try {
            (fromJson2(DeeplinkNavigation::class.java, stored) as DeeplinkNavigation?)
                ?.takeIf { it.route != null }
        } catch (e: Exception) {
            null
        }
    }
}
