package journey

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation18.ActivityNavigationObserver
import contact.support.nav.ContactSupportNavGraph

/**
 * The contact support graph of ContactSupportActivity: its one screen, reached under the host
 * [route] names (with the origin as the link's path).
 */
@Composable
fun ContactSupportJourney(navController: NavHostController, observer: ActivityNavigationObserver, isEnabled: Boolean, route: Int) {
    val context = LocalContext.current
    NavHost(
        navController = navController,
        startDestination = "contactSupportScreen/origin",
        builder = ContactSupportNavGraph(context, observer, isEnabled, route),
    )
}
