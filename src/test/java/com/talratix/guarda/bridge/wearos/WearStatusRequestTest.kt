package com.talratix.guarda.bridge.wearos

import app.preferences2.MemberPreferences
import com.google.android.gms.wearable.MessageEvent
import com.talratix.guarda.AppDriver
import com.talratix.guarda.ShadowWearable
import com.talratix.guarda.registerMember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.StubBackend
import stubs.wear.StubWatch

/**
 * The watch asks a signed-in member's phone for her status (a /get-status message, which Wear OS hands to
 * WelreRelListener): the listener puts the status the app keeps, signed in with her unit, for the watch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWearable::class], instrumentedPackages = ["com.google.android.gms.wearable.Wearable"])
class WearStatusRequestTest {

    @Test
    fun theWatchsStatusRequestIsAnsweredWithTheSignedInMembersUnit() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","unit":"dpt","active_tabs":["profile"]}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Log out"))
            // The app has told the watch already (UserStateWearableNotifier): that is put aside.
            var left = 50
            while (StubWatch.dataItems["/get-status"]?.getBoolean("logged_in") != true && left-- > 0) driver.waitFor(100)
            StubWatch.dataItems.clear()

            val listener = Robolectric.buildService(WelreRelListener::class.java).create().get()
            listener.onMessageReceived(object : MessageEvent {
                override fun getRequestId() = 1
                override fun getPath() = "/get-status"
                override fun getData() = ByteArray(0)
                override fun getSourceNodeId() = "watch-1"
            })

            val status = StubWatch.dataItems.getValue("/get-status")
            assertTrue(status.getBoolean("logged_in"))
            assertEquals("dpt", status.getString("unit"))
        }
    }
}
