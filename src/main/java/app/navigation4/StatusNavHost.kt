package app.navigation4

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.belrevel.BelreVelScreen
import app.common.buildDeepLink
import app.common.classType
import app.navigation18.ActivityNavigationObserver
import kit.delivery2.BelreVelStatus

/**
 * The kit delivery status screen's nav host (BelreVelStatusActivity's): one destination, BelreVelStatusRoute, filled
 * by the links of host 2131960183 (the kit status, as URL-encoded JSON, in the path).
 */
@Composable
fun StatusNavHost(navController: NavHostController, navigationObserver: ActivityNavigationObserver) {
    val context = LocalContext.current
    val typeMap = BelreVelStatus.navTypes.entries.associate { (kClass, navType) -> classType(kClass) to navType }
    NavHost(navController = navController, startDestination = BelreVelStatusRoute::class, typeMap = typeMap) {
        composable<BelreVelStatusRoute>(
            typeMap = typeMap,
            deepLinks = listOf(navDeepLink<BelreVelStatusRoute>(basePath = context.buildDeepLink(2131960183), typeMap = typeMap)),
        ) {
            BelreVelScreen(navigationObserver)
        }
    }
}
