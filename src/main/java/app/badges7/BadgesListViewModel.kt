/*
 * Loads badge categories when the view model is created and on each refresh call, and publishes
 * only the categories that have badges, each sorted. A network-unavailable result clears the
 * loading flags and navigates with the default options. Any other error only clears the flags.
 * Showing a badge stores it as lastClickedBadge and opens the shared modal. The modal's button
 * passes that stored badge to the click handler, and the close action hides the modal again.
 */
package app.badges7

import androidx.lifecycle.viewModelScope
import app.badges3.Badge
import app.badges3.BadgesList
import app.badges5.BadgeClickHandler
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDefaults
import app.result.NetworkUnavailableResult
import app.result.Result2
import app.ui.components4.ToastDataConfig
import com.talratix.guarda.R
import modal.ModalComponentState
import profile.usecases.MappedApiCall
import kotlinx.coroutines.launch

class BadgesListViewModel(
    private val repository: MappedApiCall,
    private val badgeTracker: BadgeClickHandler
) : BaseStateViewModel<BadgesListUIState>() {
    val badgeToastState = ModalComponentState()

    init {
        // Starts the first fetch while the view model is being built, so no caller has to trigger
        // it.
        updateBadgesList()
    }

    /** Loads the member's badges by category (GET v2/badges). */
    fun updateBadgesList() {
        viewModelScope.launch {
            val result = repository.fetchAndMap()
            when (result) {
                is NetworkUnavailableResult -> {
                    // Only the flags change here, so any categories loaded earlier stay in the
                    // state.
                    state.value = state.value.copy(
                        isLoading = false,
                        isRefreshing = false
                    )
                    navigateTo(NavDefaults.defaultOptions)
                }

                is Result2.ErrorResult -> {
                    state.value = state.value.copy(
                        isLoading = false,
                        isRefreshing = false
                    )
                }

                is Result2.Success<*> -> {
                    // The payload is cast without a check, so a Success holding anything else
                    // throws inside the coroutine.
                    val badgesList = result.data as BadgesList
                    // Each category's badges are sorted by level; categories without badges are
                    // dropped and the rest sorted by BadgeOrderComparator.
                    updateState {
                        // Example: category A with badges of rank 3 and 1, plus an empty category
                        // B, becomes just A with its badges ordered 1 then 3.
                        copy(
                            isLoading = false,
                            isRefreshing = false,
                            badgesCategoriesList = badgesList.badgesCategoriesList.map { category ->
                                category.copy(badgesList = category.badgesList?.sortedWith(BadgeLevelComparator<Badge>()))
                            }.filter { !it.badgesList.isNullOrEmpty() }.sortedWith(BadgeOrderComparator(0)),
                        )
                    }
                }
            }
        }
    }

    /** Shows the details of [badge], as its own view model loaded them. */
    fun showBottomSheet(badge: Badge) {
        // The badge is stored before the modal opens, so onToastClick acts on this badge.
        updateState { copy(lastClickedBadge = badge) }
        badgeToastState.updateVisibility(true)
    }

    fun showBadgeDetailsErrorToast() {
        // Nothing in this class clears this toast config after it is set.
        updateState { copy(toastDataConfig = ToastDataConfig(R.string.an_unexpected_error_occurred, isVisible = true)) }
    }

    /** The details' button: the badge's store or renravo when it has one, else the details close. */
    fun onToastClick(uiState: BadgesListUIState) {
        // A null lastClickedBadge is passed through unchanged. The handler also gets navigateTo so
        // it can navigate.
        badgeTracker.handleBadgeClick(uiState.lastClickedBadge, "", "badges_collection", badgeToastState, ::navigateTo)
    }

    fun onCloseClick() = badgeToastState.updateVisibility(false)

    /**
     * Each read builds a new state with isLoading true and all other fields at their defaults.
     */
    override val uiState: BadgesListUIState get() = BadgesListUIState(isLoading = true)
}
