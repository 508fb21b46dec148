package academy.ui

import androidx.lifecycle.SavedStateHandle
import app.navigation12.BaseStateViewModel
import com.talratix.guarda.R
import app.navigation18.NavDirection
import uistate.UiState

/** The state of the empty episodes list: the title of the series that has no episodes. */
data class EmptyEpisodesUiState(val seriesTitle: String = "") : UiState()

/**
 * The view model of the empty episodes list (EmptyEpisodesListFragment), opened by the series screen for a series
 * with no episodes (EmptyEpisodesListAction: seriesTitle, fromAcademyHome).
 */
class EpisodesViewModel(savedStateHandle: SavedStateHandle) : BaseStateViewModel<EmptyEpisodesUiState>() {

    override val uiState: EmptyEpisodesUiState
        get() = EmptyEpisodesUiState()

    init {
        updateState { copy(seriesTitle = savedStateHandle.get<String>("seriesTitle").orEmpty()) }
    }

    /** Back to the series where the academy lists them: past the series screen that opened the empty list. */
    fun navigateToSeries() = navigateTo(NavDirection.PopToDirection(R.id.episodesListFragment, inclusive = true))
}
