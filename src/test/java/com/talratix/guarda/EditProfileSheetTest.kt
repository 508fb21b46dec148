/*
 * Tests the pronoun sheet. The stub profile offers two pronoun options, each with a code and a
 * label; the member opens the sheet from the edit screen, picks the second one, confirms and
 * saves. The test reads the kept profile with the app's own token to check that the code was
 * stored, and then reopens the edit screen to see the label shown again from the saved profile.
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
 * The edit screen's pronoun sheet: the profile offers its pronouns (GET v2/profile); the member opens the sheet,
 * picks one and confirms, then saves: the backend keeps its code (PUT v2/profile) and the screen shows it again.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileSheetTest {

    @Test
    fun thePronounPickedInTheSheetIsSaved() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            // The metric height of 170 and weight of 70000 are given so the profile has all its
            // fields; the pronoun_options list is what the sheet shows.
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva",
                "active_tabs":["profile"],"phone_number":"5551234","address":"1 Main St",
                "height":{"value":170,"unit":"metric"},"weight":{"value":70000,"unit":"metric"},"pronoun_options":[{"code":"she_her","label":"She/her"},{"code":"they_them","label":"They/them"}]}""")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            driver.tap("Ana Silva")
            val pronouns = app.getString(R.string.edit_profile_pronoun)
            assertTrue(driver.waitForText(pronouns))
            // The pronoun field is found by its title string and opens the sheet.
            driver.tap(pronouns)
            assertTrue(driver.waitForText("They/them"))
            driver.tap("They/them")
            // The pick is confirmed in the sheet before save is tapped on the edit screen; the
            // save below carries it.
            driver.tap(app.getString(R.string.demographics_sheet_confirm))
            driver.tap(app.getString(R.string.save))

            assertTrue(driver.waitForText(app.getString(R.string.settings_information_updated)))
            val profile = Request.Builder().url(backend.baseUrl() + "v2/profile")
                .header("Authorization", "Bearer " + MemberPreferences(app).patientPassword)
            // "they_them" is the code of the "They/them" label tapped in the sheet, so the label
            // was turned back into its code when sent.
            assertEquals("they_them", call(profile).getAsJsonObject("profile").get("pronoun").asString)
            driver.tap("Ana Silva")
            // The reopened edit screen shows the label again, so the stored code is turned back
            // into its label when the profile loads.
            assertTrue(driver.waitForText("They/them"))
        }
    }
}
