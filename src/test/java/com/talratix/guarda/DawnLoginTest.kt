package com.talratix.guarda

import app.di3.AppComponent
import app.preferences2.MemberPreferences
import com.talratix.guarda.dawn.intro.ui.navigation.IntroStep
import com.talratix.guarda.dashboard.ui.DashboardActivity
import com.talratix.guarda.dawn.login.ui.LoginActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
class DawnLoginTest {

    companion object {
        /** The Dawn flavor, named before the application is created. */
        @JvmStatic
        @BeforeClass
        fun dawnFlavor() {
            System.setProperty("guarda.flavor", "dawn")
        }
    }

    /**
     * The intro's last sunrise step passes on to the login step, which opens the Dawn login; its sheet's e-mail form
     * logs the member in: a wrong password is refused, the right one keeps the token the backend issued and opens her
     * dashboard.
     */
    @Test
    fun theIntroOpensTheDawnLoginWhoseSheetLogsTheMemberIn() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"dawn@example.test","password":"secret"}""")
            val dawnPreferences = ((app as MemberApplication).generatedComponent() as AppComponent).dawnPreferences.get()
            runBlocking { dawnPreferences.introStep.set(IntroStep.DAYTIME.ordinal) }

            val driver = AppDriver(null).start()
            assertTrue(driver.waitForText(app.getString(R.string.login_with_email_title)))
            assertTrue(driver.activity is LoginActivity)
            assertEquals(IntroStep.LOGIN.ordinal, runBlocking { dawnPreferences.introStep.get() })

            driver.type("Email", "dawn@example.test")
            driver.type("Password", "wrong")
            driver.tap(app.getString(R.string.login_button))
            assertTrue(driver.waitForText(app.getString(R.string.login_invalid_credentials_error)))
            assertEquals("", prefs.patientPassword)

            driver.type("Password", "secret")
            driver.tap(app.getString(R.string.login_button))
            var left = 100
            while (prefs.patientPassword.isEmpty() && left-- > 0) driver.waitFor(100)
            assertTrue(prefs.patientPassword.isNotEmpty())
            // Her data loaded, the login goes on to her root screen: the Dawn login asks for no PIN.
            left = 100
            while (driver.activity !is DashboardActivity && left-- > 0) driver.waitFor(100)
            assertTrue(driver.activity is DashboardActivity)
        }
    }
}

/** The Dawn login's forgotten password (its own class: WorkManager starts once a process). */
@RunWith(RobolectricTestRunner::class)
class DawnForgotPasswordTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun dawnFlavor() {
            System.setProperty("guarda.flavor", "dawn")
        }
    }

    /**
     * The Dawn login's forgotten password: its link opens the recovery screen, whose request (the Dawn branches of the
     * recovery view model) has the backend send the recovery e-mail and says in place that it was sent; its
     * confirmation goes back to the login.
     */
    @Test
    fun theDawnLoginsForgottenPasswordAsksForTheRecoveryMail() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"dawn@example.test","password":"secret"}""")
            val dawnPreferences = ((app as MemberApplication).generatedComponent() as AppComponent).dawnPreferences.get()
            runBlocking { dawnPreferences.introStep.set(IntroStep.DAYTIME.ordinal) }

            val driver = AppDriver(null).start()
            assertTrue(driver.waitForText(app.getString(R.string.login_with_email_title)))
            driver.tap(app.getString(R.string.reset_password_link))
            assertTrue(driver.waitForText(app.getString(R.string.recover_password_title)))
            driver.type("Email", "dawn@example.test")
            driver.tap(app.getString(R.string.fpasswordemailitemrecoverbutton))
            assertTrue(driver.waitForText(app.getString(R.string.recover_password_sent_title)))
            val mail = OkHttpClient().newCall(Request.Builder()
                .url(backend.baseUrl() + "stub/recovery-mail?email=dawn@example.test").build()).execute()
            assertEquals(200, mail.code)
            mail.close()

            driver.tap(app.getString(R.string.recover_password_sent_button))
            assertTrue(driver.waitForText(app.getString(R.string.login_with_email_title)))
            assertTrue(driver.activity is LoginActivity)
        }
    }
}
