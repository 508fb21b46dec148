/*
 * Tests a reminder update from a push through to every place it is stored. A Wednesday 20:00
 * reminder is inserted straight through the app component's reminder DAO. The messaging service is
 * fed a push, and the app is started from the intent that the push's notification would launch.
 * After the edit in the UI, three sinks are checked: the stub's member data, the DAO row and the
 * alarms Robolectric's AlarmManager shadow recorded.
 */
package com.talratix.guarda

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Bundle
import app.di3.AppComponent
import app.preferences2.MemberPreferences
import app.reminder.db.WeekDaysList
import com.google.firebase.messaging.RemoteMessage
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService
import com.talratix.guarda.storage.database.tables.reminders.SessionReminderSchedulerEntity
import java.util.Calendar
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
 * A member with a Wednesday 20:00 reminder opens her reminders (the set-reminders push), taps it, adds Friday on its
 * update screen and updates it: the database keeps both days, the exact alarms are set for both, POST v1/reminders
 * gives the backend the updated reminder, and the list she is back on shows it.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateReminderTest {

    @Test
    fun aTappedReminderIsUpdatedKeptRescheduledSentAndListed() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret"}""")
            // Setting this before the edit makes the shadow report that exact alarms may be
            // scheduled.
            ShadowAlarmManager.setCanScheduleExactAlarms(true)
            val dao = ((app as MemberApplication).generatedComponent() as AppComponent).database.get().reminderDao()
            runBlocking {
                // The insert suspends, so runBlocking waits for the row before the push and the
                // login.
                dao.insert(SessionReminderSchedulerEntity(0, WeekDaysList(listOf(WeekDay.WEDNESDAY)), 20, 0, 0, null, true,
                    System.currentTimeMillis()))
            }
            // `create()` runs the service's onCreate, so onMessageReceived is called on a started
            // service.
            val service = Robolectric.buildService(MemberAppMessagingService::class.java).create().get()
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("action", "SessionReminders"); putString("title", "Plan your week"); putString("body", "Set your reminders")
            }))
            // `last()` takes the newest notification, which is the one this push posted; the
            // shadow's savedIntent is the intent its PendingIntent would start.
            val push = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent

            val driver = AppDriver(null).start(shadowOf(push).savedIntent)
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText(app.getString(R.string.session_reminders_new_reminder_button)))
            driver.tap("Wednesday")
            assertTrue(driver.waitForText(app.getString(R.string.session_edit_reminder_button_text)))
            driver.tap("Friday")
            driver.tap(app.getString(R.string.session_edit_reminder_button_text))

            val memberData = Request.Builder().url(backend.baseUrl() + "stub/member-data?email=ana@example.test")
            var left = 100
            // Polls up to 100 times, 100 ms apart, for about ten seconds in all. `!= true` also
            // covers a missing key, where `?.` yields null.
            while (call(memberData)["reminders"]?.isJsonArray != true && left-- > 0) driver.waitFor(100)
            val sent = call(memberData).getAsJsonArray("reminders").single().asJsonObject
            // The days are expected in Wednesday then Friday order, the existing day first.
            assertEquals(listOf("Wednesday", "Friday"), sent.getAsJsonArray("days_of_week").map { it.asString })
            assertEquals(listOf(20, 0), listOf(sent.get("hour").asInt, sent.get("min").asInt))
            val kept = runBlocking { dao.getAll() }!!.single()
            assertEquals(listOf(WeekDay.WEDNESDAY, WeekDay.FRIDAY), kept.weekDaysList.weekDays)
            // Each alarm's trigger time becomes its day of week and hour in the default Calendar.
            val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.map {
                Calendar.getInstance().apply { timeInMillis = it.triggerAtMs }.let { at -> listOf(at[Calendar.DAY_OF_WEEK], at[Calendar.HOUR_OF_DAY]) }
            }
            // Comparing as sets ignores the alarms' order and any repeated alarm for the same day
            // and hour.
            assertEquals(setOf(listOf(Calendar.WEDNESDAY, 20), listOf(Calendar.FRIDAY, 20)), alarms.toSet())

            // Back on her reminders, which list the updated one.
            assertTrue(driver.waitForText(app.getString(R.string.session_reminders_new_reminder_button)))
            // `any` matches when some piece of visible text contains "Friday", not only an exact
            // line.
            assertTrue(driver.visibleText().any { it.contains("Friday") })
        }
    }
}
