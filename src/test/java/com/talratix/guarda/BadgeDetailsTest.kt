/*
 * Seeds the stub backend with a member and one achieved badge whose incentive is a voucher, opens
 * the splash as the badges link would, logs in, opens that badge's details and checks that the
 * details' button starts a view intent for the voucher's store URL.
 */
package com.talratix.guarda

import android.content.Intent
import app.preferences2.MemberPreferences
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * From the badges list (the badges link after the login), an achieved badge that gives a voucher: tapped, its
 * details load (GET v2/badges/{uuid}) and show, keeping the list's voucher; the details' button opens the voucher's
 * store in a browser.
 */
@RunWith(RobolectricTestRunner::class)
class BadgeDetailsTest {

    @Test
    fun anAchievedBadgesDetailsButtonOpensItsVouchersStore() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            // The app must be pointed at the stub backend before it starts, so that its login and
            // badge requests reach it.
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"eva@example.test","password":"secret"}""")
            // The stub keeps this payload for the member's email; the voucher's store_url is the
            // address the last assertion expects.
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/badges").post(
                """{"email":"eva@example.test","categories":[{"id":2,"rank":1,"name":"Rewards","badges":[
                   {"uuid":"b-7","id":17,"name":"ten_sessions","name_translated":"Ten sessions","key":"ten_sessions",
                    "image_url":"","description_translated":"Ten sessions done: here is a voucher.","achieved":true,"rank":1,
                    "incentive":{"voucher":{"amount":10,"currency":"EUR","promotion_code":"TEN10",
                    "store_url":"https://store.example.test/redeem"}}}]}]}"""
                    .toRequestBody()).build()).execute().close()

            // These extras stand for the badges link's router handing on to the splash, so that
            // after the login the badges list opens.
            val driver = AppDriver(null).start(Intent().setClassName(app, "com.talratix.guarda.splash.ui.SplashActivity")
                .putExtra("comingFromDeeplinkNavigation", true).putExtra("action", "badges"))
            driver.logInAndSkipPin("eva@example.test", "secret")
            assertTrue(driver.waitForText("Ten sessions"))

            driver.tap("Ten sessions")
            assertTrue(driver.waitForText("Ten sessions done: here is a voucher."))
            driver.tap("Okay", settle = false)
            // The started intent may be null; the safe calls then make the action's assertion fail
            // instead of throwing.
            val store = driver.waitForStartedIntent()
            assertEquals(Intent.ACTION_VIEW, store?.action)
            assertEquals("https://store.example.test/redeem", store?.data.toString())
        }
    }
}
