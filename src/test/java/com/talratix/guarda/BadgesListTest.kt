package com.talratix.guarda

import android.content.Intent
import app.preferences2.MemberPreferences
import com.talratix.guarda.badges.ui.BadgesListActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A member opens the app from the badges link (as the router hands it on to the splash) and logs in: the dashboard opens her badges (GET v2/badges), each
 * category with its badges; tapping one loads its details (GET v2/badges/{uuid}) and shows them.
 */
@RunWith(RobolectricTestRunner::class)
class BadgesListTest {

    @Test
    fun theBadgesLinkShowsTheBadgesByCategoryAndABadgesDetails() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"bia@example.test","password":"secret"}""")
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/badges").post(
                """{"email":"bia@example.test","categories":[{"id":1,"rank":1,"name":"Consistency","badges":[
                   {"uuid":"b-1","id":11,"name":"first_week","name_translated":"First week done","key":"first_week",
                    "image_url":"","description_translated":"You exercised every day of a week.","achieved":true,"rank":1}]}]}"""
                    .toRequestBody()).build()).execute().close()

            // The badges link (https://link.guarda.example/?action=badges) as its router hands it to the splash.
            val driver = AppDriver(null).start(Intent().setClassName(app, "com.talratix.guarda.splash.ui.SplashActivity")
                .putExtra("comingFromDeeplinkNavigation", true).putExtra("action", "badges"))
            driver.logInAndSkipPin("bia@example.test", "secret")

            assertTrue(driver.waitForText("First week done"))
            assertTrue(driver.activity is BadgesListActivity)
            assertTrue(driver.visibleText().any { it.contains("Consistency") })
            driver.tap("First week done")
            assertTrue(driver.waitForText("You exercised every day of a week."))
        }
    }
}
