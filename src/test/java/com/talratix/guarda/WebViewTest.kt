package com.talratix.guarda

import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import com.talratix.guarda.enrollment.ui.EnrollmentActivity
import com.talratix.guarda.login.ui.LoginActivity
import com.talratix.guarda.webview.fullscreen.FullScreenWebViewActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/** An enrollment taken on the web opens its page, which the backend serves, in the app's web view. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {

    @Test
    fun anEnrollmentTakenOnTheWebOpensItsPage() {
        StubBackend.start(0).use { backend ->
            val (page, webView) = AppDriver(null).openWebEnrollment(backend)
            assertEquals(page, shadowOf(webView).lastLoadedUrl)
        }
    }
}

/** The web view's bar: its Close leaves the page for the screen that opened it. */
@RunWith(RobolectricTestRunner::class)
class WebViewCloseTest {

    @Test
    fun closeLeavesThePage() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null)
            driver.openWebEnrollment(backend)
            driver.tap(RuntimeEnvironment.getApplication().getString(R.string.top_navigation_close))
            driver.waitFor(500)
            assertTrue(driver.activity is EnrollmentActivity)
        }
    }
}

/**
 * The page's own close, past its first load, once Ana signed in on it: the app takes the session from the page's
 * cookies, trades its refresh token with the backend (GET v1/member-account/refresh), loads her account and starts
 * again from the splash, which opens the login.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewSessionTest {

    @Test
    fun thePagesCloseHandsTheAppItsSession() {
        StubBackend.start(0).use { backend ->
            val driver = AppDriver(null)
            val (page, webView) = driver.openWebEnrollment(backend)
            val session = call(
                Request.Builder().url(backend.baseUrl() + "v4/member-account/login")
                    .post("""{"email":"ana@example.test","password":"secret"}""".toRequestBody())
            )
            // The page keeps its session as cookies, then moves on to its close link.
            CookieManager.getInstance().setCookie(page, "access_token=" + session["access_token"].asString)
            CookieManager.getInstance().setCookie(page, "refresh_token=" + session["refresh_token"].asString)
            shadowOf(webView).webViewClient.onPageStarted(webView, "$page?action=close", null)
            assertTrue(driver.waitForText(RuntimeEnvironment.getApplication().getString(R.string.login_brand_description)))
            assertTrue(driver.activity is LoginActivity)
            // The app traded the page's refresh token: the backend takes it no more.
            val again = call(
                Request.Builder().url(backend.baseUrl() + "v1/member-account/refresh")
                    .header("Authorization", "Bearer " + session["refresh_token"].asString)
            )
            assertFalse(again.has("access_token"))
        }
    }
}

/** Ana's enrollment taken on the web opens its page, which the stub serves: its address and the web view showing it. */
private fun AppDriver.openWebEnrollment(backend: StubBackend): Pair<String, WebView> {
    // The page's address names the stub by its loopback address: the app opens web addresses only.
    val page = backend.baseUrl().replace("localhost", "127.0.0.1") + "web/enrollment/move"
    call(
        Request.Builder().url(backend.baseUrl() + "stub/pages")
            .post("""{"path":"/web/enrollment/move","html":"<h1>Your Move enrollment</h1>"}""".toRequestBody())
    )
    resumeEnrollment(backend, """"enrollment_method":"web","redirect_url":"$page"""")
    var webView: WebView? = null
    repeat(50) {
        if (webView?.let { shadowOf(it).lastLoadedUrl } == null) {
            waitFor(200)
            webView = (activity as? FullScreenWebViewActivity)?.let { find(it.window.decorView) }
        }
    }
    return page to webView!!
}

private fun find(view: View): WebView? = when (view) {
    is WebView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
    else -> null
}
