package com.talratix.guarda

import android.app.NotificationManager
import android.os.Bundle
import app.goals.PtIntroDetails
import app.goals.ProgramDetails
import app.goals.WeeklyGoalDetails
import app.mapping.QuaviTixResponse
import app.mapping.buildSummary
import app.preferences2.MemberPreferences
import com.google.gson.Gson
import com.google.firebase.messaging.RemoteMessage
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService
import com.talratix.guarda.dashboard.ui.DashboardActivity
import com.talratix.guarda.quavitix.ui.QuaviTixActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * The welcome wizard push (action WelcomeWizard) is tapped: after the login the dashboard routes it to the wizard
 * (guarda://new-program-wizard, QuaviTixActivity), which shows the pages of the member's wizard (GET v2/wizard) one
 * by one; Done on the last one closes it and the backend keeps the wizard as viewed (PUT v1/user/info/wizard-viewed).
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeWizardTest {

    @Test
    fun theWelcomeWizardPushOpensTheWizardWhosePagesEndWithItViewed() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/wizard").post(
                """{"email":"ana@example.test","wizard":{"program":{"sessions_performed":"0","phases":[{"title":"Phase 1: Mobility",
                "goals":["Walk without pain"]}]},"weekly_goal":{"weekly_goal":3,"session_days":3}}}""".toRequestBody()))
            val service = Robolectric.buildService(MemberAppMessagingService::class.java).create().get()
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("action", "WelcomeWizard"); putString("title", "Welcome"); putString("body", "Your program is ready")
            }))
            val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

            val driver = AppDriver(null).start(shadowOf(shown.single().contentIntent).savedIntent)
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Phase 1: Mobility"))
            assertTrue(driver.activity is QuaviTixActivity)
            driver.tap(app.getString(R.string.button_continue))
            assertTrue(driver.waitForText(app.getString(R.string.app_program_create_program_goals_onboarding_screen_card_3_text)))
            assertFalse(call(Request.Builder().url(backend.baseUrl() + "stub/wizard?email=ana@example.test"))["viewed"].asBoolean)

            driver.tap(app.getString(R.string.button_done))
            driver.waitFor(1000)
            assertTrue(call(Request.Builder().url(backend.baseUrl() + "stub/wizard?email=ana@example.test"))["viewed"].asBoolean)
            assertTrue(driver.activity !is QuaviTixActivity)
        }
    }
}

/** While the backend keeps no wizard for her the wizard says it cannot show; once it keeps one, Try again shows it. */
@RunWith(RobolectricTestRunner::class)
class WelcomeWizardRetryTest {

    @Test
    fun aWizardThatCannotLoadOffersTryAgain() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            driver.start(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("guarda://new-program-wizard")))
            assertTrue(driver.waitForText(app.getString(R.string.page_currently_unavailable_title)))

            call(Request.Builder().url(backend.baseUrl() + "stub/wizard").post(
                """{"email":"ana@example.test","wizard":{"weekly_goal":{"weekly_goal":2}}}""".toRequestBody()))
            driver.tap(app.getString(R.string.button_try_again))
            assertTrue(driver.waitForText(app.getString(R.string.app_program_create_program_goals_onboarding_screen_card_2_text)))
        }
    }
}

/**
 * A member in no program whose dashboard had no push or link to follow is to see the welcome wizard: on her next
 * dashboard the pending operations open it.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeWizardPendingTest {

    @Test
    fun theNextDashboardOpensTheWizard() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/wizard").post(
                """{"email":"ana@example.test","wizard":{"program":{"phases":[{"title":"Phase 1: Mobility","goals":["Walk"]}]}}}""".toRequestBody()))
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            assertFalse(driver.activity is QuaviTixActivity)

            driver.start(android.content.Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java))
            assertTrue(driver.waitForText("Phase 1: Mobility"))
            assertTrue(driver.activity is QuaviTixActivity)
        }
    }
}

/**
 * The wizard's pages from v2/wizard's sections: in the wizard's order whatever the answer's, and a section with nothing
 * to show (no goals, a blank video or title, a CBT section without its program) is no page; with none left, no wizard.
 */
class WizardSectionsTest {

    @Test
    fun sectionsBecomePagesInTheWizardsOrderAndEmptyOnesAreDropped() {
        val response = Gson().fromJson("""{"weekly_goal":{"weekly_goal":3},"program":{"phases":[]},"pt_intro":{},
            "personal_goals":{"goals":[]},"pt_video":{"video_url":" "},"get_started":{"title":""},"cbt":{}}""", QuaviTixResponse::class.java)
        assertEquals(listOf(PtIntroDetails::class, ProgramDetails::class, WeeklyGoalDetails::class),
            response.buildSummary()!!.wizardItems.map { it::class })
        assertNull(Gson().fromJson("""{"personal_goals":{"goals":[]},"cbt":{}}""", QuaviTixResponse::class.java).buildSummary())
    }
}
