/*
 * Logs one analytics event under the Streaks feature when a streak celebration opens; the page id
 * and origin go into the data map as given, including null.
 */
package streaks2

import app.analytics6.AnalyticsTracker

class StreakCelebrationTracker(val analytics: AnalyticsTracker) {

    fun openStreakCelebration(streakNumber: Int, pageId: String?, origin: String?) {
        analytics.logEvent(
            "MA_open_streak_celebration", feature = "Streaks", data = hashMapOf(
                "streak_number" to streakNumber,
                "page_id" to pageId,
                "origin" to origin
            )
        )
    }
}
