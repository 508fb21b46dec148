/*
 * Builds the NPS survey's one-screen navigation graph and registers it for the survey's deep link,
 * with the same two optional query arguments.
 */
package npsscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.common.buildRouteTemplate
import app.navigation18.ActivityNavigationObserver
import ui.screens2.NpsScreen

/**
 * Both query parameters are optional in this template, so the bare route and the deep link share
 * one destination.
 */
private const val NPS_ROUTE = "nps?origin={origin}&redirect={redirect}"

/**
 * NpsActivity's graph: the survey screen, opened by its link (host 2131960233) with the origin
 * that asked for it and the optional redirect that NpsRoute reads.
 */
@Composable
fun NpsNavHost(navController: NavHostController, navigator: ActivityNavigationObserver) {
    val context = LocalContext.current
    // The start destination is this route, so a launch with no link opens the survey with both
    // arguments null.
    NavHost(navController = navController, startDestination = NPS_ROUTE) {
        composable(
            route = NPS_ROUTE,
            arguments = listOf("origin", "redirect").map { name ->
                navArgument(name) {
                    // Strings, nullable and defaulting to null, so a link that leaves out origin
                    // or redirect still matches instead of failing.
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
            },
            deepLinks = listOf(navDeepLink { uriPattern = context.buildRouteTemplate(2131960233, queryParamNames = listOf("origin", "redirect")) }),
        ) {
            // The screen is handed only the navigator; the arguments stay in the back stack entry.
            NpsScreen(navigator)
        }
    }
}
