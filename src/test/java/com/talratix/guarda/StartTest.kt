/*
 * Checks a plain start with no member. Pointed at the stub backend, the app opens on the splash
 * and then moves to the login screen.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.login.ui.LoginActivity
import com.talratix.guarda.splash.ui.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherShowsTheSplashThenTheLoginScreen() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            // The test's application is the app's own MemberApplication, so its start-up has
            // already run.
            assertTrue(app is MemberApplication)
            MemberPreferences(app).environmentUrl = backend.baseUrl()

            val driver = AppDriver(null).start()
            assertTrue(driver.activity is SplashActivity)

            // The brand description is read from resources, so the check follows the app's text.
            assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
            assertTrue(driver.activity is LoginActivity)
        }
    }
}
