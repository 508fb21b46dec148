/*
 * Builds a navigation graph with one route, CallRoute, which is both the start destination and the
 * target of a deep link. The type map built here is handed to NavHost, to the destination and to
 * the deep link, so each of them can read CallInformation arguments in the route.
 */
package app.call

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.common.buildDeepLink
import app.common.classType
import app.navigation18.ActivityNavigationObserver
import app.professional.CallInformation
import app.ui.toolbar.CallRoute

/**
 * The call screen's nav host (CallActivity's): one destination, CallRoute, filled by the activity's
 * link (guarda://call/{uuid}/{callInformation}, the call information as URL-encoded JSON).
 */
@Composable
fun CallNavHost(navController: NavHostController, observer: ActivityNavigationObserver) {
    val context = LocalContext.current
    // The keys of CallInformation.navTypeMap are passed through classType, and the map is rebuilt
    // on each recomposition.
    val typeMap = CallInformation.navTypeMap.entries.associate { (kClass, navType) -> classType(kClass) to navType }
    NavHost(navController = navController, startDestination = CallRoute::class, typeMap = typeMap) {
        composable<CallRoute>(
            typeMap = typeMap,
            deepLinks = listOf(navDeepLink<CallRoute>(basePath = context.buildDeepLink(2131960155), typeMap = typeMap)),
        ) {
            // The screen receives the activity's observer, not navController.
            CallScreen(navigation = observer)
        }
    }
}
