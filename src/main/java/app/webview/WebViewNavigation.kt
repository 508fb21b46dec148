/*
 * Hosts the single web view destination in a NavHost that starts at an empty WebViewRoute. The two
 * entry points differ only in the back action: one pops through the observer, the other runs the
 * caller's callback.
 */
package app.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.navigation18.ActivityNavigationObserver
import app.navigation18.NavDirection
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Composable
public fun WebViewScreen(navController: NavHostController, navigationObserver: ActivityNavigationObserver?) {
    val context = LocalContext.current
    NavHost(
        navController = navController,
        startDestination = WebViewRoute(),
        builder = remember(context, navigationObserver) {
            // Close leaves the page as the page's own close does without a session: one pop, else the activity ends.
            { addWebViewDestination(context, navigationObserver) { navigationObserver?.onChanged(NavDirection.PopToDirection()) } }
        }
    )
}

@Composable
public fun WebViewScreenWithBackAction(
    navController: NavHostController,
    navigationObserver: ActivityNavigationObserver?,
    onBackAction: () -> Unit,
) {
    val context = LocalContext.current
    NavHost(
        navController = navController,
        startDestination = WebViewRoute(),
    ) {
        addWebViewDestination(context, navigationObserver, onBackAction)
    }
}
