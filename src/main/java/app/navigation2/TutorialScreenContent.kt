/*
 * Adds the streaks intro route to a navigation graph. The route can be reached directly or through
 * a deep link whose base path is built from a string resource.
 */
package app.navigation2

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.common.buildDeepLink
import app.streaks.intro2.StreaksIntroScreen
import com.talratix.guarda.R
import app.navigation18.ActivityNavigationObserver
import app.streaks3.StreaksIntroRoute
import app.streaks3.StreaksIntroRouteParams

class TutorialScreenContent(
    private val context: Context,
    private val host: ActivityNavigationObserver?
) : (NavGraphBuilder) -> Unit {
    override fun invoke(scope: NavGraphBuilder) {
        // The same type map decodes both route arguments and deep link arguments, so both ways in
        // yield the same params.
        val typeMap = StreaksIntroRouteParams.navTypes
        val basePath = context.buildDeepLink(R.string.deeplink_2131960261)
        scope.composable(
            StreaksIntroRoute::class,
            typeMap = typeMap,
            deepLinks = listOf(navDeepLink<StreaksIntroRoute>(basePath = basePath, typeMap = typeMap))
        ) {
            // The host must be non-null here; `!!` throws when the observer given is null.
            StreaksIntroScreen(host!!)
        }
    }
}
