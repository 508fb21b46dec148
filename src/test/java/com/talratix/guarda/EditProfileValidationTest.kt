/*
 * Tests the edit screen's checks and height wheels against a metric profile of 170 cm and a weight
 * of 70000. A preferred name with a digit is refused with the invalid-field error, and the stub
 * still holds the name it had. A valid name and a height picked on the wheels are then saved in
 * one request, and the untouched weight is sent back as it was.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The edit screen's checks and height wheels: a preferred name with a digit is refused with its error and nothing
 * is sent; the height picked on the wheels shows, and the corrected form is saved with it (PUT v2/profile).
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileValidationTest {

    @Test
    fun anInvalidNameIsRefusedAndThePickedHeightIsSaved() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva",
                "active_tabs":["profile"],"phone_number":"5551234","address":"1 Main St",
                "height":{"value":170,"unit":"metric"},"weight":{"value":70000,"unit":"metric"}}""")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            driver.tap("Ana Silva")
            // "170 cm" shows the stored metric height, so the form has loaded the profile before
            // anything is typed.
            assertTrue(driver.waitForText("170 cm"))
            driver.type(app.getString(R.string.edit_profile_preferred_name), "Ann4")
            driver.tap(app.getString(R.string.save))
            // The refusal is shown on save, with the field_invalid text.
            assertTrue(driver.waitForText(app.getString(R.string.field_invalid)))
            val profile = Request.Builder().url(backend.baseUrl() + "v2/profile")
                .header("Authorization", "Bearer " + MemberPreferences(app).patientPassword)
            // The stub still reports "Ana", so the refused save changed nothing; the same request
            // builder is read again below.
            assertEquals("Ana", call(profile).getAsJsonObject("profile").get("preferred_name").asString)

            // The name is corrected first and the wheels are used next, so the one save below
            // carries both changes.
            driver.type(app.getString(R.string.edit_profile_preferred_name), "Annie")
            driver.tap(app.getString(R.string.enrollment_app_demographics_height_title))
            // The wheels are confirmed without being moved, so the height taken is where they
            // start, not the stored 170.
            driver.tap(app.getString(R.string.demographics_sheet_confirm))
            // The wheels start at their middle value, 153 of 30 to 275 cm.
            assertTrue(driver.waitForText("153 cm"))
            driver.tap(app.getString(R.string.save))

            assertTrue(driver.waitForText(app.getString(R.string.settings_information_updated)))
            val saved = call(profile).getAsJsonObject("profile")
            assertEquals("Annie", saved.get("preferred_name").asString)
            // 153 replaces 170, and the weight of 70000, never touched, comes back as registered.
            assertEquals(153, saved.getAsJsonObject("height").get("value").asInt)
            assertEquals(70000, saved.getAsJsonObject("weight").get("value").asInt)
        }
    }
}
