/*
 * Hosts the intro as a navigation graph with a single destination and fade transitions, whose
 * start route is the argument pattern itself.
 */
package intro

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import cbt.CbtIntroRoute
import deeplink.buildDeepLinkUri
import navigation.AnimatedNavHostDefaults
import app.navigation18.ActivityNavigationObserver
import app.navigation18.PageTransition

/**
 * The start route takes the single-page flag and initial page as arguments, which the activity's
 * link (scheme://cbt/{isSinglePage}/{initialPage}) gives. The intro closes the whole activity
 * through the observer.
 */
@Composable
fun CbtIntroNavHost(
    context: Context,
    navController: NavHostController,
    activityNavigationObserver: ActivityNavigationObserver
) {
    AnimatedNavHostDefaults(
        navController = navController,
        startDestination = "cbt_intro/{isSinglePage}/{initialPage}",
        animation = PageTransition.FadeInAndOutTransition,
    ) {
        // This route string must equal startDestination. The placeholder names must match both the
        // navArgument names and the list passed to buildDeepLinkUri, or the values will not reach
        // the destination.
        composable(
            "cbt_intro/{isSinglePage}/{initialPage}",
            listOf(
                navArgument("isSinglePage") {
                    type = NavType.BoolType
                    // The defaults let the graph open without a link; in that case isSinglePage is
                    // false and initialPage is 0.
                    defaultValue = false
                },
                navArgument("initialPage") {
                    type = NavType.IntType
                    defaultValue = 0
                },
            ),
            listOf(navDeepLink { uriPattern = buildDeepLinkUri(context, 2131960158, listOf("isSinglePage", "initialPage")) })
        ) {
            CbtIntroRoute(activityNavigationObserver)
        }
    }
}
