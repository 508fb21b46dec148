package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.preferences2.MemberPreferences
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
 * The dashboard's language sheet "Go to settings" opens the language picker; the member picks a language and
 * saves: the server stores it as the member's language and the app keeps it as its own.
 */
@RunWith(RobolectricTestRunner::class)
class LanguagePickerTest {

    @Test
    fun goToSettingsOpensThePickerAndSaveSetsTheMembersLanguage() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"member@example.test","password":"secret","preferred_language":"es-US"}""")
            val tokens = call(Request.Builder().url(backend.baseUrl() + "v4/member-account/login")
                .post("""{"email":"member@example.test","password":"secret"}""".toRequestBody()))
            prefs.patientPassword = tokens.get("access_token").asString
            prefs.languageChanged = true

            val driver = AppDriver(null).start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://dashboard")))
            assertTrue(driver.waitForText(app.getString(R.string.language_sheet_go_to_settings)))
            driver.tap(app.getString(R.string.language_sheet_go_to_settings))
            assertTrue(driver.waitForText("Français (CA)"))
            driver.tap("Français (CA)")
            driver.tap(app.getString(R.string.save))

            val info = Request.Builder().url(backend.baseUrl() + "v3/member-info").header("Authorization", "Bearer " + prefs.patientPassword)
            var left = 300
            while (call(info).get("preferred_language").asString == "es-US" && left-- > 0) driver.waitFor(100)
            assertEquals("fr-CA", call(info).get("preferred_language").asString)
            assertEquals("fr-CA", prefs.currentAppLanguage)
        }
    }
}

/**
 * The sign-up's eligibility form, reached from the client selection: its language icon opens the sign-up's picker by
 * the client's link (screen-2131960185/{clientId}/{region}). Someone with no account yet picks Français (CA) and saves:
 * the app keeps it as its language and applies it, then opens the login, which takes the client selection back to the
 * client's sign-up form.
 */
@RunWith(RobolectricTestRunner::class)
class SignupLanguagePickerTest {

    @Test
    fun aNewUserPicksTheSignupsLanguage() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            val client = SignupEligibilityTest.CLIENT.replace("""{"id":"acme",""",
                """{"id":"acme","name":"Acme Corp","region":"us","url":"https://join.acme.example/","signup_method":"NATIVE",""")
            call(Request.Builder().url(backend.baseUrl() + "stub/clients").post(client.toRequestBody()))
            // A second client, so that no single client is picked for the user.
            call(Request.Builder().url(backend.baseUrl() + "stub/clients").post(
                """{"id":"globex","name":"Globex","region":"us","url":"https://join.globex.example/","signup_method":"NATIVE"}""".toRequestBody()))
            val driver = AppDriver(null).start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://splash?action=clientSelection")))
            assertTrue(driver.waitForText("Acme Corp"))
            driver.tap("Acme Corp")
            val heading = app.getString(R.string.signup_eligibility_heading)
            assertTrue(driver.waitForText(heading))
            val signup = driver.activity

            // The language icon: the rightmost button of the top bar, which shows no word.
            fun hasText(node: SemanticsNode): Boolean =
                node.config.getOrNull(SemanticsProperties.Text) != null || node.children.any { hasText(it) }
            val icons = driver.composeNodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !hasText(it) }
            icons.filter { it.boundsInRoot.top < icons.minOf { i -> i.boundsInRoot.bottom } }.maxBy { it.boundsInRoot.left }
                .config[SemanticsActions.OnClick].action?.invoke()
            assertTrue(driver.waitForText("Français (CA)"))
            assertEquals("guarda://screen-2131960185/acme/us", driver.activity.intent.dataString)

            driver.tap("Français (CA)")
            driver.tap(app.getString(R.string.save), settle = false)
            assertEquals("guarda://login", driver.waitForStartedIntent()?.dataString)
            assertEquals("fr-CA", prefs.currentAppLanguage)
            assertEquals("fr-CA", AppCompatDelegate.getApplicationLocales().toLanguageTags())
            // The login follows the stored client selection back to Acme's sign-up form.
            assertTrue(driver.waitForText(heading))
            assertTrue(driver.activity.javaClass == signup.javaClass && driver.activity !== signup)
        }
    }
}
