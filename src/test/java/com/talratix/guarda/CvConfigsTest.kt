package com.talratix.guarda

import android.content.pm.PackageManager
import app.preferences2.MemberPreferences
import okhttp3.Request
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * After the login the app tells the backend whether this device can run the computer vision sessions (a front
 * camera, the app in English, no rule against it) and whether the camera is allowed (POST
 * thrive/v1/computer-vision/set-configs).
 */
@RunWith(RobolectricTestRunner::class)
class CvConfigsTest {

    @Test
    fun theDevicesCapabilityAndCameraPermissionAreSent() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true)
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            val configs = call(Request.Builder().url(backend.baseUrl() + "stub/cv-configs?email=ana@example.test"))
            assertTrue(configs.get("device_is_cv_capable").asBoolean)
            assertFalse(configs.get("camera_permission_status").asBoolean)
        }
    }
}
