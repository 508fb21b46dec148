package com.talratix.guarda

import android.app.NotificationManager
import android.os.Bundle
import app.preferences2.MemberPreferences
import com.google.firebase.messaging.RemoteMessage
import com.talratix.guarda.nps.ui.NpsActivity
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
 * With the app not started, a Move member taps the NPS push: after her login the Move home opens the NPS survey
 * (NpsActivity) with the push as its origin, the push's pending action is marked opened (PUT v1/pending-actions/{id}/opened,
 * kept by the stub) and the push's kept target is spent.
 */
@RunWith(RobolectricTestRunner::class)
class MoveHomeNpsPushTest {

    @Test
    fun theNpsPushOpensTheSurveyFromTheMoveHome() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"mo@example.test","password":"secret","firstname":"Mo"}""")
            val service = Robolectric.buildService(MemberAppMessagingService::class.java).create().get()
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("action", "NPS"); putString("pending_action_id", "7"); putString("title", "How are we doing?")
            }))
            val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

            val driver = AppDriver(null).start(shadowOf(shown.contentIntent).savedIntent)
            driver.logInAndSkipPin("mo@example.test", "secret")
            assertTrue(driver.waitForText(app.getString(R.string.nps_rating_question)))
            assertTrue(driver.activity is NpsActivity)
            assertEquals("push_notification", driver.activity.intent.getStringExtra("origin"))
            assertEquals("", MemberPreferences(app).pushNotificationPayloadType)
            // The mark goes out beside the survey's opening.
            fun opened() = call(okhttp3.Request.Builder().url(backend.baseUrl() + "stub/member-data?email=mo@example.test"))
                .get("opened_pending_actions").toString()
            var left = 50
            while (opened() == "[]" && left-- > 0) driver.waitFor(100)
            assertEquals("""[{"id":"7","source":"push_notification"}]""", opened())
        }
    }
}
