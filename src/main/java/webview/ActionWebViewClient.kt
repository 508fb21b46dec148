/*
 * A WebView client that turns page loads into app callbacks. When a page starts, it collects the
 * URL's cookies and calls one callback chosen by the URL's query action. When a link is followed,
 * mailto and PDF addresses go to other apps through view intents, and the WebView loads them
 * itself if starting the activity fails.
 */
package webview

import com.google.accompanist.web.AccompanistWebViewClient
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.content.ContextCompat
import app.pair.getQueryParam
import app.pair.isQueryActionEqual
import com.talratix.guarda.webview.ActionType

class ActionWebViewClient(
    private val context: Context,
    private val onCloseAction: (List<Pair<String, String>>) -> Unit,
    private val onAction: (ActionType) -> Unit,
    private val onRecoverAction: (String?) -> Unit,
    private val onErrorAction: () -> Unit
) : AccompanistWebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        val cookiesList = mutableListOf<Pair<String, String>>()
        url?.let {
            val cookieStr = CookieManager.getInstance().getCookie(url)
            // Whitespace is removed, then the text is split on ; and each pair on its first =. So
            // a=1; b=x=y gives (a,1) and (b,x=y), and a name with no = gets an empty value.
            cookieStr?.filterNot { it.isWhitespace() }?.split(";")?.forEach {
                val cookieValue = it.split("=", limit = 2)
                cookiesList.add(cookieValue[0] to cookieValue.getOrElse(1) { "" })
            }
        }
        when {
            // Only the first matching branch fires, and only the close callback receives the
            // cookie list.
            url.isQueryActionEqual("close") -> onCloseAction(cookiesList)
            url.isQueryActionEqual("recover") -> onRecoverAction(
                url.getQueryParam("unit")
            )

            url.isQueryActionEqual("on_call") -> onAction(ActionType.ON_CALL)
            url.isQueryActionEqual("academy") -> onAction(ActionType.ACADEMY)
            url.isQueryActionEqual("on_call_chat") -> onAction(ActionType.ON_CALL_CHAT)
            url.isQueryActionEqual("error") -> onErrorAction()
        }
    }

    /**
     * Overriding shouldOverrideUrlLoading to check that if it's for mailto then start mailto intent & if its pdf then open pdf viewer
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request becomes the text null, which matches neither branch, so false is
        // returned.
        val url = request?.url.toString()
        when {
            url.startsWith("mailto:") -> {
                try {
                    ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
                } catch (e: Exception) {
                    view?.loadUrl(url)
                }
                // true tells the WebView that this client handled the address, so the WebView does
                // not navigate to it on its own.
                return true
            }
            url.endsWith(".pdf") -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(Uri.parse(url), "application/pdf")
                    context.startActivity(intent)
                } catch (e: Exception) {
                    view?.loadUrl(url)
                }
                return true
            }
        }
        // false lets the WebView load every other address itself.
        return false
    }
}
