/*
 * Reads query parameters from a URL that may be null, and sets cookies for a WebView.
 * getQueryParam returns the first value whose name equals key exactly. It returns an empty string
 * when the URL is null, lacks the parameter or has no value. isQueryActionEqual compares the
 * action parameter, ignoring case.
 */
package app.pair

import android.net.UrlQuerySanitizer
import android.webkit.CookieManager
import android.webkit.WebView

fun String?.getQueryParam(key: String): String {
    val sanitizer = UrlQuerySanitizer().apply {
        allowUnregisteredParamaters = true
        parseUrl(this@getQueryParam.orEmpty())
    }
    return sanitizer.parameterList.firstOrNull {
        it.mParameter == key
    }?.mValue
        .orEmpty()
}

fun String?.isQueryActionEqual(action: String): Boolean {
    return getQueryParam(key = "action").equals(action, true)
}

fun WebView.setWebCookie(domainUrl: String, cookie: String, value: Any) {
    val cookieManager = CookieManager.getInstance()
    cookieManager.setAcceptThirdPartyCookies(this, true)
    // The cookie is stored as "name=value", with value turned into text through its toString.
    cookieManager.setCookie(domainUrl, "$cookie=$value")
    // flush writes the cookie to storage at once, instead of waiting for the manager's own sync.
    cookieManager.flush()
}
