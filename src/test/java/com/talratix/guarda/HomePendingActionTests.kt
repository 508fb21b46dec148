package com.talratix.guarda

import android.app.NotificationManager
import android.provider.Settings
import app.di3.AppComponent
import app.preferences2.MemberPreferences
import app.reminder.db.WeekDaysList
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.storage.database.tables.reminders.SessionReminderSchedulerEntity
import kotlinx.coroutines.runBlocking
import com.talratix.guarda.reminders.ui.SetRemindersActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * A DPT member whose home feed holds a pending action to complete her profile (GET v5/homepage) sees its card on the
 * home tab: tapping it opens the profile tab with her name; dismissing a dismissible one tells the backend, which no
 * longer keeps it (POST v1/pending-actions/{id}/dismiss).
 */
private fun startWithPendingAction(backend: StubBackend, dismissible: Boolean, type: String = "complete_profile",
                                   title: String = "Complete your profile"): AppDriver {
    MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
    backend.registerMember("""{"email":"eva@example.test","password":"secret","firstname":"Eva","lastname":"Lopes","unit":"dpt"}""")
    OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post(
        """{"email":"eva@example.test","sections":{"pending_actions":{"count":1,"list":[{"id":5,"type":"$type",
           "priority":1,"icon":"https://example.test/icon.png","title":"$title",
           "text":"Tell us a bit more about you.","is_dismissable":$dismissible}]}}}""".toRequestBody()
    ).build()).execute().close()
    val driver = AppDriver(null).start()
    driver.logInAndSkipPin("eva@example.test", "secret")
    return driver
}

@RunWith(RobolectricTestRunner::class)
class HomePendingActionTest {

    @Test
    fun thePendingActionsCardShowsAndTheProfileActionOpensTheProfileTab() {
        StubBackend.start(0).use { backend ->
            val driver = startWithPendingAction(backend, false)

            assertTrue(driver.waitForText("Complete your profile"))
            driver.tap("Complete your profile")
            assertTrue(driver.waitForText("Eva Lopes"))
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class HomePendingActionDismissTest {

    @Test
    fun aDismissedPendingActionIsNoLongerKeptByTheBackend() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = startWithPendingAction(backend, true)

            assertTrue(driver.waitForText("Complete your profile"))
            driver.tap(app.getString(R.string.pending_action_dismiss_description, "Complete your profile"))
            val data = Request.Builder().url(backend.baseUrl() + "stub/member-data?email=eva@example.test")
            var left = 100
            while (call(data).getAsJsonObject("home_sections").getAsJsonObject("pending_actions").get("count").asInt > 0 && left-- > 0) driver.waitFor(100)
            assertEquals(0, call(data).getAsJsonObject("home_sections").getAsJsonObject("pending_actions").get("count").asInt)
        }
    }
}

/**
 * The home's session-reminder pending action (type session_reminder) of a member who keeps a Wednesday reminder:
 * tapped, it opens her reminders (SetRemindersActivity, host 2131960250), which list it, not a new reminder.
 */
@RunWith(RobolectricTestRunner::class)
class HomeReminderPendingActionTest {

    @Test
    fun theSessionReminderActionOpensHerReminders() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val dao = ((app as MemberApplication).generatedComponent() as AppComponent).database.get().reminderDao()
            runBlocking {
                dao.insert(SessionReminderSchedulerEntity(0, WeekDaysList(listOf(WeekDay.WEDNESDAY)), 20, 0, 0, null, true,
                    System.currentTimeMillis()))
            }
            val driver = startWithPendingAction(backend, false, "session_reminder", "Plan your week")

            assertTrue(driver.waitForText("Plan your week"))
            driver.tap("Plan your week")
            assertTrue(driver.waitForText(app.getString(R.string.session_reminders_new_reminder_button)))
            assertTrue(driver.activity is SetRemindersActivity)
            assertTrue(driver.visibleText().any { it.contains("Wednesday") })
        }
    }
}

/**
 * The same action with the app's notifications off: the home's notification-status sheet opens in place of the
 * reminders, and its confirm button opens the system's notification settings of the app.
 */
@RunWith(RobolectricTestRunner::class)
class HomeReminderNotificationsOffTest {

    @Test
    fun withNotificationsOffTheSessionReminderActionOpensTheNotificationsSheet() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = startWithPendingAction(backend, false, "session_reminder", "Plan your week")

            assertTrue(driver.waitForText("Plan your week"))
            shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
            driver.tap("Plan your week")
            assertTrue(driver.waitForText(app.getString(R.string.home_notifications_sheet_title)))
            assertTrue(driver.activity !is SetRemindersActivity)
            driver.tap(app.getString(R.string.home_notifications_sheet_confirm), settle = false)
            val settings = driver.waitForStartedIntent()!!
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
            assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        }
    }
}
