/*
 * Seeds a member and two routines in the stub backend, logs in, opens the routine settings from
 * their deep link and changes the morning time through the time picker, then reads the routines
 * back from the stub to check what the app saved.
 */
package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import com.talratix.guarda.profile.ui.routines.RoutinesSettingsActivity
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
 * The routine settings, opened by their host (guarda://routines-settings) after the login, show the member's
 * routines as the backend keeps them (GET v1/dawn/routines); a new time picked for one is saved with all of them
 * (POST v1/dawn/routines).
 */
@RunWith(RobolectricTestRunner::class)
class RoutineSettingsTest {

    @Test
    fun aRoutinesNewTimeIsSavedWithTheBackend() {
        // use closes the stub backend when the test ends, even when an assertion fails.
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            // Points the app at the stub before any screen starts, so the login and routine calls
            // reach it.
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")
            // The second routine is disabled and has its own time, so the checks at the end show
            // whether saving one routine sends the other back unchanged.
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/routines").post("""{"email":"ana@example.test","routines":[
                {"title":"Morning check-in","description":"Start the day with a check-in","type":"MORNING_CHECKIN","time":"08:00","enabled":true,
                 "allowed_time_range":{"min":"05:00","max":"11:00"},"icon_url":null},
                {"title":"Evening wind-down","description":"Close the day calmly","type":"EVENING_WIND_DOWN","time":"21:30","enabled":false,
                 "allowed_time_range":{"min":"18:00","max":"23:30"},"icon_url":null}]}""".toRequestBody()).build()).execute().close()

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            // Waiting for the member's name makes sure the login has finished before the deep link
            // starts the settings screen.
            assertTrue(driver.waitForText("Ana Silva"))
            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://routines-settings")))
            assertTrue(driver.waitForText("Evening wind-down"))
            assertTrue(driver.activity is RoutinesSettingsActivity)
            assertTrue(driver.waitForText("Start the day with a check-in"))

            // The morning time field opens the time picker; PM moves 8:00 AM to 8:00 PM, which OK saves.
            driver.tap("8:00 AM")
            driver.tap("PM")
            driver.tap("OK")
            assertTrue(driver.waitForText("8:00 PM"))
            val kept = Request.Builder().url(backend.baseUrl() + "stub/routines?email=ana@example.test")
            // Saving is not awaited by the driver; the pause gives the POST time to reach the stub
            // before it is read back.
            driver.waitFor(1000)
            val routines = call(kept).getAsJsonArray("routines")
            // 8:00 PM is stored in 24-hour form as 20:00, and index 0 is the morning routine in
            // the order it was seeded.
            assertEquals("20:00", routines[0].asJsonObject.get("time").asString)
            // The evening routine keeps 21:30 and stays disabled, so the save sent it back as the
            // backend had it.
            assertEquals("21:30", routines[1].asJsonObject.get("time").asString)
            assertEquals(false, routines[1].asJsonObject.get("enabled").asBoolean)
        }
    }
}
