/*
 * Tests the camera permission primer. The test device gets a front camera, the member logs in, and
 * the camera session's deep link opens the primer because CAMERA is not granted. The primer's
 * button must ask for CAMERA alone; the test then grants it and hands the result to the activity.
 * After that it expects the app to start the session's link, the CVSessionActivity to open, and
 * the stub to record camera_permission_status as true.
 */
package com.talratix.guarda

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.garteza.addFrontCamera
import app.preferences2.MemberPreferences
import com.talratix.guarda.cv.session.ui.base.CVSessionActivity
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * The camera session opened while the camera is not allowed: the session's link opens the permission primer, which
 * explains the camera; its button asks the system, and once granted the camera session's screen opens and the backend
 * is told the camera is allowed (POST thrive/v1/computer-vision/set-configs).
 */
@RunWith(RobolectricTestRunner::class)
class EnableCameraTest {

    @Test
    fun grantingTheCameraOpensTheSession() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            // Both the feature flag and the camera added by addFrontCamera are set before the app
            // starts, so the app sees a front camera from the beginning.
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true)
            addFrontCamera()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["profile"]}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")

            // CAMERA has not been granted when this link opens, which is why the primer's title is
            // expected next.
            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://screen-2131960269/e30=")))
            assertTrue(driver.waitForText(app.getString(R.string.permissions_primer_camera_title)))
            driver.tap(app.getString(R.string.permissions_primer_enable_camera_button_text))
            // lastRequestedPermission records what the activity asked the system for; its request
            // code is passed back below so the activity matches the answer to its own request.
            val request = shadowOf(driver.activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

            // Robolectric shows no system dialog, so the test grants the permission itself first;
            // a permission check made in the callback then already sees CAMERA as granted.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            driver.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_GRANTED))
            val session = driver.waitForStartedIntent()
            assertNotNull(session)
            // The started intent's host differs from the host opened above, so the primer went on
            // to the session's own link.
            assertEquals("screen-2131960271", session!!.data!!.host)
            // The camera session's screen opens on the session's link.
            driver.waitFor(300)
            assertTrue(driver.activity is CVSessionActivity)
            var left = 50
            // left-- > 0 is tested before the decrement, so there are at most 50 polls 100 ms
            // apart, about five seconds, and polling stops as soon as the stub reports the flag.
            while (left-- > 0 && !cameraAllowed(backend)) driver.waitFor(100)
            assertTrue(cameraAllowed(backend))
        }
    }

    /**
     * Reads the stub's stored computer-vision configs for the member; a missing
     * camera_permission_status gives null through ?. and so counts as false.
     */
    private fun cameraAllowed(backend: StubBackend): Boolean =
        call(Request.Builder().url(backend.baseUrl() + "stub/cv-configs?email=ana@example.test"))
            .get("camera_permission_status")?.asBoolean == true
}
