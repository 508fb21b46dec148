package com.talratix.guarda

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import app.di3.AppComponent
import app.reminder.db.WeekDaysList
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.storage.database.tables.reminders.SessionReminderSchedulerEntity
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * A reminder the member keeps (Wednesdays at 9:30, at the session's time) gets its exact alarm again when the device
 * boots (BOOT_COMPLETED reaches RemindersSchedulerAlarmReceiver); when the alarm goes off, AlarmTriggerReceiver shows
 * the reminder's notification.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderAlarmTest {

    @Test
    fun afterABootTheReminderAlarmShowsItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        runBlocking {
            component.database.get().reminderDao().insert(SessionReminderSchedulerEntity(7, WeekDaysList(listOf(WeekDay.WEDNESDAY)), 9, 30, 0, null, true, 0L))
        }
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val alarm = alarms.scheduledAlarms.single()
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }
        assertEquals(listOf(Calendar.WEDNESDAY, 9, 30), listOf(at[Calendar.DAY_OF_WEEK], at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE]))

        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString().startsWith("Your session is at"))
    }
}

/**
 * Without the exact-alarm permission a boot sets no alarm for the kept reminder; once the member grants it, the
 * permission's change (SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED) sets the reminder's exact alarm. An app update
 * (MY_PACKAGE_REPLACED), a clock change (TIME_SET) and a time-zone change (TIMEZONE_CHANGED) each set it again, at 9:30
 * where the member now is.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderExactAlarmPermissionTest {

    @Test
    fun theAlarmIsSetOnceExactAlarmsAreAllowed() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        runBlocking {
            component.database.get().reminderDao().insert(SessionReminderSchedulerEntity(7, WeekDaysList(listOf(WeekDay.WEDNESDAY)), 9, 30, 0, null, true, 0L))
        }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(alarms.scheduledAlarms.isEmpty())

        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val zone = TimeZone.getDefault()
        try {
            for (action in listOf(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED, Intent.ACTION_MY_PACKAGE_REPLACED,
                    Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED)) {
                alarms.scheduledAlarms.forEach { app.getSystemService(AlarmManager::class.java)!!.cancel(it.operation!!) }
                if (action == Intent.ACTION_TIMEZONE_CHANGED) TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
                app.sendBroadcast(Intent(action))
                shadowOf(Looper.getMainLooper()).idle()
                val at = Calendar.getInstance().apply { timeInMillis = alarms.scheduledAlarms.single().triggerAtMs }
                assertEquals(action, listOf(Calendar.WEDNESDAY, 9, 30), listOf(at[Calendar.DAY_OF_WEEK], at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE]))
            }
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}

/**
 * With the app's notifications off, the reminder's alarm going off shows nothing and sets no next alarm.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderNotificationsOffTest {

    @Test
    fun theAlarmShowsNothingWhileNotificationsAreOff() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        runBlocking {
            component.database.get().reminderDao().insert(SessionReminderSchedulerEntity(7, WeekDaysList(listOf(WeekDay.WEDNESDAY)), 9, 30, 0, null, true, 0L))
        }
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val alarm = alarms.scheduledAlarms.single()

        notifications.setNotificationsEnabled(false)
        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notifications.allNotifications.isEmpty())
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}

/**
 * Two reminders (Wednesdays at 9:30 and Thursdays at 18:00) go off and each shows its notification; tapping the first
 * then the second opens the reminders screen each time (the second tap is not spent by the first).
 */
@RunWith(RobolectricTestRunner::class)
class TwoReminderNotificationsTest {

    @Test
    fun eachReminderNotificationOpensTheAppAfterTheOtherWasTapped() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        runBlocking {
            component.database.get().reminderDao().insert(SessionReminderSchedulerEntity(7, WeekDaysList(listOf(WeekDay.WEDNESDAY)), 9, 30, 0, null, true, 0L))
            component.database.get().reminderDao().insert(SessionReminderSchedulerEntity(8, WeekDaysList(listOf(WeekDay.THURSDAY)), 18, 0, 0, null, true, 0L))
        }
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        for (alarm in shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms) {
            alarm.operation!!.send()
            shadowOf(Looper.getMainLooper()).idle()
        }

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(2, shown.size)
        for (notification in shown) {
            notification.contentIntent.send()
            assertEquals("Reminders", shadowOf(app).nextStartedActivity.getStringExtra("action"))
        }
    }
}
