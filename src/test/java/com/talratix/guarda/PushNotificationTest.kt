package com.talratix.guarda

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import app.preferences2.MemberPreferences
import com.google.firebase.messaging.RemoteMessage
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/** A push as the push service hands it to the app: its data in a bundle. */
private fun push(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } })

/** The notifications the app shows. */
private fun shown(): List<Notification> =
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

private val Notification.title get() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()

/**
 * With the app not started, the push service hands the messaging service a new token and two pushes: the marketing
 * SDK's ghost push is dropped, the referral push is shown. Its tap starts the app: after the login (which registers the
 * token, POST v2/device) the profile tab opens.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @Test
    fun aShownPushOpensItsScreenAfterTheLoginAndTheNewTokenIsRegistered() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["home","profile"]}""")

            val service = Robolectric.buildService(MemberAppMessagingService::class.java).create().get()
            service.onNewToken("push-token-1")
            service.onMessageReceived(push("itbl" to """{"isGhostPush":true}""", "action" to "Referrals", "title" to "Ghost"))
            service.onMessageReceived(push("action" to "Referrals", "title" to "Invite a friend", "body" to "Share your code"))
            assertEquals(listOf("Invite a friend"), shown().map { it.title })

            val driver = AppDriver(null).start(shadowOf(shown().single().contentIntent).savedIntent)
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Log out"))
            val memberData = Request.Builder().url(backend.baseUrl() + "stub/member-data?email=ana@example.test")
            var left = 50
            while (call(memberData)["device"]?.isJsonObject != true && left-- > 0) driver.waitFor(100)
            assertEquals("push-token-1", call(memberData)["device"].asJsonObject["device_id"].asString)
        }
    }
}

/** A tapped chat push in the launch intent opens the chat tab after the login; its target is spent and the member stays signed in. */
@RunWith(RobolectricTestRunner::class)
class ChatPushTest {

    @Test
    fun aChatPushOpensTheChatTabAndKeepsTheMemberSignedIn() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["home","chat"]}""")
            val push = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
                .putExtra("sendbird", "sendbird_chat").putExtra("pushTitle", "Care team").putExtra("message", "Hello")
            val driver = AppDriver(null).start(push)
            driver.logInAndSkipPin("ana@example.test", "secret")

            assertTrue(driver.waitForText("Care team", 30_000))
            assertEquals("", prefs.pushNotificationPayloadType)
            assertTrue(prefs.refreshToken.isNotEmpty())
        }
    }
}

/** Pushes routed by their type, with the app not started. */
@RunWith(RobolectricTestRunner::class)
class PushRoutingTest {

    /** An in-app message push keeps its message for the app and is shown; a remote push only flags the Move plan's new week. */
    @Test
    fun anInAppMessagePushIsKeptAndShownAndARemotePushOnlyRefreshes() {
        val prefs = MemberPreferences(RuntimeEnvironment.getApplication())
        val service = Robolectric.buildService(MemberAppMessagingService::class.java).create().get()
        service.onMessageReceived(push("title" to "Check in", "message" to """{"title":"How are you?"}""",
            "button" to """[{"id":1,"title":"Close","type":"primary","action":"dismiss"}]"""))
        service.onMessageReceived(push("action" to "NewPrescription", "prescription_week" to "5", "title" to "New plan"))
        var left = 50
        while (!prefs.isNextWeekPlanCreated && left-- > 0) Thread.sleep(100)

        assertEquals(listOf("Check in"), shown().map { it.title })
        assertTrue(prefs.inAppMessage.contains("How are you?"))
        assertEquals(5, prefs.nextWeekPlanWeekNumber)
    }
}

/** A survey push with a body and no title is still shown: an empty title above its body. */
@RunWith(RobolectricTestRunner::class)
class SurveyPushWithoutTitleTest {

    @Test
    fun aSurveyPushWithNoTitleIsShownWithItsBody() {
        val service = Robolectric.buildService(MemberAppMessagingService::class.java).create().get()
        service.onMessageReceived(push("action" to "finish_survey", "pending_action_id" to "3", "body" to "Tell us how it went"))

        assertEquals(listOf("" to "Tell us how it went"), shown().map { it.title to it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() })
    }
}
