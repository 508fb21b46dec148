package app.badges7

import androidx.lifecycle.viewModelScope
import app.badges3.BadgesList
import app.badges5.BadgeClickHandler
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDefaults
import app.result.NetworkUnavailableResult
import app.result.Result2
import login.clientselection.StateUpdateHandler
import modal.ModalComponentState
import profile.usecases.MappedApiCall
import kotlinx.coroutines.launch

class BadgesListViewModel(
    private val repository: MappedApiCall,
    private val badgeTracker: BadgeClickHandler
) : BaseStateViewModel<BadgesListUIState>() {
    private val badgeToastState = ModalComponentState()

    init {
        viewModelScope.launch {
            val result = repository.fetchAndMap()
            // Any other result type leaves the loading state unchanged.
            when (result) {
                is NetworkUnavailableResult -> {
                    // When the network is unavailable, both spinners are cleared before navigating
                    // to NavDefaults.
                    state.value.value = (state.value.value as BadgesListUIState).copy(
                        isLoading = false,
                        isRefreshing = false
                    )
                    navigateTo(NavDefaults.defaultOptions)
                }

                is Result2.ErrorResult<*> -> {
                    // Other errors only clear the spinners and keep the current screen.
                    state.value.value = (state.value.value as BadgesListUIState).copy(
                        isLoading = false,
                        isRefreshing = false
                    )
                }

                is Result2.Success<*> -> {
                    // The success payload must be a BadgesList, or this cast throws.
                    val badgesList = result.data as BadgesList
                    updateState(StateUpdateHandler(this@BadgesListViewModel, badgesList))
                }
            }
        }
    }

    /**
     * The screen starts out loading until the first fetch finishes.
     */
    override val uiState: BadgesListUIState get() = BadgesListUIState(isLoading = true)
}
