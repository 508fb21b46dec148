package com.talratix.guarda

import android.Manifest
import android.content.Intent
import app.preferences2.MemberPreferences
import com.talratix.guarda.mind.setup.ui.SetupActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * The setup passes over the steps that do not apply and a skipped one, and a member the store knows as unpaid ends
 * on the RevenueCat paywall, which shows the offering the store keeps.
 */
@RunWith(RobolectricTestRunner::class)
class SetupPaywallTest {

    @Test
    fun anUnpaidMemberEndsTheSetupOnThePaywallWithTheStoresOffering() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret"}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/revenuecat").post("""{"identifier":"dawn",
                "description":"Dawn membership","packages":[{"identifier":"${'$'}rc_monthly","product":"dawn_monthly"}],
                "products":[{"identifier":"dawn_monthly","title":"Dawn Monthly","price_micros":9990000,"currency":"USD",
                "period":"P1M","trial_period":"P1W"}]}""".toRequestBody()))
            // Android grants the internet at install; Robolectric only when asked.
            shadowOf(app).grantPermissions(Manifest.permission.INTERNET)

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            driver.start(Intent(app, SetupActivity::class.java))

            // Notifications are on and no calendar is offered: the first step is the wearable's, which is skipped.
            assertTrue(driver.waitForText(app.getString(R.string.setup_connect)))
            driver.tap(app.getString(R.string.setup_skip))

            // No entitlement is active: the paywall shows the store's monthly package with its trial and price.
            assertTrue(driver.waitForText("Start your 1 week trial, then ${'$'}9.99/mth.", 30_000))
        }
    }
}
