package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.di3.AppComponent
import app.preferences2.MemberPreferences
import com.talratix.guarda.domain.wearable.OS
import com.talratix.guarda.fitbit.ActivityRedirect
import com.talratix.guarda.wearable.common.ui.WearableActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import stubs.fitbit.FitbitStandIn

/**
 * A signed-in member opens the Fitbit setup's link (guarda://setup-wearable/fitbit): WearableActivity shows the step.
 * Its Continue opens Fitbit's sign-in in the browser (the test plays the browser against the Fitbit stand-in, whose
 * sign-in page allows what is asked and sends the browser to the app's redirect, member-app://fitbit_integration with
 * a one-time code and the sign-in's state). The redirect opens ActivityRedirect, which hands it to the sign-in: the
 * code is exchanged for the stand-in's token (POST oauth2/token), which the app keeps. The Fitbit is then paired: kept as the member's
 * wearable and told to the backend (POST v1/pair-device, wearable_type fitbit); the step says so, and its Done closes it.
 * A code Fitbit refuses first (one the stand-in did not issue) fails the sign-in: the step says the Fitbit is not
 * connected, and its Close lets the member try again.
 */
@RunWith(RobolectricTestRunner::class)
class FitbitSetupTest {

    @Test
    fun theSetupSignsInToFitbitAndKeepsThePairing() {
        StubBackend.start(0).use { backend ->
            FitbitStandIn.start(0).use { fitbit ->
                val app = RuntimeEnvironment.getApplication()
                val prefs = MemberPreferences(app)
                prefs.environmentUrl = backend.baseUrl()
                prefs.fitbitApiUrl = fitbit.baseUrl()
                backend.registerMember("""{"email":"rita@example.test","password":"secret"}""")
                val tokens = call(Request.Builder().url(backend.baseUrl() + "v4/member-account/login")
                    .post("""{"email":"rita@example.test","password":"secret"}""".toRequestBody()))
                prefs.patientPassword = tokens.get("access_token").asString

                val driver = AppDriver(null).start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://setup-wearable/fitbit")))
                assertTrue(driver.waitForText("Set up your Fitbit"))
                assertTrue(driver.activity is WearableActivity)
                driver.tap("Connect Fitbit", settle = false)
                // A redirect with the sign-in's state but a code the stand-in did not issue: it refuses it (400 invalid_grant).
                val state = driver.waitForStartedIntent()!!.data!!.getQueryParameter("state")
                shadowOf(app).nextStartedActivity
                driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("member-app://fitbit_integration?code=unissued&state=$state")))
                assertTrue(driver.waitForText("Fitbit not connected"))
                driver.tap("Close")
                driver.tap("Connect Fitbit", settle = false)
                val browser = driver.waitForStartedIntent()!!
                shadowOf(app).nextStartedActivity
                assertEquals("www.fitbit.com", browser.data!!.host)
                assertEquals("/oauth2/authorize", browser.data!!.path)

                // The browser: the stand-in's sign-in page answers with the redirect.
                val page = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder()
                    .url(fitbit.baseUrl() + "oauth2/authorize?" + browser.data!!.encodedQuery).build()).execute()
                val redirect = Uri.parse(page.use { it.header("Location") })
                assertEquals("member-app", redirect.scheme)
                assertEquals(browser.data!!.getQueryParameter("state"), redirect.getQueryParameter("state"))
                driver.start(Intent(Intent.ACTION_VIEW, redirect))
                assertTrue(driver.activity is ActivityRedirect)

                assertTrue(driver.waitForText("Fitbit connected"))
                val paired = Request.Builder().url(backend.baseUrl() + "stub/pair-device?email=rita@example.test")
                var left = 100
                while (!call(paired).get("paired").asBoolean && left-- > 0) driver.waitFor(100)
                assertEquals("fitbit", call(paired).get("wearable_type").asString)
                val component = (app as MemberApplication).generatedComponent() as AppComponent
                assertEquals(OS.FITBIT, runBlocking { component.wearablePreferences.get().wearableInfo.readWearablePaired() }!!.os)
                val token = runBlocking { component.createFitbitAccount().accessTokenFlow.first() }!!
                assertTrue(fitbit.isValid(token.accessToken))

                driver.tap("Done")
                assertTrue(driver.activity !is WearableActivity || driver.activity.isFinishing)
            }
        }
    }
}
