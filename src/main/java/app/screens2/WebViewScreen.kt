/*
 * Hosts a Compose WebView whose client passes close, action, recover and error events to the given
 * callbacks. When the view is created, it clears all cookies and makes the view transparent and
 * fill its parent. It then enables DOM storage and JavaScript and sets the auth and flag cookies
 * for the url.
 */
package app.screens2

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.pair.setWebCookie
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState
import com.talratix.guarda.webview.ActionType
import webview.ActionWebViewClient

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(
    authToken: String,
    isDeviceCvCapable: Boolean,
    modifier: Modifier,
    url: String,
    useCustomUserAgent: Boolean,
    webViewState: WebViewState,
    onCloseAction: (List<Pair<String, String>>) -> Unit,
    onAction: (ActionType) -> Unit,
    onRecoverAction: (String?) -> Unit,
    onErrorAction: () -> Unit
) {
    // The client is built directly in the composable body without remember, so each recomposition
    // creates a new one.
    val webViewClient = ActionWebViewClient(
        LocalContext.current,
        onCloseAction,
        onAction,
        onRecoverAction,
        onErrorAction
    )

    WebView(
        state = webViewState,
        modifier = modifier,
        onCreated = { webView: android.webkit.WebView ->
            CookieManager.getInstance().removeAllCookies(null)
            webView.setBackgroundColor(Color.TRANSPARENT)
            if (useCustomUserAgent) {
                webView.settings.userAgentString = "custom_user_agent"
            }
            webView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            webView.settings.apply {
                domStorageEnabled = true
                javaScriptEnabled = true
                // Pinch zoom is turned on only for urls containing ".pdf", and the on-screen zoom
                // buttons stay hidden.
                if (url.contains(".pdf")) {
                    builtInZoomControls = true
                    displayZoomControls = false
                }
                supportZoom()
            }

            if (authToken.isNotEmpty()) {
                // The auth cookie is set only when the token is non-empty, while the two flag
                // cookies are set every time.
                webView.setWebCookie(url, "auth", authToken)
            }
            webView.setWebCookie(url, "Is-Sword-Webview", true)
            webView.setWebCookie(url, "Is-Device-Cv-Capable", isDeviceCvCapable)
        },
        client = webViewClient,
    )
}
