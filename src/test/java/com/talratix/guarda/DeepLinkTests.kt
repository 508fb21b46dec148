package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/*
 * Links and pushes that open the app from outside (a link as the system hands it on to the router): what they carry
 * is kept through the login and then opens its screen. One class each, so each runs in its own JVM (WorkManager).
 */

/** Starts the app with [launch] as a member with a home and a profile tab, and logs in. */
private fun StubBackend.logInFrom(launch: Intent): AppDriver {
    val app = RuntimeEnvironment.getApplication()
    MemberPreferences(app).environmentUrl = baseUrl()
    registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["home","profile"]}""")
    val driver = AppDriver(null).start(launch)
    driver.logInAndSkipPin("ana@example.test", "secret")
    return driver
}

/** A tab link (?t=profile): the dashboard opens on that tab, not on the first. */
@RunWith(RobolectricTestRunner::class)
class TabLinkTest {
    @Test
    fun aTabLinkOpensTheDashboardOnThatTabAfterTheLogin() {
        StubBackend.start(0).use { backend ->
            val driver = backend.logInFrom(Intent(Intent.ACTION_VIEW, Uri.parse("https://link.guarda.example/?t=profile")))
            assertTrue(driver.waitForText(RuntimeEnvironment.getApplication().getString(R.string.profile_log_out)))
        }
    }
}

/** A tapped referral push starts the app with its payload in the extras: after the login the profile tab opens. */
@RunWith(RobolectricTestRunner::class)
class PushPayloadTest {
    @Test
    fun aPushPayloadInTheLaunchIntentOpensItsTabAfterTheLogin() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val push = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("action", "Referrals")
            val driver = backend.logInFrom(push)
            assertTrue(driver.waitForText(app.getString(R.string.profile_log_out)))
        }
    }
}
