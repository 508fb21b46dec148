/*
 * Registers a single composable destination on a navigation graph builder. The destination can be
 * reached by its route, with an optional belreVel string, or by a deep link built from the context
 * and kit id. The class is itself the builder function, so a nav host can take an instance
 * directly as its graph.
 */
package app.practice

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import deeplink.buildDeepLinkUri
import app.navigation18.ActivityNavigationObserver
import kit.delivery.details.BelreVelScreen as BelreVelDetailsScreen

class BelreVelNavGraph(
    private val context: Context,
    private val kitId: Int,
    private val params: ActivityNavigationObserver?,
    private val onBackButtonClick: () -> Unit,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(scope: NavGraphBuilder) {
        with(scope) {
            composable(
                route = "belreVelDetails/{belreVel}",
                arguments = listOf(
                    navArgument("belreVel") {
                        type = NavType.StringType
                        // Nullable, so navigating to the route without a belreVel value is
                        // accepted.
                        nullable = true
                    }
                ),
                deepLinks = listOf(
                    navDeepLink {
                        uriPattern = buildDeepLinkUri(context, kitId, listOf("belreVel"))
                    }
                ),
            ) {
                // The observer is passed with a non-null assertion, so params must be set whenever
                // this destination is shown.
                BelreVelDetailsScreen(navigationObserver = params!!, onBackButtonClick = onBackButtonClick)
            }
        }
    }
}
