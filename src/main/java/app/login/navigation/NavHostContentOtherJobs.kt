package app.login.navigation

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.common.navigation.deepLinkBasePath
import app.inject.WelsaRoDeepLinkBuilder
import app.navigation18.ActivityNavigationObserver
import app.navigation9.WelsaRoParams
import app.navigation9.WelsaRoRoute

// The job that R8 merged into NavHostContent as kind 1, the session preview (moved here unchanged):
// WelsaRoParams.typeMap, WelsaRoDeepLinkBuilder and the screen LoginNavContentOtherJobs draws stand
// nowhere in the tree.
class NavHostContentOtherJobs(
    val context: Context,
    val navigator: ActivityNavigationObserver
) : (NavGraphBuilder) -> Unit {

    /**
     * Context first gives the session preview.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // The route and its deep link get the same typeMap, so both decode arguments the
        // same way.
        val typeMap = WelsaRoParams.typeMap
        val basePath = deepLinkBasePath(context, 2131960273)
        builder.composable<WelsaRoRoute>(
            typeMap = typeMap,
            deepLinks = listOf(
                navDeepLink<WelsaRoRoute>(basePath, typeMap, WelsaRoDeepLinkBuilder)
            )
        ) { backStackEntry ->
            LoginNavContentOtherJobs(navigator, 1)(this, backStackEntry)
        }
    }
}
