package app.webview

import com.talratix.guarda.R
import android.content.Context
import app.common.AppUtils
import app.game.components.buildRouteDeepLink
import app.navigation18.ActivityNavigationObserver
import i5.H_2
import k5.o

public fun H_2.addWebViewDestination(
    context: Context,
    navigationObserver: ActivityNavigationObserver?,
    onBackButtonClick: () -> Unit,
) {
    // The deep link comes from a string resource, so the route opens from that link.
    val destinationLabel =
        AppUtils.buildDeepLink(context, R.string.activity_web_view_tracker_deeplink)
    o.a(
        this,
        WebViewRoute::class,
        emptyMap(),
        listOf(
            buildRouteDeepLink<WebViewRoute>(
                deepLinkLabel = destinationLabel,
            )
        ),
        null,
        null,
        null,
        null,
    ) {
        // Each entry builds the screen with the caller's back handler and observer.
        WebViewScreen(
            onBackButtonClick = onBackButtonClick, navigationObserver = navigationObserver,
        )
    }
}
