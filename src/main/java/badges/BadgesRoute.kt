/*
 * Route marker for the badges list screen.
 */
package badges

sealed class BadgesRoute {
    data object BadgesList : BadgesRoute()
}
