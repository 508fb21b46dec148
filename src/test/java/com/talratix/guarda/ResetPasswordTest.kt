package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The link of the recovery e-mail opens the app, whose login hands its token on to the reset-password screen; the new
 * password is set with the token (v1/member-account/password-recovery/recover), and the member then logs in with it.
 */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {

    @Test
    fun theMailedLinkSetsANewPasswordThatLogsIn() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"reset@example.test","password":"old-secret","active_tabs":["profile"]}""")
            // The recovery e-mail, as the login's "Forgot password" asks for it (RecoverPasswordTest).
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "v1/member-account/password-recovery")
                .post("""{"email":"reset@example.test"}""".toRequestBody()).build()).execute().close()
            val token = call(Request.Builder().url(backend.baseUrl() + "stub/recovery-mail?email=reset@example.test"))
                .get("token").asString

            // The mail's link, as the system hands it on to the app.
            val link = Uri.parse("https://link.guarda.example/?screen=reset_password&token=$token&region=us")
            val driver = AppDriver(null).start(Intent(Intent.ACTION_VIEW, link))
            assertTrue(driver.waitForText(app.getString(R.string.reset_password_title)))
            driver.type(app.getString(R.string.login_password_label), "New-Secret7!")
            driver.type(app.getString(R.string.reset_password_confirm_label), "New-Secret7!")
            driver.tap(app.getString(R.string.reset_password_button))

            // Back on the login page, which says the password changed; the new password logs in.
            assertTrue(driver.waitForText(app.getString(R.string.login_reset_password_success_toast)))
            driver.logInAndSkipPin("reset@example.test", "New-Secret7!")
        }
    }
}
