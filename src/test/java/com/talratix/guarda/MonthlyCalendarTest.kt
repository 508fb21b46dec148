package com.talratix.guarda

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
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
import stubs.backend.StubBackend
import java.time.LocalDate

/**
 * A DPT member whose home feed has her weekly calendar opens its monthly view: the month shown asks the
 * backend for its days (GET v1/calendar/monthly) and the day the stub keeps as done shows as done; "<"
 * shows the month before with its own kept day, and ">" this month's again.
 */
@RunWith(RobolectricTestRunner::class)
class MonthlyCalendarTest {

    @Test
    fun theMonthlyViewShowsTheDaysTheBackendKeeps() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"ana@example.test","password":"secret","firstname":"Ana","lastname":"Silva","unit":"dpt"}""")
            val today = LocalDate.now()
            val done = today.withDayOfMonth(3)
            val before = today.minusMonths(1)
            post(backend, "stub/home", """{"email":"ana@example.test","sections":{"weekly_calendar":{"sessions_commited":3,"session_done":1,
                "week_days":[{"day":"$today","session_status":"not_done","can_navigate_to_details":false}],
                "monthly_start_date":"${before.withDayOfMonth(1)}","monthly_end_date":"$today"}}}""")
            post(backend, "stub/calendar", """{"email":"ana@example.test","days":[{"day":"$done","session_status":"done"},{"day":"${before.withDayOfMonth(5)}","session_status":"missed"}]}""")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText(app.getString(R.string.home_monthly_view_button)))
            // The card's first composition sets its expanded flag from the header (a launched effect): tapped after it.
            driver.waitFor(1000)
            driver.tap(app.getString(R.string.home_monthly_view_button))

            assertTrue(driver.waitForText(title(today)))
            assertEquals("done", waitForState(driver, "3", "done"))
            assertEquals("not_done", stateOfDay(driver, "4"))

            driver.tap("<")
            assertTrue(driver.waitForText(title(before)))
            assertEquals("missed", waitForState(driver, "5", "missed"))
            assertEquals("not_done", stateOfDay(driver, "3"))
            driver.tap(">")
            assertTrue(driver.waitForText(title(today)))
            assertEquals("done", waitForState(driver, "3", "done"))
            assertEquals("not_done", stateOfDay(driver, "5"))
        }
    }

    private fun title(month: LocalDate) =
        month.month.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault()) + " " + month.year

    /** The state of [day] once it is [wanted], or the last seen after 10 s. */
    private fun waitForState(driver: AppDriver, day: String, wanted: String): String? {
        var state: String? = null
        for (i in 0 until 50) {
            state = stateOfDay(driver, day)
            if (state == wanted) break
            driver.waitFor(200)
        }
        return state
    }

    /** The session status that the month's day [day] shows (its merged node's state description). */
    private fun stateOfDay(driver: AppDriver, day: String): String? {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        return views(driver.activity.window.decorView).filterIsInstance<RootForTest>()
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.StateDescription) != null &&
                n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } == day }
            ?.config?.getOrNull(SemanticsProperties.StateDescription)
    }

    private fun post(backend: StubBackend, path: String, json: String) =
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody()).build()).execute().close()
}
