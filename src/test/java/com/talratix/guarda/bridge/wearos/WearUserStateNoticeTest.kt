package com.talratix.guarda.bridge.wearos

import androidx.startup.InitializationProvider
import app.preferences2.MemberPreferences
import com.talratix.guarda.AppDriver
import com.talratix.guarda.R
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
 * While the app is in the foreground, UserStateWearableNotifier tells the watch of each change of the member's state:
 * signed in with her unit after the login, signed out after the log-out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWearable::class], instrumentedPackages = ["com.google.android.gms.wearable.Wearable"])
class WearUserStateNoticeTest {

    private fun AppDriver.watchSays(loggedIn: Boolean): Boolean {
        var left = 100
        while (StubWatch.dataItems["/get-status"]?.getBoolean("logged_in") != loggedIn && left-- > 0) waitFor(100)
        return left >= 0
    }

    @Test
    fun theWatchIsToldOfTheLoginAndTheLogOut() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","unit":"dpt","active_tabs":["profile"]}""")
            // The system creates the manifest's providers as the process starts (the process lifecycle among them).
            Robolectric.setupContentProvider(InitializationProvider::class.java)
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Log out"))

            assertTrue(driver.watchSays(loggedIn = true))
            assertEquals("dpt", StubWatch.dataItems.getValue("/get-status").getString("unit"))

            driver.tap(app.getString(R.string.profile_log_out))
            assertTrue(driver.watchSays(loggedIn = false))
        }
    }
}
