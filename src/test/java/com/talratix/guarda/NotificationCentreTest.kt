/*
 * Seeds the stub backend with a member and two notifications, one read and one unread. It then
 * logs in, opens the notification centre from the top navigation action and reads the stub's
 * stored state back over HTTP. The check runs both ways: the list must show what the stub served,
 * and afterwards the stub must hold every notification as read, which shows the app wrote the
 * change back. The seeding call and the final read use the same email, so both address the same
 * member's notifications.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.notifications.ui.NotificationsActivity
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
 * The notification centre: a member with two notifications from the backend (one read, one not) taps the home
 * tab's bell; the centre lists both under their days (GET v1/notifications) and the unread one is marked read
 * with the backend (POST v1/notifications/read).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationCentreTest {

    @Test
    fun theBellListsTheNotificationsAndMarksTheUnreadOnesRead() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            // Unit is set to "dpt" instead of being left to the stub's default.
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","unit":"dpt"}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/notifications").post(
                """{"email":"ana@example.test","notifications":[
                    {"id":"n1","title":"Session done","body":"Well done on today's session.","is_read":true,"sent_time":"2024-11-20T09:30:00.000Z"},
                    {"id":"n2","title":"New message","body":"Rui wrote to you.","is_read":false,"sent_time":"2024-11-21T18:00:00.000Z"}]}""".toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            // Because of the ||, this first waits up to 10 seconds for the PT home card title and
            // only then falls back to waiting for her first name. The test does not depend on
            // which of the two the home shows.
            assertTrue(driver.waitForText(app.getString(R.string.home_card_pt_title), 10_000) || driver.waitForText("Ana"))
            driver.tap(app.getString(R.string.top_navigation_action_button))

            assertTrue(driver.waitForText("Rui wrote to you."))
            assertTrue(driver.waitForText("Well done on today's session."))
            // This day heading comes from the unread notification's sent_time, written as month
            // name, day and year.
            assertTrue(driver.waitForText("November 21, 2024"))
            assertTrue(driver.activity is NotificationsActivity)
            // Waits a second for the mark-read request, which changes nothing visible, before the
            // stub is read.
            driver.waitFor(1000)
            val kept = call(Request.Builder().url(backend.baseUrl() + "stub/notifications?email=ana@example.test"))
                .getAsJsonArray("notifications").associate { it.asJsonObject["id"].asString to it.asJsonObject["is_read"].asBoolean }
            // n1 was already read when seeded, so only n2 turning true shows that the app's
            // request reached the stub.
            assertEquals(mapOf("n1" to true, "n2" to true), kept)
        }
    }
}
