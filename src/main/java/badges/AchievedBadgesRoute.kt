/*
 * Route object and route string for the last achieved badges screen.
 */
package badges

sealed class AchievedBadgesRoute {
    data object LastAchievedBadges : AchievedBadgesRoute()

    companion object {
        const val ROUTE = "lastAchievedBadges"
    }
}
