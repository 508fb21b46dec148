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
                "height":{"value":66,"unit":"imperial"},"weight":{"value":150,"unit":"imperial"}}""")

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
            val saved = call(profile).getAsJsonObject("profile")
            assertEquals("Annie", saved.get("preferred_name").asString)
            // The height and weight she did not touch are sent back as they were (5 ft 6 in, 150 lbs).
            assertEquals(66, saved.getAsJsonObject("height").get("value").asInt)
            assertEquals(150, saved.getAsJsonObject("weight").get("value").asInt)
            driver.tap("Ana Silva")
            assertTrue(driver.waitForText("Annie"))
        }
    }
}
