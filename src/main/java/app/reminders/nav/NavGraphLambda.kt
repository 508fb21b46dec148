/*
 * Registers the member program destination on a navigation graph builder, reachable both by its
 * route and by a deep link built from the app hostname string. The graph lambda gets its context,
 * activity and back callback as untyped values and casts them on each invocation. A separate
 * callback records Rive load failures with the tracker before passing them on.
 */
package app.reminders.nav

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.R
import app.common.AppUtils
import app.common.HostActivity
import app.memberprogram.MemberProgramScreen
import app.ui.compose6.RiveLoadTracker

internal class NavGraphLambda(
    private val payload: Any?,
    private val extra: Any?,
    private val callback: Any?,
) : (NavGraphBuilder) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Payload must be a Context, extra a HostActivity and callback a no-argument function, or
        // these casts throw when the graph is built.
        val context = payload as Context
        val activity = extra as HostActivity
        val onBackButtonClick = callback as () -> Unit
        val deepLinkUriPattern = AppUtils.buildDeepLink(
            context = context,
            deepLinkId = R.string.deep_link_app_hostname,
            pathSegments = listOf("unit"),
        )
        // The {unit} segment is declared as a string argument, but the screen below is given only
        // the back callback and the activity.
        navGraphBuilder.composable(
            route = "memberProgramScreen/{unit}",
            arguments = listOf(
                navArgument("unit") {
                    type = NavType.StringType
                },
            ),
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = deepLinkUriPattern
                },
            ),
        ) {
            MemberProgramScreen(onBackButtonClick, activity)
        }
    }
}

// Marks the resource as failed before forwarding the error to the optional callback.
internal class LoadErrorCallback(
    private val riveLoadTracker: RiveLoadTracker,
    private val url: String,
    private val registerCallback: ((Exception) -> Unit)?,
) : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        riveLoadTracker.onLoadFailed(url)
        // With no callback given, the failure is only recorded in the tracker.
        registerCallback?.invoke(exception)
    }
}
