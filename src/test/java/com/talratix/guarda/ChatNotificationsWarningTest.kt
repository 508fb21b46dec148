package com.talratix.guarda

import android.app.NotificationManager
import android.content.Context
import app.preferences2.MemberPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * With notifications off, the care-team chat warns that answers will go unnoticed; the member closes the warning,
 * and the app keeps when, so that it stays away for a week.
 */
@RunWith(RobolectricTestRunner::class)
class ChatNotificationsWarningTest {

    @Test
    fun theWarningShowsWhileNotificationsAreOffAndIsClosed() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"chat@example.test","password":"secret","active_tabs":["chat","profile"]}""")
            val driver = AppDriver(null).start()
            assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
            shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
            driver.logInAndSkipPin("chat@example.test", "secret")

            // The warning is decided as the chat screen resumes; it shows the next time the member comes to the chat.
            assertTrue(driver.waitForText("Care team", 30_000))
            val warning = app.getString(R.string.chat_notifications_warning)
            assertFalse(driver.visibleText().any { it.contains(warning) })
            for (tab in listOf(R.id.profileFragment, R.id.chatFragment)) {
                driver.activity.findViewById<android.view.View>(tab)!!.performClick()
                driver.waitFor(1000)
            }
            assertTrue(driver.waitForText(warning))
            driver.tap(app.getString(R.string.chat_notifications_warning_close))
            assertFalse(driver.visibleText().any { it.contains(warning) })
            assertTrue(MemberPreferences(app).warningBannerLastShown > 0)
        }
    }
}
