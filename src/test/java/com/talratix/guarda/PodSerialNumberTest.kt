package com.talratix.guarda

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.preferences2.MemberPreferences
import com.talratix.guarda.topnavigationbar.podserialnumber.PodSerialNumberActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A member whose pod was connected (its serial kept as the last connected one) finds the pod serial
 * number on the profile tab; it opens the pod serial number screen, which shows the serial.
 */
@RunWith(RobolectricTestRunner::class)
class PodSerialNumberTest {

    @Test
    fun theProfileTabOpensThePodSerialNumber() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val preferences = MemberPreferences(app)
            preferences.environmentUrl = backend.baseUrl()
            runBlocking {
                preferences.getDataStore(app).edit { it[stringPreferencesKey("lastZalleNiaConnectedSerialNumber")] = "C4F312A09B7E" }
            }
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            driver.tap(app.getString(R.string.profile_pod_serial_number))
            assertTrue(driver.waitForText("C4F312A09B7E"))
            assertTrue(driver.activity is PodSerialNumberActivity)
        }
    }
}
