package enablecamera

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.navigation18.ActivityNavigationObserver
import app.navigation9.CameraDeniedRoute
import app.navigation9.EnableCameraRoute
import app.ui.permission.CameraDeniedRouteScreen

/**
 * The enable-camera activity's nav host: the camera permission primer, opened by the session's link
 * (guarda://screen-2131960269/{params}) when the camera is not allowed yet, and the camera-denied screen it moves to
 * when the camera is refused.
 */
@Composable
fun EnableCameraNavHost(
    navController: NavHostController,
    navigationActionsObserver: ActivityNavigationObserver,
) {
    NavHost(navController = navController, startDestination = EnableCameraRoute) {
        composable<EnableCameraRoute> { EnableCameraScreen(navigationActionsObserver) }
        composable<CameraDeniedRoute> { CameraDeniedRouteScreen(navigationActionsObserver) }
    }
}
