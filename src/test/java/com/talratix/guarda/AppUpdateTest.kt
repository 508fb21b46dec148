package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.dashboard.ui.DashboardActivity
import com.talratix.guarda.update.ui.UpdateActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.InitializationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.StubBackend

/**
 * A newer release is out (GET v1/member-app/updates answers it): the update check that the app enqueues when it
 * comes to the foreground (UpdateWorker, unique work "checkForUpdates") keeps the answer, and once the member is
 * on the dashboard the update screen offers the update; an optional one can be skipped, a forced one not.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    @Test
    fun anOptionalUpdateFoundAtTheStartIsOfferedAndCanBeSkipped() {
        StubBackend.start(0).use { backend ->
            val driver = startWithRelease(backend, force = false)
            assertTrue(driver.visibleText().contains(app.getString(R.string.update_skip_for_now)))
            driver.tap(app.getString(R.string.update_skip_for_now))
            driver.waitFor(1000)
            assertTrue(driver.activity is DashboardActivity)
        }
    }

}

/** A forced update leaves no way past the update screen (its own class: WorkManager starts once a process). */
@RunWith(RobolectricTestRunner::class)
class AppForcedUpdateTest {

    @Test
    fun aForcedUpdateCannotBeSkipped() {
        StubBackend.start(0).use { backend ->
            val driver = startWithRelease(backend, force = true)
            assertFalse(driver.visibleText().contains(app.getString(R.string.update_skip_for_now)))
            driver.back()
            assertTrue(driver.activity is UpdateActivity)
        }
    }
}

private val app get() = RuntimeEnvironment.getApplication()

/** Keeps a newer release (forced or not), starts the app, logs in and waits for the update screen. */
private fun startWithRelease(backend: StubBackend, force: Boolean): AppDriver {
    MemberPreferences(app).environmentUrl = backend.baseUrl()
    backend.registerMember("""{"email":"ugo@example.test","password":"secret"}""")
    OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/app-update")
        .post("""{"version":"99.0.0","force_update":$force}""".toRequestBody()).build()).execute().close()

    // The system creates the manifest's providers as the process starts; Robolectric leaves them until asked.
    Robolectric.setupContentProvider(InitializationProvider::class.java)
    val driver = AppDriver(null).start()
    driver.logInAndSkipPin("ugo@example.test", "secret")

    // The device reports its network to the update check waiting for one (Robolectric's connectivity sends nothing).
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    val internet = ShadowNetworkCapabilities.newInstance()
    shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    // It reports it until the update screen opens: the check registers for it once its work is enqueued.
    for (tries in 1..50) {
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, internet) }
        if (driver.waitForText(app.getString(R.string.update_title), 300)) break
    }
    assertTrue(driver.activity is UpdateActivity)
    return driver
}
