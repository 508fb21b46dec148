/*
 * Hosts a full-size `NavHost` whose start destination is `UpcomingAppointmentRoute`. Its graph is
 * built by `NavHostContent` case 0, which registers exactly that destination, so the start route
 * resolves.
 */
package app.ui.provider

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import seldaza.UpcomingAppointmentRoute
import androidx.navigation.compose.NavHost
import app.navigation18.ActivityNavigationObserver as NavigationActions

@Composable
fun NavHostContentScreen(
    context: Context,
    navController: NavHostController,
    onNavigate: NavigationActions
) {
    NavHost(
        modifier = Modifier.fillMaxSize(),
        navController = navController,
        startDestination = UpcomingAppointmentRoute(),
        builder = remember(context, onNavigate) { NavHostContent(0, context, onNavigate) }
    )
}
