package app.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.navigation18.ActivityNavigationObserver
import app.navigation18.PageTransition
import app.question.ui.EventLambda
import i5.J_2
import navigation.CustomAnimatedNavHost

@Composable
public fun WebViewNavigation(navController: J_2, navigationObserver: ActivityNavigationObserver?) {
    val context = LocalContext.current
    // remember is keyed on context and observer, so the builder is rebuilt only when either
    // changes.
    CustomAnimatedNavHost(
        navController = navController,
        startDestination = WebViewRoute(),
        pageTransition = PageTransition.SlideInFromBottomTransition,
        builder = remember(context, navigationObserver) { EventLambda(3, context, navigationObserver) }
    )
}

@Composable
public fun WebViewScreenWithBackAction(
    navController: J_2,
    navigationObserver: ActivityNavigationObserver?,
    onBackAction: () -> Unit,
) {
    val context = LocalContext.current
    // The destination is added directly here so the caller's back action reaches the screen.
    CustomAnimatedNavHost(
        navController = navController,
        startDestination = WebViewRoute(),
        pageTransition = PageTransition.SlideInFromBottomTransition,
    ) {
        addWebViewDestination(context, navigationObserver, onBackAction)
    }
}
