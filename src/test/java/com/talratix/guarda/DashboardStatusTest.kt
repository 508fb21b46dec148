package com.talratix.guarda

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.ui.DashboardActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.StubBackend

/**
 * The dashboard's status check and offline banner: on its start it asks `GET v1/status` and keeps the unread on-call
 * message and the on-call rating flags the backend answers; on the home tab, a lost network shows the offline banner,
 * which goes once the network is back.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardStatusTest {

    @Test
    fun theDashboardKeepsTheStatusFlagsAndShowsTheOfflineBannerWhileTheNetworkIsGone() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","unit":"dpt"}""")
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post(("""{"email":"ana@example.test","status":""" +
                """{"notifications":{"has_unread":true,"show_on_call_feedback":true},"sessions":[]}}""").toRequestBody()).build())
                .execute().close()

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            var left = 100
            while (!(prefs.hasChatMessagePending && prefs.showCysaRex) && left-- > 0) driver.waitFor(100)
            assertTrue(prefs.hasChatMessagePending)
            assertTrue(prefs.showCysaRex)
            assertTrue(driver.activity is DashboardActivity)
            val offline = app.getString(R.string.dashboard_offline)
            assertFalse(driver.visibleText().contains(offline))

            // The system tells the registered callbacks that the network is gone, then that it is back.
            val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            val network = ShadowNetwork.newInstance(1)
            connectivity.networkCallbacks.forEach { it.onLost(network) }
            assertTrue(driver.waitForText(offline))

            val internet = ShadowNetworkCapabilities.newInstance()
            shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            connectivity.networkCallbacks.forEach { it.onCapabilitiesChanged(network, internet) }
            left = 50
            while (driver.visibleText().contains(offline) && left-- > 0) driver.waitFor(100)
            assertFalse(driver.visibleText().contains(offline))
        }
    }
}
