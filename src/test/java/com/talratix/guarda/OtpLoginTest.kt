package com.talratix.guarda

import android.app.Activity
import android.content.Intent
import app.preferences2.MemberPreferences
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * A login the backend answers with "a one-time code is required" (412/141206) has a code sent by the preferred method
 * (e-mail) and opens the code screen; the code sent signs the member in.
 */
@RunWith(RobolectricTestRunner::class)
class OtpLoginTest {

    @Test
    fun aLoginThatAsksForACodeSendsOneAndItsCodeSignsIn() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val prefs = MemberPreferences(app)
            prefs.environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"otp@example.test","password":"secret","account_state":"otp"}""")
            val driver = AppDriver(null).start()
            assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
            driver.type("Email", "otp@example.test")
            driver.tap("Continue")
            assertTrue(driver.waitForText(app.getString(R.string.login_password_label)))
            driver.type("Password", "secret")
            driver.tap(app.getString(R.string.login_button))

            assertTrue(driver.waitForText(app.getString(R.string.otp_title)))
            assertEquals("", prefs.patientPassword)
            val code = call(Request.Builder().url(backend.baseUrl() + "stub/otp?email=otp@example.test"))
            assertEquals("email", code.get("type").asString)
            driver.type("", code.get("code").asString)
            // The login with the code signed the member in; one without a PIN goes on to define one.
            assertTrue(driver.waitForText(app.getString(R.string.pin_start_define_pin_code_button)))
            val me = call(Request.Builder().url(backend.baseUrl() + "v4/me").header("Authorization", prefs.patientPassword))
            assertTrue(me.has("acc_id"))
        }
    }
}

/**
 * A member whose codes go by SMS: the system's SMS Retriever hands the code screen the message's consent request
 * (SMS_RETRIEVED_ACTION with the consent intent), which the screen starts; given, the message's first word, the code,
 * fills the field (InsertOTPFragment.onSmsConsentResult) and signs her in.
 */
@RunWith(RobolectricTestRunner::class)
class OtpSmsConsentTest {

    @Test
    fun theCodeOfTheSmsSheConsentsToFillsTheFieldAndSignsIn() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"sms@example.test","password":"secret","account_state":"otp",
                "phone":"+15550100","preferred_mfa":"sms"}""")
            val driver = AppDriver(null).start()
            assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
            driver.type("Email", "sms@example.test")
            driver.tap("Continue")
            assertTrue(driver.waitForText(app.getString(R.string.login_password_label)))
            driver.type("Password", "secret")
            driver.tap(app.getString(R.string.login_button))
            assertTrue(driver.waitForText(app.getString(R.string.otp_title)))
            val code = call(Request.Builder().url(backend.baseUrl() + "stub/otp?email=sms@example.test"))
            assertEquals("sms", code.get("type").asString)
            assertTrue(driver.visibleText().contains(app.getString(R.string.otp_description, "+15550100")))

            val consent = Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")
            app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent), SmsRetriever.SEND_PERMISSION)
            // The system's consent screen is not the app's: the test gives the member's consent in its place.
            assertEquals(consent.action, driver.waitForStartedIntent()?.action)
            shadowOf(app).nextStartedActivity
            val asked = shadowOf(driver.activity).nextStartedActivityForResult
            shadowOf(driver.activity).callOnActivityResult(asked.requestCode, Activity.RESULT_OK,
                Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, code.get("code").asString + " is your verification code."))

            assertTrue(driver.waitForText(app.getString(R.string.pin_start_define_pin_code_button)))
        }
    }
}
