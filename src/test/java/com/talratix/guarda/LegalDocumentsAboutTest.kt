/*
 * Drives the app end to end against a stub backend: the member and her legal documents are seeded
 * over HTTP, the app is pointed at the stub, and an AppDriver logs in and taps through the profile
 * tab to the documents list and then About. Each screen is checked by waiting for its text before
 * asserting which activity is on top.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.legal.documents.ui.LegalDocumentsActivity
import com.talratix.guarda.topnavigationbar.about.AboutActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * From the profile tab the member opens her legal documents (GET v1/legal-links/: the titles the backend
 * keeps), goes back and opens About, which shows the installed version.
 */
@RunWith(RobolectricTestRunner::class)
class LegalDocumentsAboutTest {

    @Test
    fun theProfileTabOpensTheLegalDocumentsAndAbout() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            // Set before the driver starts, so the app's first requests already go to this stub.
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")
            // Seeds the titles the legal documents screen must list; the asserts below check both
            // of them.
            call(Request.Builder().url(backend.baseUrl() + "stub/legal-documents").post(
                """{"documents":[{"title":"Terms of use","url":"https://legal.example/terms"},{"title":"Privacy policy","url":"https://legal.example/privacy"}]}""".toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            driver.tap(app.getString(R.string.legal_documents_title))
            // Waiting on the second title gives the list time to load, so the first title can then
            // be read without waiting.
            assertTrue(driver.waitForText("Privacy policy"))
            assertTrue(driver.activity is LegalDocumentsActivity)
            assertTrue(driver.visibleText().contains("Terms of use"))

            driver.tap(app.getString(R.string.language_picker_back))
            assertTrue(driver.waitForText("Ana Silva"))
            driver.tap(app.getString(R.string.more_about_screen_title))
            // The expected version comes from the package info, so the check follows whatever
            // version the build carries.
            val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName!!
            assertTrue(driver.waitForText(app.getString(R.string.about_complete_version_format, version)))
            assertTrue(driver.activity is AboutActivity)
        }
    }
}
