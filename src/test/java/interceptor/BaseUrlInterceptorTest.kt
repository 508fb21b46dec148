/*
 * Checks that BaseUrlInterceptor rewrites requests to the host "unknown" only once a logging URL
 * is stored in MemberPreferences, and leaves other hosts alone. A terminal interceptor records
 * each URL it receives and answers 200 itself. The expected list shows the rewrite takes scheme
 * and host from the stored URL but keeps the request's own path and query, so the stored "/ingest"
 * path is dropped.
 */
package interceptor

import app.preferences2.MemberPreferences
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseUrlInterceptorTest {

    @Test
    fun placeholderHostGoesToTheStoredLoggingUrlOthersStay() {
        val preferences = MemberPreferences(RuntimeEnvironment.getApplication())
        val sent = ArrayList<String>()
        val client = OkHttpClient.Builder()
            .addInterceptor(BaseUrlInterceptor(preferences))
            .addInterceptor { chain ->
                sent += chain.request().url.toString()
                // The terminal interceptor never calls proceed, so nothing reaches the network and
                // each call returns at once.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("".toResponseBody()).build()
            }
            .build()
        // The call runs synchronously, so the URL is already in sent when the next line runs;
        // close() releases the response.
        fun call(url: String) = client.newCall(Request.Builder().url(url).build()).execute().close()

        // With no logging URL stored yet, the placeholder request passes through unchanged.
        call("https://unknown/v1/events?page=2")
        preferences.environmentLoggingUrl = "http://logs.example.test/ingest"
        call("https://unknown/v1/events?page=2")
        // A real host is not rewritten even while a logging URL is stored.
        call("https://api.example.test/v1/member")

        assertEquals(
            listOf("https://unknown/v1/events?page=2", "http://logs.example.test/v1/events?page=2", "https://api.example.test/v1/member"),
            sent
        )
    }
}
