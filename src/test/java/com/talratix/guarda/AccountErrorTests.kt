package com.talratix.guarda

import android.app.Application
import app.preferences2.MemberPreferences
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/*
 * The login's account errors: the backend refuses the member's login with an error id, and the
 * login opens that error's screen. One class each, so each runs in its own JVM (WorkManager).
 */

/** Starts the app and logs in as a member registered with [accountState]; the driver is left on the next screen. */
private fun StubBackend.loginWithAccountState(app: Application, email: String, accountState: String): AppDriver {
    MemberPreferences(app).environmentUrl = baseUrl()
    registerMember("""{"email":"$email","password":"secret","account_state":"$accountState"}""")
    val driver = AppDriver(null).start()
    assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
    driver.type("Email", email)
    driver.tap("Continue")
    assertTrue(driver.waitForText(app.getString(R.string.login_password_label)))
    driver.type("Password", "secret")
    driver.tap(app.getString(R.string.login_button))
    return driver
}

/** The screen left the error behind and shows the login page again. */
private fun AppDriver.isBackOnTheLoginPage(app: Application, errorText: String): Boolean {
    waitFor(1_000)
    val shown = visibleText()
    return shown.none { it.contains(errorText) } && shown.any {
        it.contains(app.getString(R.string.login_password_label)) || it.contains(app.getString(R.string.login_brand_description))
    }
}

/** A broken password opens the reset screen; with no mail app on the device its button says so. */
@RunWith(RobolectricTestRunner::class)
class PasswordBrokenTest {
    @Test
    fun aBrokenPasswordOpensTheResetScreen() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = backend.loginWithAccountState(app, "broken@example.test", "password_broken")
            assertTrue(driver.waitForText(app.getString(R.string.v4_onboarding_textfield_reset_password_title)))
            driver.tap(app.getString(R.string.v4_onboarding_reset_password_textfield_email_primary_button))
            assertTrue(driver.waitForText(app.getString(R.string.v4_onboarding_login_account_suspended)))
        }
    }
}

/** A suspended account opens its screen, whose button leads back to the login page. */
@RunWith(RobolectricTestRunner::class)
class AccountSuspendedTest {
    @Test
    fun aSuspendedAccountOpensItsScreenAndGoesBackToLogin() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = backend.loginWithAccountState(app, "suspended@example.test", "suspended")
            val highlight = app.getString(R.string.accountSuspended_title)
            val text = app.getString(R.string.confirmationPage_description, highlight)
            assertTrue(driver.waitForText(text))
            driver.tap(app.getString(R.string.alert_cancellationReason_action_skip))
            assertTrue(driver.isBackOnTheLoginPage(app, text))
        }
    }
}

/** A blocked account opens its screen, whose button leaves it for the login page. */
@RunWith(RobolectricTestRunner::class)
class AccountBlockedTest {
    @Test
    fun aBlockedAccountOpensItsScreenAndGoesBackToLogin() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = backend.loginWithAccountState(app, "blocked@example.test", "blocked")
            val title = app.getString(R.string.mpic_cleaning_required_title)
            assertTrue(driver.waitForText(title))
            driver.tap(app.getString(R.string.button_continue))
            assertTrue(driver.isBackOnTheLoginPage(app, title))
        }
    }
}
