/*
 * Turns a tapped in-app message action into a navigation target. It first cancels the notification
 * with id 10005, sets currentAppVersion to false and logs the action's kind to analytics. Then it
 * maps Url to a parsed link, Store to the store screen with its title and explanation, Tab to a
 * named tab, and every other action to null.
 */
package inappmessage

import com.talratix.guarda.R
import analytics5.AnalyticsHolder
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import app.preferences2.MemberPreferences
import com.talratix.guarda.common.ui.navigation.Direction
import com.talratix.guarda.domain.inappmessage.Action
import com.talratix.guarda.domain.inappmessage.TabParameter

internal class InAppMessageActionHandler(
    private val appSharedPreferences: MemberPreferences,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val analyticsDependencies: AnalyticsHolder
) {

    operator fun invoke(action: Action): Direction? {
        notificationManagerCompat.cancel(null, 10005)
        var value: String?
        var value2: String?
        appSharedPreferences.currentAppVersion = false

        val analyticsEvents = analyticsDependencies.analyticsEvents
        // This when has no else, so it must cover every Action case, and a new Action case only
        // compiles once it gets a label here.
        value = when (action) {
            Action.Store -> "store"
            Action.Dismiss -> "dismiss"
            is Action.Url -> "url"
            is Action.Tab, is Action.Navigate -> "navigate"
        }
        analyticsEvents.logEvent("MA_inapp_message_cta_button", "In-app Messages", mapOf(
            Pair("action", value))
        )

        return if (action is Action.Url) {
            val parse = Uri.parse(action.url)
            Direction.NavigateToUrl(parse)
        } else if (action is Action.Store) {
            Direction.NavigateToPlayStore(R.string.app_in_house_store_title, R.string.app_in_house_store_explanation)
        } else if (action is Action.Tab) {
            val tabDirection = action.parameter
            // The tab parameter becomes a lowercase tab name: for example, TabParameter.PROFILE
            // gives "profile".
            value2 = when (tabDirection) {
                TabParameter.ACADEMY -> "academy"
                TabParameter.PROFILE -> "profile"
            }
            Direction.NavigateToTabDirection(value2)
        } else {
            null
        }
    }
}
