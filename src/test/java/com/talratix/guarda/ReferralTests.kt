/*
 * Drives the profile tab's referral entry points against a stub backend, one Robolectric test
 * class for each way in. Each test seeds the stub with a member and a referral payload through
 * startWithReferral, which must run before the app starts so the first profile fetch sees the
 * payload. The test then logs in and taps through the screens. The result is read back two ways:
 * from the chooser intent the app starts, through sharedText, and from the stub's record of what
 * the app sent, through referrals. The shared text must be the seeded message, a space, and the
 * URL the stub recorded.
 */
package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * The profile tab's referral program (the profile's referral_program, GET v2/profile): a member invitation is sent
 * at once (POST v1/referral) and its link shared; the other ways open the program's details, whose invite sends it.
 */
private fun startWithReferral(backend: StubBackend, program: String, launch: Intent? = null): AppDriver {
    // Points the app at this stub before AppDriver starts, so the app's calls reach it.
    MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
    // Only the profile tab is active, so the referral button sits on the screen shown after login.
    backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")
    // The program argument is a ready JSON member, such as "program":{...} or "check":{...},
    // spliced in after the message. The response is closed at once because only its side effect
    // matters.
    OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/referral").post(
        """{"email":"ana@example.test","message":"Join me on Guarda:",$program}""".toRequestBody()
    ).build()).execute().close()
    // A launch intent, when one is given, is the intent the app starts with, as in the check
    // test's link.
    val driver = AppDriver(null).start(launch)
    driver.logInAndSkipPin("ana@example.test", "secret")
    return driver
}

/**
 * Reads the stub's record for this member: the sent "referrals", the "invitations" and the
 * "dismissed" flag.
 */
private fun referrals(backend: StubBackend) =
    call(Request.Builder().url(backend.baseUrl() + "stub/referral?email=ana@example.test"))

