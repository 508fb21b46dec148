package com.talratix.guarda

import android.content.Intent
import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.ui.DashboardActivity
import okhttp3.Request
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The app is updated (the system sends MY_PACKAGE_REPLACED): AppUpdateReceiver flags the member's reminders, and
 * the next start's dashboard sends them to the backend again (POST v1/reminders).
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateRemindersSyncTest {

    @Test
    fun afterAnUpdateTheNextStartSendsTheRemindersAgain() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"rui@example.test","password":"secret"}""")
            val first = AppDriver(null).start()
            first.logInAndSkipPin("rui@example.test", "secret")
            // The dashboard's start notes when reminders were last synced.
            var left = 100
            while (prefs.lastRemindersSyncDate.isEmpty() && left-- > 0) first.waitFor(100)
            val memberData = Request.Builder().url(backend.baseUrl() + "stub/member-data?email=rui@example.test")
            fun remindersSent() = call(memberData)["reminders"]?.isJsonArray == true
            assertFalse(remindersSent())

            // The system tells the updated app that its package was replaced.
            app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
            first.waitFor(1000)

            // The app starts again after the update: the member logs in and the dashboard opens.
            val again = AppDriver(null).start()
            again.logInAndSkipPin("rui@example.test", "secret")
            left = 100
            while (again.activity !is DashboardActivity && left-- > 0) again.waitFor(100)
            left = 100
            while (!remindersSent() && left-- > 0) again.waitFor(100)
            assertTrue(remindersSent())
        }
    }
}
