/*
 * Tells the server which streak reward pages were viewed, taken from a map keyed by page name, in
 * one update request.
 */
package app.streaks2

import app.streaks.reward.StreaksRewardViewedBody
import enrollment.scheduleslot.EnrollmentRepository
import kotlinx.coroutines.coroutineScope

class MarkStreaksRewardPageAsViewedUseCase(
    private val streaksApi: EnrollmentRepository,
) {

    suspend operator fun invoke(viewedPages: HashMap<String, String>): Unit = coroutineScope {
        // A missing key reads as null and is sent as a null field, so a map holding only
        // page_earn_more sends pageProgramUnlocked as null.
        val savedPlanValue = viewedPages["page_program_unlocked"]
        val savedEarnMoreValue = viewedPages["page_earn_more"]

        // Nothing to report when neither page was viewed
        if (savedPlanValue == null && savedEarnMoreValue == null) return@coroutineScope

        streaksApi.apiCall {
            updateStreaksRewardViewed(
                body = StreaksRewardViewedBody(
                    pageProgramUnlocked = savedPlanValue,
                    pageEarnMore = savedEarnMoreValue,
                )
            )
        }
    }
}
