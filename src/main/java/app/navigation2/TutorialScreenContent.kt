package app.navigation2

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.R
import app.deeplinks.deepLinkUri
import app.navigation18.ActivityNavigationObserver
import app.streaks3.StreaksIntroArgs
import app.streaks3.StreaksIntroRoute

class TutorialScreenContent(
    private val context: Context,
    private val host: ActivityNavigationObserver?
) : (NavGraphBuilder) -> Unit {
    override fun invoke(scope: NavGraphBuilder) {
        val typeMap = StreaksIntroArgs.typeMap
        val basePath = deepLinkUri(context, R.string.session_tracker_intro, null, 5)
        // Reachable both by typed navigation and by deep link. The same typeMap is given to both,
        // so arguments decode identically either way.
        scope.composable(
            StreaksIntroRoute::class,
            typeMap = typeMap,
            deepLinks = listOf(navDeepLink<StreaksIntroRoute>(basePath = basePath, typeMap = typeMap))
        ) {
            StreaksIntroScreen(host)
        }
    }
}
