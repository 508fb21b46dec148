/*
 * Tests the weekly progress report end to end. Each test goes through
 * startFromTheWeeklyReportPush, which seeds a member and an optional report in the stub, hands a
 * weekly_report push to the messaging service, starts the app from the posted notification's
 * intent and logs in. The sections in the report JSON decide which pages follow the intro:
 * sessions and academy, badges, personal goals or an action page. The tests tap through the pages
 * and read the visible text. They also check a late tap's timing, that a missing report closes the
 * report screen and clears the stored push type, and that the action page's survey or goal plan
 * returns to the report.
 */
package com.talratix.guarda

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.os.Bundle
import app.preferences2.MemberPreferences
import com.google.firebase.messaging.RemoteMessage
import com.talratix.guarda.nps.ui.NpsActivity
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService
import com.talratix.guarda.renravo.ui.RenravoActivity
import com.talratix.guarda.weekly.progress.report.ui.SyteNixActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * The weekly-report push (shown with the app not started) starts the app; after the login the dashboard opens the
 * member's weekly report (GET v1/weekly_progress_report), page by page.
 */
private fun startFromTheWeeklyReportPush(backend: StubBackend, report: String?): AppDriver {
    val app = RuntimeEnvironment.getApplication()
    // The app must point at the stub before the push is handled, since the login and the report
    // request both go to it.
    MemberPreferences(app).environmentUrl = backend.baseUrl()
    backend.registerMember("""{"email":"ana@example.test","password":"secret","unit":"dpt"}""")
    // A null report seeds nothing, so the stub keeps no report for the member;
    // WeeklyReportMissingTest relies on this.
    if (report != null) {
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/weekly-report")
            .post("""{"email":"ana@example.test","report":$report}""".toRequestBody()).build()).execute().close()
    }
    // Creates the real messaging service under Robolectric and hands it a push whose data carries
    // the weekly_report action.
    val service = Robolectric.buildService(MemberAppMessagingService::class.java).create().get()
    service.onMessageReceived(RemoteMessage(Bundle().apply {
        putString("action", "weekly_report"); putString("title", "Your weekly report is ready")
    }))
    // single() fails the test unless exactly one notification was posted.
    val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    // The saved intent behind the notification's content PendingIntent starts the app the way a
    // tap on the notification would. The login then follows, so the push's target must outlast it.
    val driver = AppDriver(null).start(shadowOf(shown.contentIntent).savedIntent)
    driver.logInAndSkipPin("ana@example.test", "secret")
    return driver
}

/** An intro, the sessions page and the academy page. */
private val SESSIONS_AND_ACADEMY_REPORT = """{"start_date":"2026-12-07T00:00:00Z",
    "intro":{"title":"Great week, Ana!","description":"Here is how your week went."},
    "sessions":{"description":"You completed %s sessions","description_highlighted":["3"],
      "sessions_completed_current":3,"sessions_completed_comparison":2,
      "total_time_current":45,"total_time_comparison":0,"avg_performance_current":87},
    "academy_videos":{"total_videos":4,"total_minutes":20,"academy_photo":"",
      "description":"You watched %s videos","description_highlighted":["4"]}}"""

/**
 * Checks that the sessions page shows the figures from SESSIONS_AND_ACADEMY_REPORT, and that the
 * academy page follows it.
 */
@RunWith(RobolectricTestRunner::class)
class WeeklyReportTest {

    @Test
    fun theWeeklyReportPushOpensTheMembersReportWithHerNumbers() {
        StubBackend.start(0).use { backend ->
            val driver = startFromTheWeeklyReportPush(backend, SESSIONS_AND_ACADEMY_REPORT)

            assertTrue(driver.waitForText("Great week, Ana!"))
            assertTrue(driver.activity is SyteNixActivity)
            // Tapping the intro's description moves on to the next page without waiting for its
            // countdown.
            driver.tap("Here is how your week went.")
            assertTrue(driver.waitForText("Sessions completed"))
            val text = driver.visibleText()
            // The description's %s is filled from description_highlighted, so "You completed %s
            // sessions" with ["3"] reads "You completed 3 sessions".
            assertTrue(text.any { it.contains("You completed 3 sessions") })
            // These use exact matches against single texts: "3" from sessions_completed_current,
            // "Last week: 2" from sessions_completed_comparison, "45 min" from total_time_current
            // and "87%" from avg_performance_current.
            assertTrue(text.contains("3"))
            assertTrue(text.contains("Last week: 2"))
            assertTrue(text.contains("45 min"))
            assertTrue(text.contains("87%"))
            // A last week's time of 0 counts as none.
            assertFalse(text.contains("Last week: 0 min"))
            // A tap on the sessions page leads to the academy page, whose "%s" is filled with "4".
            driver.tap("Sessions completed")
            assertTrue(driver.waitForText("You watched 4 videos"))
        }
    }
}

