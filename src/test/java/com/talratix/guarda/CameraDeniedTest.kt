package com.talratix.guarda

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.preferences2.MemberPreferences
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
 * The camera refused on the permission primer: the primer moves to the camera-denied screen, whose button, while the
 * camera stays refused and was not on for the app before, opens the reason prompt (the session without the camera).
 */
@RunWith(RobolectricTestRunner::class)
class CameraDeniedTest {

    @Test
    fun refusingTheCameraShowsTheDeniedScreen() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true)
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["profile"]}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")

            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://screen-2131960269/e30=")))
            assertTrue(driver.waitForText(app.getString(R.string.permissions_primer_camera_title)))
            driver.tap(app.getString(R.string.permissions_primer_enable_camera_button_text))
            val request = shadowOf(driver.activity).lastRequestedPermission
            shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
            driver.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_DENIED))
            assertTrue(driver.waitForText(app.getString(R.string.camera_denied_title)))

            driver.tap(app.getString(R.string.camera_denied_allow), settle = false)
            val prompt = driver.waitForStartedIntent()
            assertNotNull(prompt)
            assertEquals("screen-2131960265", prompt!!.data!!.host)
            assertEquals("true", prompt.data!!.getQueryParameter("hasProvidedReasonBririRo"))
        }
    }
}
