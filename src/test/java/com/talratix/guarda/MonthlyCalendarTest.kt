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
 * backend for its days (GET v1/calendar/monthly) and the day the stub keeps as done shows as done.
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
            post(backend, "stub/home", """{"email":"ana@example.test","sections":{"weekly_calendar":{"sessions_commited":3,"session_done":1,
                "week_days":[{"day":"$today","session_status":"not_done","can_navigate_to_details":false}],
                "monthly_start_date":"${today.withDayOfMonth(1)}","monthly_end_date":"$today"}}}""")
            post(backend, "stub/calendar", """{"email":"ana@example.test","days":[{"day":"$done","session_status":"done"}]}""")

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("ana@example.test", "secret")
            assertTrue(driver.waitForText(app.getString(R.string.home_monthly_view_button)))
            // The card's first composition sets its expanded flag from the header (a launched effect): tapped after it.
            driver.waitFor(1000)
            driver.tap(app.getString(R.string.home_monthly_view_button))

            assertTrue(driver.waitForText(today.month.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault()) + " " + today.year))
            var state: String? = null
            for (i in 0 until 50) {
                state = stateOfDay(driver, "3")
                if (state == "done") break
                driver.waitFor(200)
            }
            assertEquals("done", state)
            assertEquals("not_done", stateOfDay(driver, "4"))
        }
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
