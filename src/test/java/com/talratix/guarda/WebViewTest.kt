package com.talratix.guarda

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.talratix.guarda.webview.fullscreen.FullScreenWebViewActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/** An enrollment taken on the web opens its page, which the backend serves, in the app's web view. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {

    @Test
    fun anEnrollmentTakenOnTheWebOpensItsPage() {
        StubBackend.start(0).use { backend ->
            // The page's address names the stub by its loopback address: the app opens web addresses only.
            val page = backend.baseUrl().replace("localhost", "127.0.0.1") + "web/enrollment/move"
            call(
                Request.Builder().url(backend.baseUrl() + "stub/pages")
                    .post("""{"path":"/web/enrollment/move","html":"<h1>Your Move enrollment</h1>"}""".toRequestBody())
            )
            val driver = AppDriver(null).resumeEnrollment(backend, """"enrollment_method":"web","redirect_url":"$page"""")
            var webView: WebView? = null
            repeat(50) {
                if (webView?.let { shadowOf(it).lastLoadedUrl } == null) {
                    driver.waitFor(200)
                    webView = (driver.activity as? FullScreenWebViewActivity)?.let { find(it.window.decorView) }
                }
            }

            assertEquals(page, shadowOf(webView!!).lastLoadedUrl)
        }
    }

    private fun find(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
