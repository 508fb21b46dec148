package com.talratix.guarda

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import app.preferences2.MemberPreferences
import com.talratix.guarda.referral.program.ui.details.ReferralProgramDetailsActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * The share target: the app the member picks in the share sheet that the referral details' invite opens reaches the
 * app through the chooser's broadcast (ShareBroadcastReceiver keeps its package); when the sheet closes, the share is
 * counted as completed and the details close back to the profile tab.
 */
@RunWith(RobolectricTestRunner::class)
class ShareTargetTest {

    @Test
    fun theAppPickedInTheShareSheetIsKeptAndTheDetailsClose() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["profile"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/referral").post("""{"email":"ana@example.test",
                "message":"Join me on Guarda:","program":{"is_visible":true,"button_type":"multimode",
                "button_text":"Invite your family","how_to":{"title":"How it works","cta_text":"Send the invitation",
                "steps":[],"eligibility_tips":{"title":"Who can join","options":[]}}}}""".toRequestBody()))
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Invite your family"))
            driver.tap("Invite your family")
            assertTrue(driver.waitForText("Send the invitation"))
            driver.tap("Send the invitation", settle = false)

            val chooser = driver.waitForStartedIntent()!!
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            shadowOf(app).nextStartedActivity
            val details = driver.activity
            assertTrue(details is ReferralProgramDetailsActivity)
            // The sender Intent.createChooser gives the chooser (on Android 15 under its result key).
            @Suppress("DEPRECATION")
            val sender = chooser.getParcelableExtra<IntentSender>(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER)!!
            sender.sendIntent(app, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
                ComponentName("org.example.mail", "org.example.mail.Compose")), null, null)
            driver.waitFor(300)
            assertEquals("org.example.mail", MemberPreferences(app).sharedPackage)

            // The share sheet closes: Android gives it back as cancelled.
            shadowOf(details).receiveResult(chooser, Activity.RESULT_CANCELED, null)
            driver.waitFor(1000)
            assertTrue(details.isFinishing)
            assertFalse(driver.activity is ReferralProgramDetailsActivity)
            assertEquals("", MemberPreferences(app).sharedPackage)
        }
    }
}
