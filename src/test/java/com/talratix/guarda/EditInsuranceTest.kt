/*
 * Logs in a member whose profile offers two insurance payers, opens the edit screen from the
 * profile tab, picks the second payer by its name, types a member id and saves. It then reads the
 * profile straight from the stub with the member's stored bearer token and checks the kept payer
 * key and insurance number.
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
 * On the edit screen the member picks her insurer among those the profile offers and gives her member id: the
 * backend keeps them (PATCH v1/insurance-info) and the profile tab says so.
 */
@RunWith(RobolectricTestRunner::class)
class EditInsuranceTest {

    @Test
    fun thePickedInsurerAndMemberIdAreSaved() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            // Each payer has a key, a label and a name; the sheet shows "Blue Shield" (its name),
            // while the backend must keep "blue" (its key).
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva",
                "insurance_payers":[{"key":"acme","label":"Acme","name":"Acme Health"},{"key":"blue","label":"Blue","name":"Blue Shield"}],
                "active_tabs":["profile"]}""")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            // Tapping the card with the member's full name opens the edit screen.
            driver.tap("Ana Silva")
            assertTrue(driver.waitForText("Blue Shield"))
            driver.tap("Blue Shield")
            driver.type(app.getString(R.string.edit_profile_member_id), "BS-1234")
            driver.tap(app.getString(R.string.edit_profile_save_insurance))

            // Waiting for the updated message first makes sure the save has been answered before
            // the profile is read back.
            assertTrue(driver.waitForText(app.getString(R.string.settings_information_updated)))
            // The stub needs the token the app holds, and patientPassword is read from the
            // preferences the login filled in.
            val profile = Request.Builder().url(backend.baseUrl() + "v2/profile")
                .header("Authorization", "Bearer " + MemberPreferences(app).patientPassword)
            val insurance = call(profile).getAsJsonObject("insurance_info").getAsJsonObject("data")
            // The key of the tapped payer, not its name or label, is what the backend kept.
            assertEquals("blue", insurance.getAsJsonObject("payer").get("key").asString)
            assertEquals("BS-1234", insurance.get("insurance_number").asString)
        }
    }
}
