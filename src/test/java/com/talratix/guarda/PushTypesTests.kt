package com.talratix.guarda

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import app.preferences2.MemberPreferences
import com.google.firebase.messaging.RemoteMessage
import com.talratix.guarda.desk.ui.torbeto.TorbeToChannelFragment
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

private fun message(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } })

private fun shownTitles(): List<String> =
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }

/**
 * The in-house chat's message push: with the app not started it is shown (no badge, no broadcast); while the member
 * is in the app a silent one is only broadcast to the app, which flags the notification badge.
 */
@RunWith(RobolectricTestRunner::class)
class ChatMessagePushTest {

    @Test
    fun aChatPushIsShownWhileTheAppIsClosedAndASilentOneOnlyBroadcastWhileItIsOpen() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")
            val service = Robolectric.buildService(MemberAppMessagingService::class.java).create().get()
            service.onMessageReceived(message("event" to "new_message", "channel_uuid" to "c1", "title" to "Rui Costa",
                "message" to "How did it go?", "isSilent" to "true"))
            assertEquals(listOf("Rui Costa"), shownTitles())
            assertFalse(prefs.hasNotificationBadge)

            // The system creates the manifest's providers (the process lifecycle's among them) as the process starts.
            Robolectric.setupContentProvider(InitializationProvider::class.java)
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            service.onMessageReceived(message("event" to "new_message", "channel_uuid" to "c1", "title" to "Rui Costa",
                "message" to "Any pain today?", "isSilent" to "true"))

            assertEquals(listOf("Rui Costa"), shownTitles())
            assertTrue(prefs.hasNotificationBadge)
            assertTrue(shadowOf(app).broadcastIntents.any { it.action == "com.talratix.guarda.sword_chat_message_action" })
        }
    }
}

/**
 * The reassessment push is shown with the app not started; its tap starts the app, and after the login the dashboard
 * routes its kept target (the reassessment's category) and spends it.
 */
@RunWith(RobolectricTestRunner::class)
class ReassessmentPushTest {

    @Test
    fun aReassessmentPushIsShownAndItsTargetIsRoutedAfterTheLogin() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")
            val service = Robolectric.buildService(MemberAppMessagingService::class.java).create().get()
            service.onMessageReceived(message("action" to "reassessments", "category" to "knee", "title" to "Time to check in",
                "body" to "Tell us how your knee is doing"))
            val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            assertEquals(listOf("Time to check in"), shownTitles())

            val driver = AppDriver(null).start(shadowOf(shown.single().contentIntent).savedIntent)
            assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
            assertEquals("Renravo", prefs.pushNotificationPayloadType)
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            driver.waitFor(1000)
            assertEquals("", prefs.pushNotificationPayloadType)
        }
    }
}

/**
 * An on-call desk push (Sendbird's payload on a desk ticket's channel): shown with the app not started, its tap starts
 * the app, and after the login the dashboard opens the on-call tab, which opens the ticket's channel.
 */
@RunWith(RobolectricTestRunner::class)
class OnCallPushTest {

    @Test
    fun aTappedDeskPushOpensTheOnCallChannelAfterTheLogin() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile","on_call"]}""")
            val service = Robolectric.buildService(MemberAppMessagingService::class.java).create().get()
            service.onMessageReceived(message("sendbird" to
                """{"push_title":"On-call nurse","message":"Are you still dizzy?","channel":{"custom_type":"SENDBIRD_DESK_CHANNEL_CUSTOM_TYPE"}}"""))
            val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            assertEquals(listOf("On-call nurse"), shownTitles())

            val driver = AppDriver(null).start(shadowOf(shown.single().contentIntent).savedIntent)
            assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Send", 30_000))
            val host = (driver.activity as FragmentActivity).supportFragmentManager.fragments.single().childFragmentManager
            assertTrue(host.primaryNavigationFragment is TorbeToChannelFragment)
            assertEquals("", prefs.pushNotificationPayloadType)
        }
    }
}
