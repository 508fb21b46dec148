/*
 * Two Robolectric tests drive the hub tab against a stub backend that each one starts and seeds
 * over HTTP. The first seeds one ongoing program and one the member is not eligible for, taps the
 * latter, then polls the stub until it has kept her interest. The second seeds one eligible
 * program with a get-started link plus the program page for that unit, taps it, and checks that
 * the program screen shows the welcome subtitle. In both, the environment URL, the member and the
 * seeded data must all be in place before the driver starts, so the first hub load already sees
 * them.
 */
package com.talratix.guarda

import app.preferences2.MemberPreferences
import com.talratix.guarda.member.program.ui.MemberProgramActivity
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
 * A member whose only tab is the hub logs in: the dashboard opens the hub with the programs the backend keeps
 * (GET v2/hub); tapping a program she is not eligible for registers her interest (POST v1/program-interest),
 * which the hub confirms and the backend keeps.
 */
@RunWith(RobolectricTestRunner::class)
class HubTabTest {

    @Test
    fun theHubShowsItsProgramsAndKeepsTheInterestInOne() {
        // The `use` block closes the stub when the test ends, even when an assertion fails.
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            // Listing only "hub" in active_tabs makes the dashboard open straight on the hub.
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["hub"]}""")
            // The hub is seeded before the app starts, so the first GET v2/hub returns these two
            // programs.
            call(Request.Builder().url(backend.baseUrl() + "stub/hub").post(HUB.toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            // The longer timeout covers the login and the first hub load together.
            assertTrue(driver.waitForText("Pelvic health", 30_000))
            // `contains` rather than an exact match, in case the title sits inside a longer piece
            // of text.
            assertTrue(driver.visibleText().any { it.contains("Back and joint care") })
            // This is program 2, the one with eligibility false, so the tap registers interest
            // instead of opening a link.
            driver.tap("Pelvic health")
            assertTrue(driver.waitForText("Thanks! We will let you know"))

            // The stub's kept interests for Ana, read back as JSON text.
            fun interests() = call(Request.Builder().url(backend.baseUrl() + "stub/hub?email=ana@example.test"))
                .getAsJsonArray("interests").toString()
            // The POST runs after the confirmation shows, so the test polls up to 50 times, 100 ms
            // apart (about 5 s), while the list is still empty.
            var left = 50
            while (interests() == "[]" && left-- > 0) driver.waitFor(100)
            // The kept value is the program's unit ("bloom"), not its id ("2").
            assertEquals("[\"bloom\"]", interests())
        }
    }

    private companion object {
        /**
         * Program 1 is eligible and ongoing, and only appears in the list; program 2 is not
         * eligible.
         */
        const val HUB = """{"email":"ana@example.test","hub":{"on_call_available":false,"show_learn_more":false,
            "show_triage":false,"kit_not_returned":false,"programs":[
            {"id":"1","unit":"dpt","title_text":"Back and joint care","description_text":"Exercises at home",
             "eligibility":true,"ongoing":true,"status":"ONGOING"},
            {"id":"2","unit":"bloom","title_text":"Pelvic health","description_text":"Coming to your plan soon",
             "eligibility":false,"ongoing":false,"status":"NOT_ELIGIBLE"}]}}"""
    }
}

/**
 * A hub program the member is eligible for and not in: tapped, it opens its get-started link (url_get_started), here
 * the unit's program (guarda://member-program/move, MemberProgramActivity) with the welcome page the backend keeps.
 */
@RunWith(RobolectricTestRunner::class)
class HubGetStartedTest {

    @Test
    fun anEligibleProgramOpensItsGetStartedLink() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["hub"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/hub").post(
                """{"email":"ana@example.test","hub":{"show_triage":false,"programs":[{"id":"3","unit":"move",
                   "title_text":"Move more","description_text":"Workouts for every day","eligibility":true,"ongoing":false,
                   "status":"ELIGIBLE","url_get_started":"guarda://member-program/move"}]}}""".toRequestBody()))
            // The page is kept under unit "move", the last segment of the get-started link the hub
            // program carries.
            call(Request.Builder().url(backend.baseUrl() + "stub/programs").post(
                """{"email":"ana@example.test","unit":"move","program":{"image":"","url_get_started":null,
                "welcome":{"title":"Welcome to Move","subtitle":"Your plan, week by week","items":[]},
                "about_you":{"title":"About you","about_you_key":"name","description":"Tell us how you move"}}}""".toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Move more", 30_000))
            driver.tap("Move more")
            // This subtitle comes from the seeded welcome section, so it proves the page was
            // loaded from the backend.
            assertTrue(driver.waitForText("Your plan, week by week"))
            assertTrue(driver.activity is MemberProgramActivity)
        }
    }
}