/**
 * Checks that a tap arriving just as the intro's own timer would advance moves forward by one
 * page, not two.
 */
@RunWith(RobolectricTestRunner::class)
class WeeklyReportLateTapTest {

    @Test
    fun aTapAsThePageRunsOutShowsTheNextPageOnly() {
        StubBackend.start(0).use { backend ->
            val driver = startFromTheWeeklyReportPush(backend, SESSIONS_AND_ACADEMY_REPORT)

            assertTrue(driver.waitForText("Great week, Ana!"))
            // The tap comes in the intro's last second, while its own countdown still runs.
            driver.waitFor(12_900)
            // settle = false makes the tap return without waiting for the screen to settle, so the
            // intro's countdown can still fire after it.
            driver.tap("Here is how your week went.", settle = false)
            driver.waitFor(3_000)
            val text = driver.visibleText()
            assertTrue(text.any { it.contains("You completed 3 sessions") })
            // The absence of the academy text shows that the report advanced only one page.
            assertFalse(text.any { it.contains("You watched 4 videos") })
        }
    }
}

/**
 * A report with only an intro and badges: the badges page comes straight after the intro and lists
 * each badge by name.
 */
@RunWith(RobolectricTestRunner::class)
class WeeklyReportBadgesTest {

    @Test
    fun theBadgesTheMemberEarnedShowOnTheirPage() {
        StubBackend.start(0).use { backend ->
            val driver = startFromTheWeeklyReportPush(backend, """{"start_date":"2026-12-07T00:00:00Z",
                "intro":{"title":"Great week, Ana!","description":"Here is how your week went."},
                "badges":{"total_badges":2,"description":"You earned %s badges","description_highlighted":["2"],
                  "badges":[{"key":"first_session","name":"First session","image_url":""},
                    {"key":"streak_3","name":"Three in a row","image_url":""}]}}""")

            assertTrue(driver.waitForText("Great week, Ana!"))
            driver.tap("Here is how your week went.")
            assertTrue(driver.waitForText("First session"))
            val text = driver.visibleText()
            assertTrue(text.any { it.contains("You earned 2 badges") })
            // An exact match on the second badge's name shows that every list entry is rendered,
            // not just the first.
            assertTrue(text.contains("Three in a row"))
        }
    }
}

/**
 * A report with only an intro and personal goals: the goals page lists each goal's name and its
 * achieved_at text.
 */
@RunWith(RobolectricTestRunner::class)
class WeeklyReportPersonalGoalsTest {

    @Test
    fun thePersonalGoalsTheMemberReachedShowOnTheirPage() {
        StubBackend.start(0).use { backend ->
            val driver = startFromTheWeeklyReportPush(backend, """{"start_date":"2026-12-07T00:00:00Z",
                "intro":{"title":"Great week, Ana!","description":"Here is how your week went."},
                "personal_goals":{"description":"You reached %s goals","description_highlighted":["2"],
                  "personal_goals":[{"key":"walk","name":"Walk the dog","image_url":"","achieved_at":"Dec 9"},
                    {"key":"stairs","name":"Climb the stairs","image_url":"","achieved_at":"Dec 11"}]}}""")

            assertTrue(driver.waitForText("Great week, Ana!"))
            driver.tap("Here is how your week went.")
            assertTrue(driver.waitForText("Walk the dog"))
            val text = driver.visibleText()
            assertTrue(text.any { it.contains("You reached 2 goals") })
            assertTrue(text.contains("Climb the stairs"))
            // achieved_at appears exactly as sent, with no date formatting applied.
            assertTrue(text.contains("Dec 11"))
        }
    }
}

/**
 * With no report seeded, the report screen finishes by itself, and the stored push type is
 * cleared.
 */
@RunWith(RobolectricTestRunner::class)
class WeeklyReportMissingTest {

    @Test
    fun withNoReportYetTheReportClosesBackToTheDashboard() {
        StubBackend.start(0).use { backend ->
            val destroyed = HashSet<Class<*>>()
            RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityDestroyed(activity: Activity) { destroyed += activity.javaClass }
                // The other callbacks do nothing; the interface only requires them to exist.
                override fun onActivityCreated(activity: Activity, state: Bundle?) = Unit
                override fun onActivityStarted(activity: Activity) = Unit
                override fun onActivityResumed(activity: Activity) = Unit
                override fun onActivityPaused(activity: Activity) = Unit
                override fun onActivityStopped(activity: Activity) = Unit
                override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
            })
            val driver = startFromTheWeeklyReportPush(backend, null)

