/*
 * Sends the profile account-save events to the analytics tracker, one for success and one for
 * error. Each is logged under the Profile category with the sub tab as its only parameter. Both
 * methods build a one-entry map and cast it to HashMap<String, Any?> to match logEvent.
 */
package profile.analytics

import app.analytics6.AnalyticsTracker
import javax.inject.Inject

class ProfileAnalytics @Inject constructor(
    val tracker: AnalyticsTracker,
) {
    companion object {
        private const val EVENT_CATEGORY = "Profile"
        private const val SUB_TAB = "sub_tab"

        private const val EVENT_ACCOUNT_SAVE_ERROR = "MA_account_save_error"
        private const val EVENT_ACCOUNT_SAVE = "MA_account_save"
    }

    fun trackAccountSaveError(subTab: String) {
        val params =
            hashMapOf(
                SUB_TAB to subTab,
            )
                as HashMap<String, Any?>

        tracker.logEvent(EVENT_ACCOUNT_SAVE_ERROR, EVENT_CATEGORY, params)
    }

    fun trackAccountSave(subTab: String) {
        val params =
            hashMapOf(
                SUB_TAB to subTab,
            )
                as HashMap<String, Any?>

        tracker.logEvent(EVENT_ACCOUNT_SAVE, EVENT_CATEGORY, params)
    }
}
