package app.rating

import app.preferences2.MemberPreferences

/**
 * Counts the app accesses that decide when the app-rating prompt is shown, in the member's
 * preferences.
 */
class AppRateAccessCounter(val memberPreferences: MemberPreferences)
