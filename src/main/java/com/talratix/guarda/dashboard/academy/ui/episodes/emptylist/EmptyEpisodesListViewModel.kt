/*
 * Seeds the empty-episodes screen's state with the series title passed in the navigation
 * arguments, and exposes a fixed destination back to the series list.
 */
package com.talratix.guarda.dashboard.academy.ui.episodes.emptylist

import actions.ActionId
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.talratix.guarda.R
import emptyepisodes.EmptyEpisodesListState
import navigation.AcademyNavigation

class EmptyEpisodesListViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel<EmptyEpisodesListState>() {
  override fun initialState() = EmptyEpisodesListState()
  val seriesListEmptyState = AcademyNavigation.SeriesDestination(actionId = ActionId(R.id.series_list_action))

  init {
    (savedStateHandle.get<String>("seriesTitle") ?: "").let {
      updateState(state.value.copy(seriesTitle = it))
    }
  }
}
