/*
 * Registers a member who has a picture and only the profile tab, logs in, taps the full name to
 * reach the edit screen, deletes the picture, then checks both the screen and the backend's own
 * record. The stub backend is closed by use when the test ends.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import okhttp3.Request
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The edit screen offers to delete the member's profile picture while there is one; deleting it
 * removes it on the backend (DELETE v1/profile/picture) and the offer goes.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilePictureRemovalTest {

    @Test
    fun theDeletedPictureIsGoneFromTheBackendAndTheScreen() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            // The environment URL must point at the stub before AppDriver starts, ahead of any
            // request the app makes.
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            // The picture URL is built from the same base URL, so the picture is served by the
            // stub backend too.
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva",
                "picture":"${backend.baseUrl()}stub/pictures/ana.jpg","active_tabs":["profile"]}""")
            val delete = app.getString(R.string.delete_current_photo)

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            driver.tap("Ana Silva")
            assertTrue(driver.waitForText(delete))
            driver.tap(delete)
            // A fixed wait is used here because the check below is for text that must be gone,
            // which a wait for text could not confirm.
            driver.waitFor(2000)

            assertFalse(driver.visibleText().any { it.contains(delete) })
            // The profile is read straight from the backend with patientPassword, as stored after
            // the login, used as the bearer token.
            val profile = Request.Builder().url(backend.baseUrl() + "v2/profile")
                .header("Authorization", "Bearer " + MemberPreferences(app).patientPassword)
            assertFalse(call(profile).getAsJsonObject("profile").has("picture"))
        }
    }
}
