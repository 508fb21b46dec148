package app.reminder.save

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Bundle
import app.di3.AppComponent
import app.preferences2.MemberPreferences
import com.google.firebase.messaging.RemoteMessage
import com.talratix.guarda.AppDriver
import com.talratix.guarda.MemberApplication
import com.talratix.guarda.R
import com.talratix.guarda.call
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService
import com.talratix.guarda.registerMember
import com.talratix.guarda.reminders.ui.SetRemindersActivity
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The set-reminders push, tapped with the app not started: after the login the dashboard opens SetRemindersActivity
 * on a new reminder (the member has none). She picks Wednesday, to be notified 30 minutes before (the notify-me options),
 * and saves at the default time (20:00), saying "Not now" to the calendar: the reminder is kept in the database (with no calendar event), its
 * exact alarm is set for Wednesday 19:30, the backend keeps it (POST v1/reminders) and the screen closes. The same push then opens her reminders, which list it.
 */
@RunWith(RobolectricTestRunner::class)
class SetReminderTest {

    @Test
    fun theSetRemindersPushOpensANewReminderThatIsKeptScheduledSentAndListed() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret"}""")
            ShadowAlarmManager.setCanScheduleExactAlarms(true)
            val service = Robolectric.buildService(MemberAppMessagingService::class.java).create().get()
            fun tapPush() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("action", "SessionReminders"); putString("title", "Plan your week"); putString("body", "Set your reminders")
            }))

            val driver = AppDriver(null).start(shadowOf(tapPush()).savedIntent)
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Wednesday"))
            assertTrue(driver.activity is SetRemindersActivity)
            driver.tap("Wednesday")
            // Notified half an hour before: the notify-me options hand the picked one back to the reminder.
            driver.tap(app.getString(R.string.session_reminders_push_notify_me_button_title))
            assertTrue(driver.waitForText(app.getString(R.string.notify_me_eight_hours_before)))
            driver.tap(app.getString(R.string.notify_me_thirty_minutes_before))
            assertTrue(driver.waitForText("Wednesday"))
            assertTrue(driver.visibleText().any { it.contains(app.getString(R.string.notify_me_thirty_minutes_before)) })
            val save = app.getString(0x7f131bd5)
            driver.tap(save)
            assertTrue(driver.waitForText(app.getString(R.string.session_reminders_calendar_permission_title)))
            driver.tap(app.getString(R.string.session_reminders_calendar_permission_not_now))
            driver.tap(save)

            val memberData = Request.Builder().url(backend.baseUrl() + "stub/member-data?email=ana@example.test")
            var left = 100
            while (call(memberData)["reminders"]?.isJsonArray != true && left-- > 0) driver.waitFor(100)
            val sent = call(memberData).getAsJsonArray("reminders").single().asJsonObject
            assertEquals("Wednesday", sent.getAsJsonArray("days_of_week").single().asString)
            assertEquals(listOf(20, 0), listOf(sent.get("hour").asInt, sent.get("min").asInt))
            val component = (app as MemberApplication).generatedComponent() as AppComponent
            val kept = runBlocking { component.database.get().reminderDao().getAll() }!!.single()
            assertEquals(listOf(WeekDay.WEDNESDAY), kept.weekDaysList.weekDays)
            assertNull(kept.calendarEventId)
            val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
            val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }
            assertEquals(listOf(Calendar.WEDNESDAY, 19, 30), listOf(at[Calendar.DAY_OF_WEEK], at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE]))

            // The same push again: she has a reminder now, so her reminders open and list it.
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("action", "SessionReminders"); putString("title", "Plan your week"); putString("body", "Set your reminders")
            }))
            val again = AppDriver(null).start(shadowOf(tapPush()).savedIntent)
            again.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(again.waitForText(app.getString(R.string.session_reminders_new_reminder_button)))
            assertTrue(again.visibleText().any { it.contains("Wednesday") })
            assertTrue(again.visibleText().any { it.contains("20:00") || it.contains("08:00 PM") })
        }
    }
}
