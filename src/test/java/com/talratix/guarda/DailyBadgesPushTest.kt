package com.talratix.guarda

import android.app.NotificationManager
import android.os.Bundle
import app.preferences2.MemberPreferences
import com.google.firebase.messaging.RemoteMessage
import com.talratix.guarda.badges.ui.LastAchievedBadgesActivity
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService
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
 * With the app not started, the daily-badges push (its badges in its data) is shown; its tap starts the app and,
 * after the login, the dashboard opens the last achieved badges screen with the push's badges, and the push's kept
 * payload is cleared.
 */
@RunWith(RobolectricTestRunner::class)
class DailyBadgesPushTest {

    @Test
    fun theDailyBadgesPushOpensTheAchievedBadgesAfterTheLogin() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"rui@example.test","password":"secret"}""")

            val badges = """[{"uuid":"b-7","id":7,"name":"early_bird","name_translated":"Early bird","image_url":"","key":"early_bird",
                "description_translated":"You exercised before 8 am.","achieved":true,"rank":1}]"""
            val service = Robolectric.buildService(MemberAppMessagingService::class.java).create().get()
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("action", "DailyBadges"); putString("badges", badges); putString("title", "New badges")
            }))
            val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

            val driver = AppDriver(null).start(shadowOf(shown.contentIntent).savedIntent)
            driver.logInAndSkipPin("rui@example.test", "secret")
            assertTrue(driver.waitForText("Early bird"))
            assertTrue(driver.activity is LastAchievedBadgesActivity)
            assertTrue(driver.visibleText().any { it.contains("You exercised before 8 am.") })
            // The push's payload is spent, and only it: the member's other settings stay.
            val prefs = MemberPreferences(app)
            assertEquals("", prefs.pushNotificationPayloadType)
            assertEquals(backend.baseUrl(), prefs.environmentUrl)
        }
    }
}
