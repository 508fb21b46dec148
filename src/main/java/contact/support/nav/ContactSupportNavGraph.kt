/*
 * Registers the contact support destination on a navigation graph. An instance is a function over
 * NavGraphBuilder, so it runs when handed the builder. Each call adds one composable destination
 * with an "origin" string argument and a deep link.
 */
package contact.support.nav

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.common.buildRouteTemplate
import app.navigation18.ActivityNavigationObserver

class ContactSupportNavGraph(
    val context: Context,
    val observer: ActivityNavigationObserver,
    val isEnabled: Boolean,
    val route: Int,
) : (NavGraphBuilder) -> Unit {
    override
    fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable(
            route = "contactSupportScreen/origin",
            arguments = listOf(
                navArgument("origin") {
                    type = NavType.StringType
                    defaultValue = ""
                },
            ),
            deepLinks = listOf(
                navDeepLink {
                    // The deep link pattern comes from the context, the route id given at
                    // construction and the argument name "origin".
                    uriPattern = context.buildRouteTemplate(route, listOf("origin"))
                },
            ),
        ) {
            // The screen gets only the observer and flag captured at construction.
            ContactSupportScreen(observer, isEnabled)
        }
    }
}
