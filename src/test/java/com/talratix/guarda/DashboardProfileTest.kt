package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.ui.DashboardActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A member without a PIN logs in and leaves the define-PIN offer for later: the dashboard opens on the member's first
 * tab, the profile, which shows the member's name.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardProfileTest {

    @Test
    fun aMemberWhoSkipsThePinLandsOnTheDashboardsProfileTab() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            val member = """{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}"""
            backend.registerMember(member)

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")

            assertTrue(driver.waitForText("Ana Silva"))
            assertTrue(driver.activity is DashboardActivity)
        }
    }
}
