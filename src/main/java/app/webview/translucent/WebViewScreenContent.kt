/*
 * Shows a web page in the shared WebViewScreen through a state holder that lasts across
 * recompositions, and draws a thin floating progress bar over it while a load that is not full
 * screen runs. The holder's loadingState is read on each composition and keys an effect, so every
 * change of loading state starts a new check for the finished state.
 */
package app.webview.translucent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.content.FloatingLinearLoadingIndicator
import app.screens2.ActionType
import app.screens2.WebViewScreen
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebViewState

/**
 * Contenido Compose de la pantalla translúcida.
 *
 * Provee un [WebViewState] propio a la [WebViewScreen] reutilizada y reacciona al
 * estado [LoadingState.Finished] para disparar [onPageFinished].
 * No muestra nada mientras [showTitle] sea nulo.
 */
@Composable
fun WebViewScreenContent(
    modifier: Modifier,
    url: String,
    useCustomUserAgent: Boolean,
    isLoading: Boolean,
    isFullScreenLoading: Boolean,
    title: String?,
    showTitle: Boolean?,
    onCloseAction: (ActionType.Internal) -> Unit,
    onAction: (ActionType.External) -> Unit,
    onRecoverAction: (ActionType.Internal) -> Unit,
    onErrorAction: () -> Unit,
    onPageFinished: () -> Unit,
) {
    // Besides hiding everything, this return lets showTitle be passed below as a plain Boolean.
    if (showTitle == null) return

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

        // remember keeps one holder for the composition's life, and the next line points its
        // content at the latest url, so a changed url reaches the same holder instead of a new
        // one.
        val stateHolder = remember { WebViewState(WebContent.Url(url)) }
        stateHolder.content = WebContent.Url(url)

        WebViewScreen(
            title = title,
            showTitle = showTitle,
            modifier = Modifier.fillMaxSize(),
            url = url,
            useCustomUserAgent = useCustomUserAgent,

            webViewPageState = stateHolder,
            onCloseAction = onCloseAction,
            onAction = onAction,
            onRecoverAction = onRecoverAction,
            onErrorAction = onErrorAction,
        )

        // Keying the effect on the value read here restarts it on every loading change, for
        // example from Loading to Finished. The check inside reads the holder again when it runs.
        val pageState = stateHolder.loadingState
        LaunchedEffect(pageState) {
            if (stateHolder.loadingState is LoadingState.Finished) {
                onPageFinished()
            }
        }

        // A full-screen load leaves the bar out, and with isLoading false it is never drawn.
        if (isLoading && !isFullScreenLoading) {
            FloatingLinearLoadingIndicator()
        }
    }
}
