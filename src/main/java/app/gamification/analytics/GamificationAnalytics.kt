/*
 * Wraps an AnalyticsTracker so that gamification screens log fixed-name events under the
 * "Gamification" feature. Each method builds a small hash map of parameters and makes one logEvent
 * call. Callers pass only numbers, flags and strings, while event names and keys are set here.
 * Renaming a name or key here changes what downstream reports receive.
 */
package app.gamification.analytics

import app.analytics6.AnalyticsTracker

class GamificationAnalytics(
    private val tracker: AnalyticsTracker
) {

    fun trackGamificationContinue(
        seenBadges: Int,
        totalBadges: Int,
        origin: String?
    ) {
        tracker.logEvent(
            eventName = "MA_gamification_continue",
            data = hashMapOf(
                "seen_badges" to seenBadges,
                "total_badges" to totalBadges,
                "origin" to origin
            ),
            feature = "Gamification"
        )
    }

    fun trackBadgeDetail(
        badgeKey: String,
        hasVoucher: Boolean,
        achieved: Boolean,
        origin: String
    ) {
        tracker.logEvent(
            eventName = "MA_gamification_badges_detail",
            data = hashMapOf(
                "badge" to badgeKey,
                "has_voucher" to hasVoucher.toString(),
                "achieved" to achieved.toString(),
                "origin" to origin
            ),
            feature = "Gamification"
        )
    }

    /**
     * The origin parameter is nullable here and in two other methods, so the map may carry a null
     * value; trackBadgeDetail alone requires a non-null origin.
     */
    fun trackRenravoOpen(origin: String?) {
        tracker.logEvent(
            eventName = "MA_badges_detail_open_renravo",
            data = hashMapOf("origin" to origin),
            feature = "Gamification"
        )
    }

    fun trackOpenStore(
        badgeKey: String,
        origin: String?
    ) {
        tracker.logEvent(
            eventName = "MA_gamification_open_store",
            data = hashMapOf(
                "badge" to badgeKey,
                "origin" to origin
            ),
            feature = "Gamification"
        )
    }
}
