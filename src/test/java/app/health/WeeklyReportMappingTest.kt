/*
 * Checks that toWeeklyReport, which maps a weekly report answer to the domain report, adds a page
 * only for the sections the answer fills. It also checks that a few section values carry over, or
 * are dropped, on the way.
 */
package app.health

import com.talratix.guarda.weekly.progress.report.logic.domain.SyteNixPage
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import sytenix.SyteNixAcademyVideosResponse
import sytenix.SyteNixBadgesResponse
import sytenix.SyteNixIntroResponse
import sytenix.SyteNixResponse
import sytenix.SyteNixSessionsResponse

class WeeklyReportMappingTest {

    @Test
    fun reportPagesFollowTheSectionsTheAnswerHolds() {
        // The badges section has a count of 0 and empty lists, and the expected pages leave out a
        // badges page.
        val report = SyteNixResponse(
            intro = SyteNixIntroResponse("Hi", "Your week"),
            sessions = SyteNixSessionsResponse("2 sessions", listOf("2"), sessionsCompletedCurrent = 2, sessionsCompletedComparison = 0),
            badges = SyteNixBadgesResponse(0, "No badges", emptyList(), emptyList()),
            academyVideos = SyteNixAcademyVideosResponse(3, 12, "photo.png", "Videos", arrayListOf("3")),
        ).toWeeklyReport(Locale.US)

        assertEquals(
            listOf(SyteNixPage.INTRO_PAGE, SyteNixPage.SESSIONS_PAGE, SyteNixPage.ACADEMY_PAGE),
            report.availablePages,
        )
        // The intro's hasSessions is expected to be true, while the sessions section reports two
        // completed sessions.
        assertEquals(true, report.intro?.hasSessions)
        // A comparison value of 0 counts as missing.
        assertEquals(null, report.sessions?.sessionsCompleted?.comparison)
        assertEquals(3, report.academy?.totalVideos)
    }
}