/** The shared text of the chooser the app started. */
private fun sharedText(chooser: Intent?): String {
    // Reports the action found, or null when nothing was started, before the unchecked unwraps
    // below can throw.
    assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
    @Suppress("DEPRECATION")
    return (chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
}

@RunWith(RobolectricTestRunner::class)
class ReferralSendTest {

    @Test
    fun aMemberInvitationIsSentAndItsLinkShared() {
        StubBackend.start(0).use { backend ->
            val driver = startWithReferral(backend,
                """"program":{"is_visible":true,"button_type":"member_invitation","button_text":"Invite a colleague"}""")

            assertTrue(driver.waitForText("Invite a colleague"))
            // Each tap that starts the chooser passes settle = false, and the started intent is
            // awaited next.
            driver.tap("Invite a colleague", settle = false)
            val text = sharedText(driver.waitForStartedIntent())
            val sent = referrals(backend).getAsJsonArray("referrals")
            assertEquals(1, sent.size())
            val referral = sent[0].asJsonObject
            // On the profile tab the recorded condition is "profile"; the check test expects a
            // different one.
            assertEquals("profile", referral.get("cta_condition").asString)
            assertEquals("member_invitation", referral.get("type").asString)
            assertEquals("Join me on Guarda: " + referral.get("url").asString, text)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class ReferralDismissTest {

    @Test
    fun theSheetsLaterDismissesTheProgram() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            // With button_type "multiple", the button opens a drawer of actions instead of
            // sending.
            val driver = startWithReferral(backend, """"program":{"is_visible":true,"button_type":"multiple","button_text":"Invite your people",
                "drawer":{"title":"Who do you want to invite?","description":"Pick one","actions":[
                {"type":"member_invitation","label":"A colleague"},{"type":"family_invitation","label":"A family member"}]}}""")

            assertTrue(driver.waitForText("Invite your people"))
            driver.tap("Invite your people")
            assertTrue(driver.waitForText("Who do you want to invite?"))
            assertTrue(driver.waitForText("A family member"))
            // Taps the sheet's continue string, not one of its listed actions, so no referral is
            // expected.
            driver.tap(app.getString(R.string.referral_action_sheet_continue_label))
            var left = 100
            // Polls up to 100 times, 100 ms apart. Because dismissed is tested first, left counts
            // down only while the flag is still false, and the loop stops after the hundredth
            // wait.
            while (!referrals(backend).get("dismissed").asBoolean && left-- > 0) driver.waitFor(100)
            assertTrue(referrals(backend).get("dismissed").asBoolean)
            left = 50
            // Then allows up to 50 waits for the program's button to leave the screen.
            while (driver.visibleText().any { it.contains("Invite your people") } && left-- > 0) driver.waitFor(100)
            assertTrue(driver.visibleText().none { it.contains("Invite your people") })
            assertEquals(0, referrals(backend).getAsJsonArray("referrals").size())
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class ReferralDetailsTest {

    @Test
    fun theProgramsDetailsShowItsHowToAndTheirInviteSendsAnInvitation() {
        StubBackend.start(0).use { backend ->
            val driver = startWithReferral(backend, """"program":{"is_visible":true,"button_type":"multimode","button_text":"Invite your family",
                "how_to":{"title":"How it works","cta_text":"Send the invitation","steps":[
                {"title":"Share your link","description":"Send it to someone at home"},
                {"title":"They join","description":"They sign up with your link"}],
                "eligibility_tips":{"title":"Who can join","options":["Anyone at home"]}}}""")

            assertTrue(driver.waitForText("Invite your family"))
            driver.tap("Invite your family")
            assertTrue(driver.waitForText("How it works"))
            // With button_type "multimode", the tap opens the details activity rather than a
            // drawer.
            assertTrue(driver.activity is com.talratix.guarda.referral.program.ui.details.ReferralProgramDetailsActivity)
            assertTrue(driver.waitForText("Share your link"))
            assertTrue(driver.waitForText("They sign up with your link"))
            assertTrue(driver.waitForText("Anyone at home"))
            driver.tap("Send the invitation", settle = false)
            val text = sharedText(driver.waitForStartedIntent())
            val sent = referrals(backend)
            // A send from the details is recorded under invitations, with type "multimode", and
            // not under referrals.
            assertEquals(0, sent.getAsJsonArray("referrals").size())
            val invitation = sent.getAsJsonArray("invitations")[0].asJsonObject
            assertEquals("profile", invitation.get("cta_condition").asString)
            assertEquals("multimode", invitation.get("type").asString)
            assertEquals("Join me on Guarda: " + invitation.get("url").asString, text)
            // Back from the chooser (taken off the started list), the button can send again.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertTrue(driver.waitForText("Send the invitation"))
        }
    }
}

/** A referral check link (?t=profile&action=checkForReferral): the profile tab asks GET v2/referral/check and offers its ways. */
@RunWith(RobolectricTestRunner::class)
class ReferralCheckTest {

    @Test
    fun theCheckedProgramsWayIsSentForItsCondition() {
        StubBackend.start(0).use { backend ->
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://link.guarda.example/?t=profile&action=checkForReferral"))
            // Here the payload's key is "check". The sent referral must carry the check's
            // condition, weekly_goal, in place of "profile".
            val driver = startWithReferral(backend, """"check":{"condition":"weekly_goal","content":{"title":"Enjoying your program?",
                "subtitle":"Invite someone to it","actions":[{"type":"member_invitation","label":"Invite a colleague"}]}}""", link)

            assertTrue(driver.waitForText("Enjoying your program?"))
            driver.tap("Invite a colleague", settle = false)
            val text = sharedText(driver.waitForStartedIntent())
            val referral = referrals(backend).getAsJsonArray("referrals")[0].asJsonObject
            assertEquals("weekly_goal", referral.get("cta_condition").asString)
            assertEquals("member_invitation", referral.get("type").asString)
            assertEquals("Join me on Guarda: " + referral.get("url").asString, text)
        }
    }
}
