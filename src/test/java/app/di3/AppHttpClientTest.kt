/*
 * Checks the headers that the app's DI-provided OkHttpClient adds to requests, without touching
 * the network. A copy of the client gets one more interceptor, appended after its existing
 * application interceptors. That interceptor records the request as those interceptors left it and
 * answers 200 with an empty JSON body.
 */
package app.di3

import com.talratix.guarda.MemberApplication
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppHttpClientTest {

    private val component = (RuntimeEnvironment.getApplication() as MemberApplication).generatedComponent() as AppComponent

    /** Sends [request] through the app's client and returns it as the network would have seen it. */
    private fun send(request: Request): Request {
        var sent: Request? = null
        val client = component.okHttpClient.get().newBuilder().addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }.build()
        client.newCall(request).execute().close()
        // The !! fails the test if the interceptor never ran.
        return sent!!
    }

    @Test
    fun requestsCarryTheAppHeadersUnitAndStoredToken() {
        // Port 1 is never contacted, because the interceptor answers first.
        val url = "http://localhost:1/v1/member"
        val anonymous = send(Request.Builder().url(url).build())
        // With no stored token, no Authorization header is added.
        assertNull(anonymous.header("Authorization"))
        assertEquals("sword", anonymous.header("X-Unit"))
        assertEquals("1.12.0", anonymous.header("x-api-version"))
        assertEquals("android", anonymous.header("os"))

        val preferences = component.appSharedPreferences.get()
        // The token and unit are saved after the client exists and are expected on the very next
        // request.
        preferences.saveAccessToken("token-1")
        preferences.setUnit("move")
        val member = send(Request.Builder().url(url).build())
        // The token is expected as-is, with no prefix.
        assertEquals("token-1", member.header("Authorization"))
        assertEquals("move", member.header("X-Unit"))

        // An IgnoreAuthorization header is expected to suppress the stored token.
        val ignored = send(Request.Builder().url(url).header("IgnoreAuthorization", "true").build())
        assertNull(ignored.header("Authorization"))
    }
}
