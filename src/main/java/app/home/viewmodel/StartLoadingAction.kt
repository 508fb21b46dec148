/*
 * Callback that marks the onboarding call link as loading, then launches its refresh in the view
 * model scope and stores that job in loadingJob.
 */
package app.home.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class StartLoadingAction(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        homeViewModel.homeViewState.setOnboardingCallLinkLoading(true)
        homeViewModel.loadingJob = homeViewModel.viewModelScope.launch { homeViewModel.onboardingCallLinkRefreshContinuation() }
    }
}