            var left = 100
            // Polls up to 100 times at 100 ms each, about 10 seconds, before the assert fails.
            while (SyteNixActivity::class.java !in destroyed && left-- > 0) driver.waitFor(100)
            assertTrue(SyteNixActivity::class.java in destroyed)
            // Being destroyed is not enough on its own: the current activity must also be
            // something other than the report.
            assertFalse(driver.activity is SyteNixActivity)
            // The push's payload is spent: the next start does not open the report again.
            assertEquals("", MemberPreferences(RuntimeEnvironment.getApplication()).pushNotificationPayloadType)
        }
    }
}

/**
 * The action page's rate_experience type opens the NPS survey. The answer is sent with the report
 * as its origin, and the report's Continue then closes it.
 */
@RunWith(RobolectricTestRunner::class)
class WeeklyReportActionTest {

    @Test
    fun theActionPageOpensTheSurveyItNamesAndItsContinueClosesTheReport() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = startFromTheWeeklyReportPush(backend, """{"start_date":"2026-12-07T00:00:00Z",
                "intro":{"title":"Great week, Ana!","description":"Here is how your week went."},
                "action":{"title":"How are we doing?","description":"Tell us in a minute.","image":"",
                  "button_text":"Rate us","type":"rate_experience"}}""")

            assertTrue(driver.waitForText("Great week, Ana!"))
            driver.tap("Here is how your week went.")
            assertTrue(driver.waitForText("How are we doing?"))
            assertTrue(driver.visibleText().contains("Tell us in a minute."))
            // "Rate us" is the action's button_text. Tapping it opens NpsActivity, as the next
            // checks confirm.
            driver.tap("Rate us")
            assertTrue(driver.waitForText(app.getString(R.string.nps_rating_question)))
            assertTrue(driver.activity is NpsActivity)
            // Tapping "9" picks that score; the stub later shows it stored as recommendation_level
            // 9.
            driver.tap("9")
            assertTrue(driver.waitForText(app.getString(R.string.nps_body_text)))
            driver.tap(app.getString(R.string.send_button))

            // The survey closes back onto the report's action page, whose "Continue" closes the report.
            assertTrue(driver.waitForText("Rate us"))
            assertTrue(driver.activity is SyteNixActivity)
            // single() asserts that exactly one NPS answer reached the stub for this member.
            val answer = call(Request.Builder().url(backend.baseUrl() + "stub/feedback?email=ana@example.test"))
                .getAsJsonArray("nps").single().asJsonObject
            assertEquals(9, answer.get("recommendation_level").asInt)
            // The origin weekly_report_cta ties the stored answer to the report's action page.
            assertEquals("weekly_report_cta", answer.get("origin").asString)
            driver.tap(app.getString(R.string.continue_))
            var left = 100
            // The same bounded poll as before, up to 100 × 100 ms, waiting for the report screen
            // to close.
            while (driver.activity is SyteNixActivity && left-- > 0) driver.waitFor(100)
            assertFalse(driver.activity is SyteNixActivity)
        }
    }
}

/**
 * The action page's goal plan in its category (guarda://renravo?mainCategory=mobility&subCategory=walking): no request
 * finds a category's renravo, so the flow shows its error (not its loading square), whose Close leads back to the report.
 */
@RunWith(RobolectricTestRunner::class)
class WeeklyReportGoalPlanTest {

    @Test
    fun theGoalPlanOfTheActionsCategoryShowsItsErrorAndClosesBackToTheReport() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = startFromTheWeeklyReportPush(backend, """{"start_date":"2026-12-07T00:00:00Z",
                "intro":{"title":"Great week, Ana!","description":"Here is how your week went."},
                "action":{"title":"Walk further","description":"Plan your walking goal.","image":"",
                  "button_text":"Open my plan","type":"renravo",
                  "metadata":{"category":"mobility","subcategory":"walking"}}}""")

            assertTrue(driver.waitForText("Great week, Ana!"))
            driver.tap("Here is how your week went.")
            assertTrue(driver.waitForText("Walk further"))
            driver.tap("Open my plan")
            // Opening the plan shows the generic error description inside RenravoActivity rather
            // than a plan.
            assertTrue(driver.waitForText(app.getString(R.string.generic_error_description)))
            assertTrue(driver.activity is RenravoActivity)
            // The error's Close returns to the report's action page, whose button text shows
            // again.
            driver.tap(app.getString(R.string.close))
            assertTrue(driver.waitForText("Open my plan"))
            assertTrue(driver.activity is SyteNixActivity)
        }
    }
}
