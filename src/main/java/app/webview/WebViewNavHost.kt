/*
 * Registers the web view screen as a type-safe WebViewRoute destination. It can be reached by deep
 * link under a base path read from string resources. It passes the back callback and the observer
 * on to the screen.
 */
package app.webview

import com.talratix.guarda.R
import android.content.Context
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.navigation18.ActivityNavigationObserver
import app.webview.translucent.WebViewScreenWithViewModel

public fun NavGraphBuilder.addWebViewDestination(
    context: Context,
    navigationObserver: ActivityNavigationObserver?,
    onBackButtonClick: () -> Unit,
) {
    val destinationLabel = context.getString(R.string.activity_web_view_tracker_deeplink)
    composable<WebViewRoute>(
        deepLinks = listOf(navDeepLink<WebViewRoute>(basePath = destinationLabel)),
    ) {
        // Because navigationObserver is force-unwrapped here, a null observer throws once this
        // destination is composed.
        WebViewScreenWithViewModel(
            modifier = Modifier, onBackButtonClick = onBackButtonClick, navigationObserver = navigationObserver!!,
        )
    }
}
