package com.talratix.guarda

import android.content.pm.PackageManager
import app.preferences2.MemberPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import java.io.File

/**
 * A member of a physical therapy program logs in on a phone with a front camera: once the after-login job's device
 * check finds it capable of camera sessions (CvConfigsTest), the app downloads the pose models the backend lists (GET
 * thrive/v1/computer-vision/models), each checked against its md5.
 */
@RunWith(RobolectricTestRunner::class)
class CvModelsDownloadTest {

    @Test
    fun aCapablePhoneGetsThePoseModelsAtLogin() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true)
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"rita@example.test","password":"secret","unit":"dpt"}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("rita@example.test", "secret")

            val models = File(app.getExternalFilesDir(null), "mjolnir")
            var left = 100
            while (models.list().orEmpty().size < 2 && left-- > 0) driver.waitFor(100)
            assertEquals(listOf("pose_detection.tflite", "pose_landmark.tflite"), models.list().orEmpty().sorted())
        }
    }
}

/** A model file already on the phone that fails its md5 check (a broken download) is deleted and fetched again. */
@RunWith(RobolectricTestRunner::class)
class CvModelsBrokenFileTest {

    @Test
    fun aModelFileFailingItsMd5IsDownloadedAgain() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true)
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"rita@example.test","password":"secret","unit":"dpt"}""")
            val broken = File(File(app.getExternalFilesDir(null), "mjolnir").apply { mkdirs() }, "pose_detection.tflite")
            broken.writeText("cut short")
            val served = java.net.URL(backend.baseUrl() + "stub/cv-models/pose_detection.tflite").readBytes()
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("rita@example.test", "secret")

            var left = 100
            while (!(broken.exists() && broken.readBytes().contentEquals(served)) && left-- > 0) driver.waitFor(100)
            assertTrue(broken.readBytes().contentEquals(served))
        }
    }
}
