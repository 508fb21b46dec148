/*
 * Renders the web view screen from WebViewViewModel state, choosing between a full-screen loader,
 * the translucent web view and a server-error screen with a retry button. Web view events go to
 * the view model's callbacks, and its onStart is handed to LifecycleEffect. Navigation directions
 * the view model emits reach the supplied observer.
 */
package app.screens3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.content.LoadingScreen
import app.screens2.WebViewViewModel
import app.ui.feedback.TextField
import app.ui.lifecycle.LifecycleEffect
import app.navigation18.ActivityNavigationObserver
import app.webview.translucent.WebViewTranslucentScreen
import com.talratix.guarda.R as UiR

@Composable
fun WebScreen(
    modifier: Modifier,
    navigationObserver: ActivityNavigationObserver,
    viewModel: WebViewViewModel = hiltViewModel<WebViewViewModel>().also { navigationViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // forwards the view model's navigation directions to the observer
        LaunchedEffect(navigationViewModel) {
            navigationViewModel.direction.observe(lifecycleOwner, navigationObserver)
        }
    },
) {
    val state = viewModel.state.value

    // The basic auth header is read again on each composition and handed to the web view.
    val basicAuthHeader = viewModel.basicAuthHeader()

    LifecycleEffect(onStart = viewModel::onStart)

    // Order matters here. Full-screen loading wins even when the URL is invalid, and the error
    // screen appears only when the screen is not loading and the URL is invalid.
    when {
        state.isFullScreenLoading -> LoadingScreen()
        !state.isUrlInvalid -> {
            WebViewTranslucentScreen(
                modifier = modifier.fillMaxSize(),
                url = state.url,
                useCustomUserAgent = state.useCustomUserAgent,
                isLoading = state.isLoading,
                isWebViewPageDisplayed = state.isWebViewPageDisplayed,
                basicAuthHeaderPair = basicAuthHeader,
                isDeviceCvCapable = state.isDeviceCvCapable,
                onCloseScreen = { navigationObserver -> viewModel.onCloseAction(navigationObserver) },
                onNavigateToOrientation = { url -> viewModel.onAction(url) },
                onRecoverScreen = { onlineCallback -> viewModel.onRecoverAction(onlineCallback) },
                onErrorScreenPresented = { viewModel.onErrorAction() },
                onPageFinished = { viewModel.onPageFinished() }
            )
        }
        else -> {
            // show error screen with retry action
            TextField(
                title = stringResource(UiR.string.server_error),
                subject = stringResource(UiR.string.server_error_msg),
                buttonText = stringResource(UiR.string.text_retry),
                onButtonClick = { viewModel.onRetry() }
            )
        }
    }
}
