/*
 * Loads streak-lost info as soon as the ViewModel is created and pushes loading, title and pages
 * into state. It logs a tutorial analytics event for multi-page results. Both a load error and a
 * user close go through onClose, which clears the show-streaks-lost preference and then navigates
 * away.
 */
package app.streaks.ui

import androidx.lifecycle.viewModelScope
import app.navigation12.BaseStateViewModel
import app.preferences2.StreakPreferences
import app.result.Result2
import app.streaks2.GetStreaksInfoUseCase
import streaks2.StreakCelebrationTracker
import app.streaks3.NavigationKeys
import kotlinx.coroutines.launch

class StreaksLostViewModel(
    private val streaksInfoRepository: GetStreaksInfoUseCase,
    private val streaksEvents: StreakCelebrationTracker,
    private val streakPreference: StreakPreferences,
) : BaseStateViewModel<StreaksLostUiState>() {
    init {
        getInfo()
    }

    override val uiState: StreaksLostUiState get() {
        return StreaksLostUiState()
    }

    private fun getInfo() {
        // Loading is flagged before the coroutine starts, so the first state after creation
        // already shows loading.
        updateState{ copy(isLoading = true) }
        viewModelScope.launch {
            val result = streaksInfoRepository()
            // Only Success and ErrorResult change anything here. An ErrorResult closes the screen
            // the same way the user would.
            if (result is Result2.Success) {
                val streaksInfo = result.data
                updateState{
                    copy(isLoading = false, screenTitle = streaksInfo.screenTitle, pages = streaksInfo.pages)
                }
                // The tutorial is only shown when there is more than one page
                if (streaksInfo.pages.size > 1) {
                    streaksEvents.analytics.logEvent("MA_open_streak_lost_page_tutorial", "Streaks")
                }
            }
            if (result is Result2.ErrorResult) {
                onClose()
            }
        }
    }

    fun onClose() {
        viewModelScope.launch {
            // The flag is cleared before navigation, so it is already false when the next
            // destination is shown.
            streakPreference.showStreaksLost.set(false)
            navigateTo(NavigationKeys.keys)
        }
    }
}
