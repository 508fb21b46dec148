/*
 * Groups the member preferences and event group id that AnalyticsTracker reads per event.
 */
package app.analytics6

import app.preferences2.MemberPreferences

class UserAnalyticsParameters(
    val appSharedPreferences: MemberPreferences,
    val eventGroupIdManager: EventGroupIdManager
)
