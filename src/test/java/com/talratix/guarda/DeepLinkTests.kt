package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/*
 * Links and pushes that open the app from outside (a link as the system hands it on to the router): what they carry
 * is kept through the login and then opens its screen. One class each, so each runs in its own JVM (WorkManager).
 */

/** Starts the app with [launch] as a member with a home and a profile tab, and logs in. */
private fun StubBackend.logInFrom(launch: Intent): AppDriver {
    val app = RuntimeEnvironment.getApplication()
    MemberPreferences(app).environmentUrl = baseUrl()
    registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["home","profile"]}""")
    val driver = AppDriver(null).start(launch)
    driver.logInAndSkipPin("ana@example.test", "secret")
    return driver
}

/** A tab link (?t=profile): the dashboard opens on that tab, not on the first. */
@RunWith(RobolectricTestRunner::class)
class TabLinkTest {
    @Test
    fun aTabLinkOpensTheDashboardOnThatTabAfterTheLogin() {
        StubBackend.start(0).use { backend ->
            val driver = backend.logInFrom(Intent(Intent.ACTION_VIEW, Uri.parse("https://link.guarda.example/?t=profile")))
            assertTrue(driver.waitForText(RuntimeEnvironment.getApplication().getString(R.string.profile_log_out)))
        }
    }
}

/** A tapped referral push starts the app with its payload in the extras: after the login the profile tab opens. */
@RunWith(RobolectricTestRunner::class)
class PushPayloadTest {
    @Test
    fun aPushPayloadInTheLaunchIntentOpensItsTabAfterTheLogin() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val push = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("action", "Referrals")
            val driver = backend.logInFrom(push)
            assertTrue(driver.waitForText(app.getString(R.string.profile_log_out)))
        }
    }
}

/** A link clicked before the install (kept by the backend, GET /link/get): the first start follows it once. */
@RunWith(RobolectricTestRunner::class)
class DeferredLinkTest {
    @Test
    fun theFirstStartFollowsTheDeferredLink() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            call(Request.Builder().url(backend.baseUrl() + "link").post("""{"key":"k1","query":{"t":"profile"}}""".toRequestBody()))
            val driver = backend.logInFrom(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            assertTrue(driver.waitForText(app.getString(R.string.profile_log_out)))
        }
    }
}

/** A link to the app itself (/Open...): the app starts as from the launcher, on the login. */
@RunWith(RobolectricTestRunner::class)
class OpenLinkTest {
    @Test
    fun anOpenLinkStartsTheAppOnTheLogin() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            val driver = AppDriver(null).start(Intent(Intent.ACTION_VIEW, Uri.parse("https://link.guarda.example/OpenApp")))
            assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
        }
    }
}

/** An action link (?action=badges, no tab): after the login the dashboard opens the action's screen, the badges. */
@RunWith(RobolectricTestRunner::class)
class ActionLinkTest {
    @Test
    fun anActionLinkOpensItsScreenAfterTheLogin() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret"}""")
            okhttp3.OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/badges").post(
                """{"email":"ana@example.test","categories":[{"id":1,"rank":1,"name":"Consistency","badges":[{"uuid":"b-1",
                   "id":11,"name":"first_week","name_translated":"First week done","key":"first_week","image_url":"",
                   "description_translated":"","achieved":true,"rank":1}]}]}""".toRequestBody()).build()).execute().close()
            val driver = AppDriver(null).start(Intent(Intent.ACTION_VIEW, Uri.parse("https://link.guarda.example/?action=badges")))
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("First week done"))
            assertTrue(driver.activity is com.talratix.guarda.badges.ui.BadgesListActivity)
        }
    }
}
