package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.di3.AppComponent
import app.preferences2.MemberPreferences
import com.talratix.guarda.sign.up.ui.SignupActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.StubBackend

/**
 * A client's sign-up: the client selection checks the client's eligibility (kept in Room) and opens the sign-up link;
 * the eligibility form shows the client's state and consent.
 */
// A tall screen, so the whole form is laid out at once.
@Config(qualifiers = "w411dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class SignupEligibilityTest {

    @Test
    fun theSignupLinkOpensTheClientsEligibilityForm() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            call(Request.Builder().url(backend.baseUrl() + "stub/clients").post(CLIENT.toRequestBody()))
            // What the client selection does before it opens the sign-up.
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { component.createEligibilityUseCase().invoke("acme", "MOVE") }

            val driver = AppDriver(null).start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://signup/acme/Acme%20plan/us")))

            assertTrue(driver.waitForText(app.getString(R.string.signup_eligibility_heading)))
            assertTrue(driver.activity is SignupActivity)
            assertTrue(driver.waitForText("I accept the terms of use"))
            assertTrue(driver.visibleText().any { it.contains("California") })
        }
    }

    companion object {
        const val CLIENT = """{"id":"acme","client_name":"Acme","eligibility_title":"Acme plan",
            "states":[{"code":"CA","name":"California","hie_skip_enabled":false,"wheel_enabled":false}],
            "payers":[{"key":"acme_health","name":"Acme Health"}],
            "legal_links":[{"key":"terms","required_if_visible":false,"text_translated":"I accept the %terms%",
                "links":[{"key":"terms_link","placeholder":"%terms%","text":"terms of use","value":"https://acme.example/terms"}]}]}"""
    }
}
