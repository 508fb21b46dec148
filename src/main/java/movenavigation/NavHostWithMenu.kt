package movenavigation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.navigation18.ActivityNavigationObserver
import app.navigation19.LokiBilateralIntroductionVolumeRoute
import renravo.ui2.bilateralIntroductionDestination

/**
 * LokiBilateralIntroductionActivity's graph (written where the tree has none): the bilateral introduction's
 * volume route, started with the redirect its link carries (the screen the introduction leads on to).
 */
@Composable
fun NavHostWithMenu(navController: NavHostController, navigationObserver: ActivityNavigationObserver) {
    val activity = LocalContext.current as Activity
    val redirect = remember(activity) { activity.intent.data?.getQueryParameter("redirect") }
    NavHost(navController, startDestination = LokiBilateralIntroductionVolumeRoute(redirect)) {
        composable<LokiBilateralIntroductionVolumeRoute>(content = bilateralIntroductionDestination(navigationObserver))
    }
}
