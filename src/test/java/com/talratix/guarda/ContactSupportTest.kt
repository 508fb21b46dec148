/*
 * Drives the support form from the profile tab against an in-process stub backend, with each test
 * starting and closing its own stub. Both tests log in, open the form from its title on the
 * profile screen and fill in the subject and message through the driver. The first test then
 * checks what reached the backend by querying the stub's list of support requests. The second
 * shuts the stub down before sending, so the request fails.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.contact.support.ui.ContactSupportActivity
import com.talratix.guarda.dashboard.ui.DashboardActivity
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * From the profile tab the member writes to support: a subject over 255 characters is refused (the form shows
 * why and sends nothing); with a shorter one the request goes to the backend (POST v1/support) and the form closes.
 */
@RunWith(RobolectricTestRunner::class)
class ContactSupportTest {

    @Test
    fun aTooLongSubjectIsRefusedAndAValidRequestIsSent() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")
            // The request is built once and called again at each check, so every call returns the
            // stub's list as it stands at that moment.
            val sent = Request.Builder().url(backend.baseUrl() + "stub/support?email=ana@example.test")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            driver.tap(app.getString(R.string.contact_support_title))
            assertTrue(driver.waitForText(app.getString(R.string.contact_form_subject_textfield_label)))
            assertTrue(driver.activity is ContactSupportActivity)

            // 256 characters is one over the 255 that the refusal is for.
            driver.type(app.getString(R.string.contact_form_subject_textfield_label), "a".repeat(256))
            driver.type(app.getString(R.string.contact_form_message_textfield_label), "My pod does not pair.")
            // The refusal shows as soon as the subject is typed, before any tap on Send.
            assertTrue(driver.waitForText(app.getString(R.string.contact_form_subject_too_long)))
            driver.tap(app.getString(R.string.contact_form_submit_button_cta))
            // An empty list shows that the tapped Send made no request to the backend.
            assertEquals(0, call(sent).getAsJsonArray("requests").size())

            // The later check expects exactly "Pairing", so typing here must replace the 256
            // characters rather than add to them.
            driver.type(app.getString(R.string.contact_form_subject_textfield_label), "Pairing")
            driver.tap(app.getString(R.string.contact_form_submit_button_cta))
            // Ana's name on screen again means the form has closed back to the dashboard.
            assertTrue(driver.waitForText("Ana Silva"))
            assertTrue(driver.activity is DashboardActivity)
            // single() fails on zero or several entries, so this also checks that the refused
            // attempt left nothing stored.
            val request = call(sent).getAsJsonArray("requests").single().asJsonObject
            assertEquals("Pairing", request.get("subject").asString)
            assertEquals("My pod does not pair.", request.get("message").asString)
        }
    }
}

/**
 * A request the backend cannot take (the connection lost as Send is tapped): the form stays with what was typed and
 * shows the error toast.
 */
@RunWith(RobolectricTestRunner::class)
class ContactSupportErrorTest {

    @Test
    fun aRequestThatCannotBeSentKeepsTheFormWithTheErrorToast() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            driver.tap(app.getString(R.string.contact_support_title))
            assertTrue(driver.waitForText(app.getString(R.string.contact_form_subject_textfield_label)))
            driver.type(app.getString(R.string.contact_form_subject_textfield_label), "Pairing")
            driver.type(app.getString(R.string.contact_form_message_textfield_label), "My pod does not pair.")

            // Closing the stub after login and typing leaves the app signed in, while the send has
            // nothing to reach.
            backend.close()
            driver.tap(app.getString(R.string.contact_form_submit_button_cta))
            // The error shown is the same string resource the login uses.
            assertTrue(driver.waitForText(app.getString(R.string.login_error_toast)))
            assertTrue(driver.activity is ContactSupportActivity)
            // The message still on screen shows that the typed text was kept.
            assertTrue(driver.visibleText().any { it.contains("My pod does not pair.") })
        }
    }
}
