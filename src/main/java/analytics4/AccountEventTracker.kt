/*
 * Logs each event under the given name with a single "account_id" entry, whose value is read from
 * the session's eligibleForPrograms on every call.
 */
package analytics4

import app.analytics6.AnalyticsTracker
import app.preferences2.MemberPreferences

class AccountEventTracker(
    private val analytics: AnalyticsTracker,
    private val session: MemberPreferences,
) {
    fun trackEvent(eventName: String) {
        analytics.logEvent(
            data = hashMapOf("account_id" to session.eligibleForPrograms),
            eventName = eventName,
            providers = AnalyticsTracker.screenProviders
        )
    }
}
