/*
 * Records the first view of each tagged intro page. Pager index 0 or 1 maps to a tag, and the
 * first unseen pagesInfo entry with that tag is marked seen. The updated list is then saved to
 * savedStateHandle and one analytics event is logged with the tag as the screen.
 */
package academy.intro

import androidx.compose.foundation.pager.PagerState
import app.analytics6.AnalyticsTracker

suspend fun AcademyIntroPageSeenEffect(viewModel: AcademyIntroViewModel, pagerState: PagerState) {
    val currentPage = pagerState.currentPage
    var tag: String? = null
    // Any other page index leaves tag null, so nothing is marked, saved or logged.
    when (currentPage) {
        0 -> {
            tag = "intro"
        }
        1 -> {
            tag = "interests"
        }
    }
    tag?.let { tag ->
        // First page with this tag that is not yet marked as seen
        val pageInfo = viewModel.pagesInfo.firstOrNull { it.first == tag && !it.second }
        pageInfo?.let { pageInfo ->
            val tag = pageInfo.first
            viewModel.pagesInfo[viewModel.pagesInfo.indexOf(pageInfo)] = Pair(tag, true)
            viewModel.savedStateHandle["academyIntroPagesInfo"] = ArrayList(viewModel.pagesInfo)
            viewModel.academyEvents.analytics.logEvent("MA_academy_intro", "Academy", hashMapOf<String, Any?>("screen" to tag), "MA_academy_intro", AnalyticsTracker.trackProviders)
        }
    }
}
