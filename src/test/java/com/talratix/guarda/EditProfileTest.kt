package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.profile.ui.editprofile.EditProfileActivity
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The profile tab's card opens the edit screen with the member's profile (GET v2/profile); the member
 * changes her preferred name and saves: the backend keeps it (PUT v2/profile), the tab says so, and the
 * edit screen shows the new name when opened again.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    @Test
    fun theEditedPreferredNameIsSavedAndShowsAgain() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"],"phone_number":"5551234","address":"1 Main St",
                "height":{"value":170,"unit":"metric"},"weight":{"value":70000,"unit":"metric"}}""")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            driver.tap("Ana Silva")
            assertTrue(driver.waitForText(app.getString(R.string.edit_profile_preferred_name)))
            assertTrue(driver.activity is EditProfileActivity)
            driver.type(app.getString(R.string.edit_profile_preferred_name), "Annie")
            driver.tap(app.getString(R.string.save))

            assertTrue(driver.waitForText(app.getString(R.string.settings_information_updated)))
            val profile = Request.Builder().url(backend.baseUrl() + "v2/profile")
                .header("Authorization", "Bearer " + MemberPreferences(app).patientPassword)
            assertEquals("Annie", call(profile).getAsJsonObject("profile").get("preferred_name").asString)
            driver.tap("Ana Silva")
            assertTrue(driver.waitForText("Annie"))
        }
    }
}
