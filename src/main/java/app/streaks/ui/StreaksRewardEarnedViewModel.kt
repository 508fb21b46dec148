/*
 * Drives the streak reward screen from its navigation route. It reads an optional percent-encoded
 * JSON StreaksInfo from the route arguments. It fetches the reward from
 * GetStreaksRewardEarnedUseCase only when no pages arrived that way. A successful fetch fills in
 * the title and pages and logs a tutorial event if there is more than one page. A failed fetch
 * closes the screen. Closing clears the reward-earned preference, reports the per-page timestamp
 * map kept in SavedStateHandle, and then navigates to the route's close direction or to a default
 * key.
 */
package app.streaks.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.booking.slot.TimestampUtils
import enrollment.scheduleslot.EnrollmentRepository
import app.ext.fromJson2
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.pair.decodePercentSafe
import app.preferences2.MemberPreferences
import app.preferences2.StreakPreferences
import app.result.Result2
import app.streaks2.GetStreaksRewardEarnedUseCase
import streaks2.StreakCelebrationTracker
import app.streaks3.NavigationKeys
import app.streaks3.StreaksRewardEarnedRoute
import com.talratix.guarda.domain.streaks.StreaksInfo
import kotlinx.coroutines.launch

class StreaksRewardEarnedViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val streakPreference: StreakPreferences,
    private val rewardRepository: GetStreaksRewardEarnedUseCase,
    private val analytics: EnrollmentRepository,
    private val dateProvider: TimestampUtils,
    private val streaksEvents: StreakCelebrationTracker,
    private val appSharedPreferences: MemberPreferences,
) : BaseStateViewModel<StreaksRewardEarnedUiState>() {

    /**
     * The route is decoded once at construction, so entryPoint and the close direction always
     * reflect the route that opened this screen.
     */
    private val args = savedStateHandle.toRoute<StreaksRewardEarnedRoute>()

    val entryPoint: String = args.entryPoint

    /**
     * Lazy, so closeDirection is read only when onClose first needs it. A null value makes onClose
     * fall back to NavigationKeys.NAV_AFTERClose.
     */
    private val closeResult: NavDirection.NavigateToActivityDirection? by lazy { args.closeDirection }

    init {
        updateState{ copy(ptImage = appSharedPreferences.ptImage) }
        val streaksInfoJson = args.streaksInfo
        // A null or empty argument skips parsing and leaves pages empty, so the check below
        // triggers the network fetch.
        if (!streaksInfoJson.isNullOrEmpty()) {
            val streaksInfo = fromJson2(StreaksInfo::class.java, decodePercentSafe(streaksInfoJson))
            updateState{
                copy(screenTitle = streaksInfo.title, pages = streaksInfo.pages)
            }
        }
        // Only load the reward when the route did not already carry its pages
        if ((uiState.value as StreaksRewardEarnedUiState).pages.isEmpty()) {
            getRewardEarned()
        }
    }

    private fun getRewardEarned() {
        updateState{ copy(isLoading = true) }
        viewModelScope.launch {
            val result = rewardRepository()
            if (result is Result2.Success) {
                val streaksInfo = result.data
                updateState{
                    copy(isLoading = false, screenTitle = streaksInfo.title, pages = streaksInfo.pages)
                }
                if (streaksInfo.pages.size > 1) {
                    streaksEvents.analytics.logEvent("MA_open_streak_celebration_tutorial", "Streaks")
                }
            }
            if (result is Result2.ErrorResult) {
                onClose()
            }
        }
    }

    fun onClose() {
        viewModelScope.launch {
            streakPreference.showStreaksRewardEarned.set(false)
            analytics.markRewardPagesViewed(getPageTimestamps())
            navigateTo(closeResult ?: NavigationKeys.NAV_AFTERClose)
        }
    }

    fun getPageTimestamps(): HashMap<String, String> {
        // A missing map is created and written back into SavedStateHandle before it is returned.
        // Repeated calls therefore see the same map, and entries added by callers persist in saved
        // state.
        var pageTimestamps = savedStateHandle.get<HashMap<String, String>>(PAGE_MAP_TIMESTAMP_KEY)
        if (pageTimestamps == null) {
            pageTimestamps = hashMapOf()
            savedStateHandle[PAGE_MAP_TIMESTAMP_KEY] = pageTimestamps
        }
        return pageTimestamps
    }

    override val uiState: StreaksRewardEarnedUiState get() {
        return StreaksRewardEarnedUiState()
    }

    companion object {
        val PAGE_NAMES = listOf("page_reward", "page_on_streak")

        private const val PAGE_MAP_TIMESTAMP_KEY = "page_map_timestamp_key"
    }
}
