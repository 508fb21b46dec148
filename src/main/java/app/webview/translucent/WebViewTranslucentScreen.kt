/*
 * Wraps the shared WebViewScreen in a Box and gives it a WebViewState that survives recomposition
 * and follows the current url. It reports a finished load to the caller and draws a loading bar.
 * The bar comes after the web view in the same Box, so it is drawn on top of the page's upper
 * edge.
 */
package app.webview.translucent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.screens2.WebViewScreen
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebViewState
import com.talratix.guarda.webview.ActionType

/**
 * The page at [url] in a web view that hands its actions on (close with the page's cookies, an app action, recover,
 * error); [onPageFinished] once the page has loaded, a loading bar while [isLoading].
 */
@Composable
fun WebViewTranslucentScreen(
    modifier: Modifier,
    url: String,
    useCustomUserAgent: Boolean,
    isLoading: Boolean,
    isWebViewPageDisplayed: Boolean,
    basicAuthHeaderPair: String,
    isDeviceCvCapable: Boolean?,
    onCloseScreen: (List<Pair<String, String>>) -> Unit,
    onNavigateToOrientation: (ActionType) -> Unit,
    onRecoverScreen: (String?) -> Unit,
    onErrorScreenPresented: () -> Unit,
    onPageFinished: () -> Unit,
) {
    Box(modifier = modifier) {
        // remember builds the state only once, so the url here only sets the first content. The
        // state's loading progress then persists across recompositions.
        val webViewState = remember { WebViewState(WebContent.Url(url)) }
        // Reassigning on every recomposition lets a new url replace the one captured when the
        // screen was first composed.
        webViewState.content = WebContent.Url(url)
        WebViewScreen(
            authToken = basicAuthHeaderPair,
            isDeviceCvCapable = isDeviceCvCapable == true,
            modifier = Modifier.fillMaxSize(),
            url = url,
            useCustomUserAgent = useCustomUserAgent,
            webViewState = webViewState,
            onCloseAction = onCloseScreen,
            onAction = onNavigateToOrientation,
            onRecoverAction = onRecoverScreen,
            onErrorAction = onErrorScreenPresented,
        )
        // The key is loadingState, so the effect restarts on each change of it, for example from
        // Loading to Finished.
        LaunchedEffect(webViewState.loadingState) {
            // Once the caller reports the page as displayed, later Finished states no longer call
            // onPageFinished. The flag is read as it was when the effect launched.
            if (webViewState.loadingState is LoadingState.Finished && !isWebViewPageDisplayed) onPageFinished()
        }
        if (isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
    }
}
