package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.dawn.login.ui.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.StubBackend

/**
 * The splash's screen-size ("shrink") warning: a member who has connected her glasses before and has not done the
 * member migration, on a window at least 720 pixels wide, is sent by the splash to the warning's destination, host
 * screen-2131960169 (the Dawn login), instead of the flavor's login.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp")
class ShrinkWarningTest {
    @Test
    fun aWideWindowAfterTheGlassesOpensTheWarningsDestination() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            prefs.lastZalleNiaConnectedSerialNumber = true

            val driver = AppDriver(null).start()
            var left = 100
            while (driver.activity !is LoginActivity && left-- > 0) driver.waitFor(100)
            assertTrue(driver.activity is LoginActivity)
        }
    }
}
