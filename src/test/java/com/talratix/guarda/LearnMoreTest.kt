package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import app.preferences2.MemberPreferences
import com.talratix.guarda.member.program.learn.more.ui.LearnMoreActivity
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A signed-in member opens a program's learn more link as the hub sends it (guarda://member-program-learn-more/
 * {unit}/{enrolled}/{underage program}/{auto-scroll}/{ongoing}). While the backend has no page for the unit the
 * error pane shows; once it keeps one, Try again shows it (GET v1/learn-more/{unit}), and Close leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class LearnMoreTest {

    @Test
    fun aProgramsLearnMoreLinkShowsTheUnitsPage() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","active_tabs":["profile"]}""")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Ana Silva"))
            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://member-program-learn-more/bloom/false/false/false/false")))
            assertTrue(driver.waitForText(app.getString(R.string.page_currently_unavailable_title)))
            assertTrue(driver.activity is LearnMoreActivity)

            call(Request.Builder().url(backend.baseUrl() + "stub/learn-more").post(
                """{"unit":"bloom","page":{"title":"Meet Bloom","subtitle":"Pelvic health at home","image":"",
                "treat_title":"What it treats","underage":false,"treat_areas":[{"name":"Pelvic floor","image":""}],
                "sections":[{"title":"How it works","description":"A pod guides each session","items":[{"title":"1","description":"Put the pod on"}]}]}}""".toRequestBody()))
            driver.tap(app.getString(R.string.button_try_again))
            assertTrue(driver.waitForText("How it works"))
            assertTrue(driver.visibleText().containsAll(listOf("Meet Bloom", "Put the pod on")))

            driver.tap(app.getString(R.string.close))
            driver.waitFor(1000)
            assertTrue(driver.activity !is LearnMoreActivity)
        }
    }
}

/**
 * A programLearnMore link for Bloom followed before the login (Bloom eligible, she not in it): the dashboard selects
 * the hub, which opens Bloom's learn more once loaded; closed, the hub stays (the link is consumed), and its Bloom
 * card's Learn more opens the page again.
 */
@RunWith(RobolectricTestRunner::class)
class HubLearnMoreLinkTest {

    @Test
    fun theLinkAndTheHubsLearnMoreOpenTheProgramsPage() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["hub"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/hub").post(
                """{"email":"ana@example.test","hub":{"show_triage":false,"programs":[
                   {"id":"1","unit":"dpt","title_text":"Back and joint care","eligibility":true,"ongoing":true,"status":"ONGOING"},
                   {"id":"2","unit":"bloom","title_text":"Pelvic health","eligibility":true,"ongoing":false,"status":"ELIGIBLE"}]}}""".toRequestBody()))
            call(Request.Builder().url(backend.baseUrl() + "stub/learn-more").post(
                """{"unit":"bloom","page":{"title":"Meet Bloom","subtitle":"Pelvic health at home","image":"","treat_title":"What it treats",
                "underage":false,"treat_areas":[],"sections":[{"title":"How it works","description":"A pod guides each session","items":[]}]}}""".toRequestBody()))

            val driver = AppDriver(null).start(Intent(Intent.ACTION_VIEW, Uri.parse("https://link.guarda.example/?action=programLearnMore&unit=bloom")))
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("How it works", 30_000))
            assertTrue(driver.activity is LearnMoreActivity)

            driver.tap(app.getString(R.string.close))
            assertTrue(driver.waitForText("Pelvic health"))
            driver.waitFor(1000)
            assertTrue(driver.activity !is LearnMoreActivity)
            driver.tap(app.getString(R.string.on_call_learn_more))
            assertTrue(driver.waitForText("How it works"))
            assertTrue(driver.activity is LearnMoreActivity)
        }
    }
}
