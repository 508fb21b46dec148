package app.cbt

import androidx.lifecycle.LifecycleOwner
import app.analytics6.AnalyticsTracker
import app.cbt.analytics.CbtCourseAnalyticsRepository
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences

class CbtIntroViewModel(
    private val repository: CbtCourseAnalyticsRepository,
    private val appSharedPreferences: MemberPreferences
) : BaseStateViewModel<CbtIntroUiState>() {

    /**
     * Starts from the all-default state: not loading, with an empty photo URL.
     */
    override val uiState: CbtIntroUiState get() = CbtIntroUiState()

    /** The intro's directions go to the activity's navigation observer while the screen lives. */
    fun bindNavigation(lifecycleOwner: LifecycleOwner, navigator: ActivityNavigationObserver) {
        direction.observe(lifecycleOwner, navigator)
    }

    /** Each intro page opened is reported with its name; other pages log nothing. */
    fun onPageSelected(page: Int) {
        val screenName = when (page) {
            0 -> "mind_welcome"
            1 -> "mind_how_it_works"
            2 -> "mind_tips"
            3 -> "mind_overview"
            else -> null
        } ?: return
        repository.tracker.logEvent(
            "MA_mind_open_intro",
            "CBT Intro",
            hashMapOf<String, Any?>("screen" to screenName),
            "MA_mind_open_intro",
            AnalyticsTracker.DEFAULT_DESTINATIONS
        )
    }

    /** Leaves the intro for the mind program the dashboard shows. */
    fun goToMindProgram() {
        navigateTo(NavDirection.FinishActivity)
    }
}
