package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import com.talratix.guarda.sign.up.ui.SignupActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A clientSelection link opens the login page, which opens the client selection: the backend's clients by region.
 * Choosing a client with a web sign-up takes its region's environment and opens its sign-up page.
 */
@RunWith(RobolectricTestRunner::class)
class ClientSelectionTest {

    @Test
    fun aChosenClientWithAWebSignUpOpensItsPage() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            for (company in listOf(
                """{"id":"acme","name":"Acme Corp","region":"eu","region_description":"Europe","url":"https://join.acme.example/","signup_method":"WEB"}""",
                """{"id":"globex","name":"Globex","region":"us","region_description":"United States","signup_method":"NATIVE"}""",
            )) call(Request.Builder().url(backend.baseUrl() + "stub/clients").post(company.toRequestBody()))

            val driver = AppDriver(null).start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://splash?action=clientSelection")))
            assertTrue(driver.waitForText("Acme Corp"))
            assertTrue(driver.visibleText().containsAll(listOf("Europe", "United States", "Globex")))

            driver.tap("Acme Corp", settle = false)
            val page = driver.waitForStartedIntent()!!
            assertEquals("guarda://webview/https%3A%2F%2Fjoin.acme.example%2F/false/false", page.dataString)
            assertEquals("eu", prefs.region)
        }
    }
}

/** The same list searched with a client's name in lower case: "acme" keeps Acme Corp (its match highlighted). */
@RunWith(RobolectricTestRunner::class)
class ClientSelectionSearchTest {

    @Test
    fun aLowerCaseSearchShowsTheMatchingClient() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            for (company in listOf(
                """{"id":"acme","name":"Acme Corp","region":"eu","region_description":"Europe","signup_method":"WEB"}""",
                """{"id":"globex","name":"Globex","region":"us","region_description":"United States","signup_method":"NATIVE"}""",
            )) call(Request.Builder().url(backend.baseUrl() + "stub/clients").post(company.toRequestBody()))

            val driver = AppDriver(null).start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://splash?action=clientSelection")))
            assertTrue(driver.waitForText("Globex"))
            driver.type(app.getString(R.string.client_selection_search_hint), "acme")

            assertTrue(driver.waitForText("Acme Corp"))
            assertTrue(driver.visibleText().none { it.contains("Globex") })
        }
    }
}

/** The same link: a client with the native sign-up has its eligibility checked and the sign-up opens on its form. */
@RunWith(RobolectricTestRunner::class)
class ClientSelectionNativeSignUpTest {

    @Test
    fun aChosenClientWithTheNativeSignUpOpensTheSignUpOnItsEligibilityForm() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            val client = SignupEligibilityTest.CLIENT.replace("""{"id":"acme",""",
                """{"id":"acme","name":"Acme Corp","region":"us","url":"https://join.acme.example/","signup_method":"NATIVE",""")
            call(Request.Builder().url(backend.baseUrl() + "stub/clients").post(client.toRequestBody()))

            val driver = AppDriver(null).start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://splash?action=clientSelection")))
            assertTrue(driver.waitForText("Acme Corp"))
            driver.tap("Acme Corp")

            var left = 100
            while (driver.activity !is SignupActivity && left-- > 0) driver.waitFor(100)
            // The sign-up link carries the client, the eligibility title the backend gave and the client's region.
            assertEquals("guarda://signup/acme/Acme plan/us", driver.activity.intent.data?.let { Uri.decode(it.toString()) })
            assertTrue(prefs.hasCheckedClientEligibility)
        }
    }
}

/** The login page's "Sign up" starts the sign-up with the client selection: the backend's clients show. */
@RunWith(RobolectricTestRunner::class)
class LoginSignUpTest {

    @Test
    fun signUpOnTheLoginPageOpensTheClientSelection() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            call(Request.Builder().url(backend.baseUrl() + "stub/clients").post(
                """{"id":"acme","name":"Acme Corp","region":"eu","region_description":"Europe","signup_method":"WEB"}""".toRequestBody()))

            val driver = AppDriver(null).start()
            assertTrue(driver.waitForText(app.getString(R.string.login_sign_up)))
            driver.tap(app.getString(R.string.login_sign_up))
            assertTrue(driver.waitForText("Acme Corp"))
        }
    }
}
