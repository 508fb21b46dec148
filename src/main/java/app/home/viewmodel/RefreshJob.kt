package app.home.viewmodel

import com.talratix.guarda.dashboard.home.ui.datafactory.ErrorType
import kotlinx.coroutines.delay

internal suspend fun HomeViewModel.refreshJob(fake: Boolean) {
    // A requested refresh shows the indicator briefly before reloading.
    if (fake) {
        this.homeViewState.setRefreshing(true)
        delay(500L)
    }
    // Cleared on both paths, so a non-fake refresh never shows the indicator.
    this.homeViewState.setRefreshing(false)
    this.getHomeSections()
    // The state reset runs only after getHomeSections returns.
    this.homeViewState.setLoading(true)
    this.homeViewState.setError(ErrorType.NONE)
}
