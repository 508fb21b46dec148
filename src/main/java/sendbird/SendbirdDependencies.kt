package sendbird

import android.content.Context
import app.analytics6.AnalyticsTracker
import app.preferences2.MemberPreferences

/**
 * What the Sendbird init and connect steps read: the application context, the stored Sendbird
 * credentials and the tracker their failures are reported to.
 */
class SendbirdDependencies(
    val context: Context,
    val preferences: MemberPreferences,
    val flags: AnalyticsTracker,
)
