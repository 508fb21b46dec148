package com.talratix.guarda

import app.preferences2.MemberPreferences
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A topic's type tag (AcademyAllTopicsFragment): "Series" asks the topic's content of that type alone (GET
 * v1/academy/topics/{id}?type=series), so its shorts leave the list.
 */
@RunWith(RobolectricTestRunner::class)
class AcademyTopicTypeTest {

    @Test
    fun theSeriesTagShowsTheTopicsSeriesAlone() {
        StubBackend.start(0).use { backend ->
            MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["academy"]}""")
            call(Request.Builder().url(backend.baseUrl() + "stub/academy").post(ACADEMY.toRequestBody()))

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText("Posture"))
            driver.tap("Posture")
            assertTrue(driver.waitForText("Desk posture basics"))
            driver.tap("Series")
            assertTrue(driver.waitForText("Healthy back"))
            var left = 50
            while (driver.visibleText().any { it.contains("Desk posture basics") } && left-- > 0) driver.waitFor(100)
            assertFalse(driver.visibleText().any { it.contains("Desk posture basics") })
        }
    }

    private companion object {
        const val ACADEMY = """{"email":"ana@example.test",
            "home":{"tags":[],"show_interests":false,"sections":[
                {"id":2,"name":"All topics","type":"all_topics","items":[{"id":5,"title":"Posture","description":""}]}]},
            "interests":{"count":0,"data":[]},
            "topics":{"5":{"data":[{"id":31,"title":"Desk posture basics","type":"shorts","preview_video":"","description":"",
                "episode_count":0,"score":1.0,"duration":40},{"id":11,"title":"Healthy back","type":"series","preview_video":"",
                "description":"","episode_count":2,"score":0.5,"duration":300}]}}}"""
    }
}

/** Two topics: Posture with a series alone, and Breathing, which the backend does not keep. */
private const val SERIES_ONLY = """{"email":"ana@example.test",
    "home":{"tags":[],"show_interests":false,"sections":[
        {"id":2,"name":"All topics","type":"all_topics","items":[{"id":5,"title":"Posture","description":""},
            {"id":6,"title":"Breathing","description":""}]}]},
    "interests":{"count":0,"data":[]},
    "topics":{"5":{"data":[{"id":11,"title":"Healthy back","type":"series","preview_video":"",
        "description":"","episode_count":2,"score":0.5,"duration":300}]}}}"""

/** Logs in a member whose tab is the academy, with the topics of SERIES_ONLY, taps the topic and checks the screen. */
private fun openTopic(topic: String, check: (AppDriver) -> Unit) = StubBackend.start(0).use { backend ->
    MemberPreferences(RuntimeEnvironment.getApplication()).environmentUrl = backend.baseUrl()
    backend.registerMember("""{"email":"ana@example.test","password":"secret","active_tabs":["academy"]}""")
    call(Request.Builder().url(backend.baseUrl() + "stub/academy").post(SERIES_ONLY.toRequestBody()))
    val driver = AppDriver(null).start()
    driver.logInAndSkipPin("ana@example.test", "secret")
    assertTrue(driver.waitForText(topic))
    driver.tap(topic)
    check(driver)
}

/** A type the topic has nothing of: "Shorts" on a topic with a series alone says there is no content yet. */
@RunWith(RobolectricTestRunner::class)
class AcademyTopicEmptyTest {

    @Test
    fun aTypeTheTopicHasNothingOfSaysSo() = openTopic("Posture") { driver ->
        assertTrue(driver.waitForText("Healthy back"))
        driver.tap("Shorts")
        assertTrue(driver.waitForText("There is no content for this topic yet."))
        assertFalse(driver.visibleText().any { it.contains("Healthy back") })
    }
}

/** A topic the backend does not keep (GET v1/academy/topics/{id} answers 404): the topic's screen shows the error. */
@RunWith(RobolectricTestRunner::class)
class AcademyTopicErrorTest {

    @Test
    fun aTopicTheBackendDoesNotKeepShowsTheError() = openTopic("Breathing") { driver ->
        assertTrue(driver.waitForText("We could not complete your request. Please try again."))
    }
}
