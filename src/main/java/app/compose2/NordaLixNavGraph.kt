/*
 * Registers one destination on a navigation graph. It has a route with a single optional string
 * id, a deep link built from a string resource and that argument name, and content that passes the
 * navigator and the demo flag to RouteLambda. isDemo is not part of the route; it is fixed when
 * this object is constructed.
 */
package app.compose2

import com.talratix.guarda.R
import android.content.Context
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.common.buildRouteTemplate
import app.navigation18.ActivityNavigationObserver

class NordaLixNavGraph(
    private val context: Context,
    private val navigator: ActivityNavigationObserver,
    private val isDemo: Boolean
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable(
            route = "cardio_workout/{cardio_info_id}",
            arguments = listOf(
                navArgument("cardio_info_id") {
                    type = NavType.StringType
                    nullable = true
                }
            ),
            deepLinks = listOf(
                NavDeepLink(context.buildRouteTemplate(
                    R.string.cardio_workout_destination,
                    listOf("cardio_info_id")
                ))
            ),
            content = { RouteLambda(navigator, isDemo)(this, it) }
        )
    }
}
