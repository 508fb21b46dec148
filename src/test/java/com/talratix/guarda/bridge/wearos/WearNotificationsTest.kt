/*
 * Drives the phone's watch-notification service directly with hand-built Wear OS messages,
 * checking both its reply to the watch and its effect on the stub backend. Each test points the
 * app at a fresh stub, registers and logs in a member through the UI, then creates the service
 * with Robolectric and calls onMessageReceived with events from fromWatch. Replies are read back
 * from StubWatch.messages and unparcelled into NotificationListSync. The read marks are checked
 * through the stub's own notifications listing.
 */
package com.talratix.guarda.bridge.wearos

import android.os.Parcel
import android.os.Parcelable
import app.preferences2.MemberPreferences
import app.wear.data.GetNotification
import app.wear.data.NotificationListSync
import app.wear.data.NotificationReadList
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import com.talratix.guarda.AppDriver
import com.talratix.guarda.ShadowWearable
import com.talratix.guarda.call
import com.talratix.guarda.registerMember
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.StubBackend
import stubs.wear.StubWatch

/** A message from the watch, as Wear OS hands it to the app: its path and its parcel's bytes. */
private fun fromWatch(path: String, payload: Parcelable) = object : MessageEvent {
    override fun getRequestId() = 1
    override fun getPath() = path
    // Each call marshals the payload into a fresh parcel and recycles it once the bytes are copied
    // out, so the event can be read any number of times.
    override fun getData(): ByteArray = Parcel.obtain().run { payload.writeToParcel(this, 0); marshall().also { recycle() } }
    override fun getSourceNodeId() = "watch-1"
}

/**
 * The watch asks a signed-in member's phone for her unread notifications (NotificationWearOSService): the first page
 * the backend answers is sent back to it without the read ones; the ids the watch then reports read are marked read
 * on the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWearable::class], instrumentedPackages = ["com.google.android.gms.wearable.Wearable"])
class WearNotificationsTest {

    @Test
    fun theWatchGetsTheUnreadNotificationsAndMarksThemRead() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            // Set before the driver starts, so the app's later backend calls are aimed at this
            // stub.
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["profile"]}""")
            // Seeds three notifications: n1 already read, n2 and n3 unread. The reply expected
            // below holds only n2, so the stub's first page answered holds n1 and n2, and n1 is
            // dropped as read. The response is closed at once because only its side effect
            // matters.
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/notifications").post("""{"email":"ana@example.test","notifications":[
                {"id":"n1","title":"Session done","body":"Well done","is_read":true,"sent_time":"2026-12-14T10:00:00.000Z"},
                {"id":"n2","title":"New plan","body":"Your week is ready","is_read":false,"sent_time":"2026-12-15T10:00:00.000Z"},
                {"id":"n3","title":"Later","body":"Not on the first page","is_read":false,"sent_time":"2026-12-13T10:00:00.000Z"}]}"""
                .toRequestBody("application/json".toMediaType())).build()).execute().close()
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            // Waiting for Log out makes sure the login has finished before the service is asked
            // anything.
            assertTrue(driver.waitForText("Log out"))

            // The service is internal to the app's module: it is named as the manifest names it.
            @Suppress("UNCHECKED_CAST")
            val serviceClass = Class.forName("com.talratix.guarda.notifications.logic.wearos.NotificationWearOSService") as Class<WearableListenerService>
            // create() runs the service's onCreate; the message is then handed to it directly, in
            // place of Wear OS delivering it.
            val service = Robolectric.buildService(serviceClass).create().get()
            service.onMessageReceived(fromWatch("/get-notifications-unread", GetNotification(0, 2)))
            // The reply goes out on the request's own path; single fails if none or more than one
            // was sent.
            val sent = StubWatch.messages.single { it.path == "/get-notifications-unread" }
            assertEquals("watch-1", sent.nodeId)
            // unmarshall leaves the read position at the end of the data, so it is reset to 0
            // before NotificationListSync reads its fields.
            val list = Parcel.obtain().run { unmarshall(sent.data, 0, sent.data.size); setDataPosition(0); NotificationListSync(this) }
            assertEquals(listOf("n2"), list.data.map { it.id })
            assertEquals("Your week is ready", list.data.single().body)

            service.onMessageReceived(fromWatch("/post-notifications-read", NotificationReadList(arrayListOf("n2"))))
            val kept = call(Request.Builder().url(backend.baseUrl() + "stub/notifications?email=ana@example.test"))["notifications"].asJsonArray
            // Kept in seeding order: n1 was read already, n2 is now read, and n3 is untouched.
            assertEquals(listOf(true, true, false), kept.map { it.asJsonObject["is_read"].asBoolean })
        }
    }
}

/** The backend out of reach (the connection lost after the login): the watch is still answered, with no notification. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWearable::class], instrumentedPackages = ["com.google.android.gms.wearable.Wearable"])
class WearNotificationsOfflineTest {

    @Test
    fun withTheBackendOutOfReachTheWatchGetsAnEmptyList() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["profile"]}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Log out"))
            // Closed only after the login, so the member stays signed in while each backend call
            // from here on fails.
            backend.close()
            // Drops whatever the app sent the watch during the login, so the single below sees
            // only this reply.
            StubWatch.messages.clear()

            @Suppress("UNCHECKED_CAST")
            val serviceClass = Class.forName("com.talratix.guarda.notifications.logic.wearos.NotificationWearOSService") as Class<WearableListenerService>
            val service = Robolectric.buildService(serviceClass).create().get()
            service.onMessageReceived(fromWatch("/get-notifications-unread", GetNotification(0, 2)))
            val sent = StubWatch.messages.single { it.path == "/get-notifications-unread" }
            val list = Parcel.obtain().run { unmarshall(sent.data, 0, sent.data.size); setDataPosition(0); NotificationListSync(this) }
            // A failed fetch still gets an answer: an empty page, with hasMore false.
            assertEquals(emptyList<Any>(), list.data)
            assertFalse(list.hasMore)
        }
    }
}
