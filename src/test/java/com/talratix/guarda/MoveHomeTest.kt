package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.ui.DashboardActivity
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
 * A Move member (the stub's default unit, whose home tab is the Move home) logs in and leaves the define-PIN offer
 * for later: the dashboard opens MoveHomeFragment, which loads her week overview and home sections and shows the
 * workout planned for her week and the badge the stub keeps.
 */
@RunWith(RobolectricTestRunner::class)
class MoveHomeTest {

    @Test
    fun aMoveMemberWhoSkipsThePinSeesHerMoveHome() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"mo@example.test","password":"secret","firstname":"Mo"}""")
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post(
                """{"email":"mo@example.test","sections":{"badges":{"badges":[{"id":7,"name":"first_week",
                   "name_translated":"First week done","image_url":"","key":"first_week","achieved":true}]}}}""".toRequestBody()).build()).execute().close()

            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/workouts").post(
                """{"email":"mo@example.test","week_day":"wednesday","workout":{"id":"w1","category":"workout",
                   "internal_name":"morning_flow","name":"Morning flow","approx_time_in_min":12,"focus":"mobility"}}"""
                    .toRequestBody()).build()).execute().close()

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("mo@example.test", "secret")

            assertTrue(driver.waitForText("Morning flow"))
            assertTrue(driver.waitForText("First week done"))
            assertTrue(driver.activity is DashboardActivity)
        }
    }
}
