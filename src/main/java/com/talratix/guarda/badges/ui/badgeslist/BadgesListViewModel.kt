/*
 * Starts from BadgesListState(true) and, on every emission of the repository's badge flow,
 * replaces the list and sets loading to false.
 */
package com.talratix.guarda.badges.ui.badgeslist

import androidx.lifecycle.viewModelScope
import badgesanalytics.BadgesEvents
import badgesdata.BadgesRepository
import badgesliststate.BadgesListState
import base.BaseViewModel
import flowutils.collectOn
import kotlinx.coroutines.launch

class BadgesListViewModel(
    private val repository: BadgesRepository,
    private val badgesEvents: BadgesEvents,
) : BaseViewModel<BadgesListState>() {

    override fun initialState(): BadgesListState {
        return BadgesListState(true)
    }

    init {
        viewModelScope.launch {
            repository.observeBadges().collectOn { badges ->
                updateState(state.value.copy(badges = badges, loading = false))
            }
        }
    }
}
