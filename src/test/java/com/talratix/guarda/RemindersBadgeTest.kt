/*
 * Saves a first reminder from the set-reminders push and checks whether the reminders badge is
 * assigned. Both tests open the reminders screen from the push's own intent, pick Wednesday and
 * save. The first save raises the calendar permission sheet; after "not now", a second save goes
 * through. The first test then polls the stub's badge assignments and the member's preference
 * flag. The second test commits the member to three sessions, waits for the screen to close and
 * finds no assignment.
 */
package com.talratix.guarda

import android.app.NotificationManager
import android.os.Bundle
import app.di3.AppComponent
import app.preferences2.MemberPreferences
import com.google.firebase.messaging.RemoteMessage
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService
import com.talratix.guarda.reminders.ui.SetRemindersActivity
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import stubs.backend.StubBackend

/**
 * A first reminder saved from the set-reminders push earns the reminders badge: the app assigns it with the backend
 * (POST v2/badges/assign, kept by the stub), keeps it in the database to be shown and notes the assignment done.
 */
@RunWith(RobolectricTestRunner::class)
class RemindersBadgeTest {

    @Test
    fun aSavedReminderAssignsAndKeepsTheRemindersBadge() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret"}""")
            // Makes Robolectric report exact alarms as allowed while the reminder is saved.
            ShadowAlarmManager.setCanScheduleExactAlarms(true)
            val service = Robolectric.buildService(MemberAppMessagingService::class.java).create().get()
            // The push is handed straight to the created messaging service. Its notification's
            // content intent is what starts the app below.
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("action", "SessionReminders"); putString("title", "Plan your week"); putString("body", "Set your reminders")
            }))
            val push = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent

            val driver = AppDriver(null).start(shadowOf(push).savedIntent)
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Wednesday"))
            driver.tap("Wednesday")
            val save = app.getString(0x7f131bd5)
            // This first save brings up the calendar permission sheet instead of finishing. The
            // save after "not now" is the one expected to go on.
            driver.tap(save)
            assertTrue(driver.waitForText(app.getString(R.string.session_reminders_calendar_permission_title)))
            driver.tap(app.getString(R.string.session_reminders_calendar_permission_not_now))
            driver.tap(save)

            val assignments = Request.Builder().url(backend.baseUrl() + "stub/badge-assignments?email=ana@example.test")
            var left = 100
            // Polls up to 100 times, 100 ms apart, and stops as soon as the stub lists an
            // assignment.
            while (call(assignments).getAsJsonArray("assigned").size() == 0 && left-- > 0) driver.waitFor(100)
            // single() also fails if more than one badge was assigned.
            assertEquals("reminders_scheduled", call(assignments).getAsJsonArray("assigned").single().asString)
            val component = (app as MemberApplication).generatedComponent() as AppComponent
            left = 50
            // Only the flag is polled; the badge row is read once, after the flag is set or the
            // waits run out.
            while (!MemberPreferences(app).hasCheckedReminderBadgeAssignment && left-- > 0) driver.waitFor(100)
            assertTrue(runBlocking { component.database.get().badgeDao().hasRemindersBadge() })
            assertTrue(MemberPreferences(app).hasCheckedReminderBadgeAssignment)
        }
    }
}

/**
 * A member committed to three sessions a week who sets a reminder on one day only earns no reminders badge: the new
 * reminder's screen reads her committed sessions (maxReminderDays), and the badge waits for reminders on as many days.
 */
@RunWith(RobolectricTestRunner::class)
class RemindersBadgeCommittedSessionsTest {

    @Test
    fun aReminderOnFewerDaysThanTheCommittedSessionsEarnsNoBadge() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            // Set before the app starts, so the new reminder's screen reads three committed
            // sessions while only one day, Wednesday, gets picked.
            MemberPreferences(app).maxReminderDays = 3
            backend.registerMember("""{"email":"ana@example.test","password":"secret"}""")
            ShadowAlarmManager.setCanScheduleExactAlarms(true)
            val service = Robolectric.buildService(MemberAppMessagingService::class.java).create().get()
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("action", "SessionReminders"); putString("title", "Plan your week"); putString("body", "Set your reminders")
            }))
            val push = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent

            val driver = AppDriver(null).start(shadowOf(push).savedIntent)
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Wednesday"))
            driver.tap("Wednesday")
            val save = app.getString(0x7f131bd5)
            driver.tap(save)
            assertTrue(driver.waitForText(app.getString(R.string.session_reminders_calendar_permission_title)))
            driver.tap(app.getString(R.string.session_reminders_calendar_permission_not_now))
            driver.tap(save)

            // The screen closes once the badge's turn is over.
            fun closed() = driver.activity.let { it !is SetRemindersActivity || it.isFinishing }
            var left = 100
            // Allows up to 100 waits for the screen to be left or finishing. The stub's
            // assignments are read once, after that.
            while (!closed() && left-- > 0) driver.waitFor(100)
            assertTrue(closed())
            val assignments = Request.Builder().url(backend.baseUrl() + "stub/badge-assignments?email=ana@example.test")
            assertEquals(0, call(assignments).getAsJsonArray("assigned").size())
        }
    }
}
