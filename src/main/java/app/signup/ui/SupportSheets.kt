/*
 * Builds the navigation directions for support and signup destinations: two fixed directions held
 * as values and three builders that take a client id. The builders return either a compose-route
 * direction from a route object's navigateTo, or an activity direction whose deep link paths are
 * the client id followed by the region.
 */
package app.signup.ui

import com.talratix.guarda.contact.support.ui.Origin
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import com.talratix.guarda.R
import app.navigation18.navigateTo

object SupportSheets {

    /**
     * Opens an activity for a result with a one-element list holding Origin.SIGNUP.value, sliding
     * in from the bottom.
     */
    val signupSheet: NavDirection.NavigateToActivityForResultDirection =
        NavDirection.NavigateToActivityForResultDirection(
            2131960166,
            listOf(Origin.SIGNUP.value),
            animationType = PageTransition.SlideInFromBottomTransition,
        )

    // 268468224 = FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
    val defaultSheet: NavDirection.NavigateToActivityDirection =
        NavDirection.NavigateToActivityDirection(
            schemeResource = R.string.deeplink_scheme,
            hostResource = 2131960188,
            toCloseActivity = true,
            flags = 268468224,
        )

    /**
     * Each call builds a fresh GuardianSignUpRoute for the given client id and converts it with
     * navigateTo.
     */
    fun buildClientSheet(clientId: String): NavDirection.NavigateToComposeRouteDirection {
        val route = GuardianSignUpRoute(clientId)
        return route.navigateTo()
    }

    /**
     * The paths list keeps its order, clientId first and region second, and the screen slides in
     * from the right.
     */
    fun buildRegionSheet(clientId: String, region: String): NavDirection.NavigateToActivityDirection =
        NavDirection.NavigateToActivityDirection(
            schemeResource = R.string.deeplink_scheme,
            hostResource = 2131960185,
            paths = listOf(clientId, region),
            animationType = PageTransition.SlideInFromRightFadedTransition,
        )

    /**
     * Same pattern as buildClientSheet, but with a GuardianSummaryRoute.
     */
    fun buildOtherSheet(clientId: String): NavDirection.NavigateToComposeRouteDirection {
        val route = GuardianSummaryRoute(clientId)
        return route.navigateTo()
    }
}
