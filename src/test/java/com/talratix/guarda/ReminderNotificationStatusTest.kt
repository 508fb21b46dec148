/*
 * Starts the app from a set-reminders push the way a tap would, then checks that with
 * notifications off the new-reminder button leads to the app's notification settings. The stub
 * backend, the stored reminder and the posted push are all set up before AppDriver starts.
 * Notifications are turned off only once the reminders screen is up.
 */
package com.talratix.guarda

import android.app.NotificationManager
import android.os.Bundle
import android.provider.Settings
import app.di3.AppComponent
import app.preferences2.MemberPreferences
import app.reminder.db.WeekDaysList
import com.google.firebase.messaging.RemoteMessage
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService
import com.talratix.guarda.storage.database.tables.reminders.SessionReminderSchedulerEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * A member with a reminder opens her reminders (the set-reminders push); the app's notifications then off, her
 * new reminder button opens the notification-status sheet, whose confirm button opens the system's notification
 * settings of the app.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderNotificationStatusTest {

    @Test
    fun withNotificationsOffTheNewReminderButtonOpensTheSheetThatOpensTheNotificationSettings() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret"}""")
            // Reaches the Room DAO through the application's Hilt component, so the row goes into
            // the same database the app reads.
            val dao = ((app as MemberApplication).generatedComponent() as AppComponent).database.get().reminderDao()
            runBlocking {
                dao.insert(SessionReminderSchedulerEntity(0, WeekDaysList(listOf(WeekDay.WEDNESDAY)), 20, 0, 0, null, true,
                    System.currentTimeMillis()))
            }
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            // Robolectric builds and creates the messaging service, and the push is handed to it
            // directly.
            val service = Robolectric.buildService(MemberAppMessagingService::class.java).create().get()
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("action", "SessionReminders"); putString("title", "Plan your week"); putString("body", "Set your reminders")
            }))
            // last() throws when nothing was posted; the push is posted here while notifications
            // are still on.
            val push = notifications.allNotifications.last().contentIntent

            // savedIntent is the intent inside the push's PendingIntent, so the app opens as if
            // the push had been tapped.
            val driver = AppDriver(null).start(shadowOf(push).savedIntent)
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText(app.getString(R.string.session_reminders_new_reminder_button)))
            // Turned off only after the push was posted and the screen shown, so the tap below
            // finds notifications off.
            notifications.setNotificationsEnabled(false)
            driver.tap(app.getString(R.string.session_reminders_new_reminder_button))
            assertTrue(driver.waitForText(app.getString(R.string.home_notifications_sheet_title)))
            driver.tap(app.getString(R.string.home_notifications_sheet_confirm), settle = false)
            val settings = driver.waitForStartedIntent()!!
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
            // The settings intent must name the app's own package through EXTRA_APP_PACKAGE.
            assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        }
    }
}
