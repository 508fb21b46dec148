/*
 * Returns the content lambda for the academy refresh container, filling the box with a column
 * painted in the theme background colour. While the state is loading it shows only a loading
 * placeholder. Otherwise it shows the header and then the section content. All callbacks are bound
 * method references on the same view model, so the UI reports events straight back to it.
 */
package academy2

import academy.ui2.AcademyUiState
import academy.ui2.AcademyViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Content shown inside the academy swipe-to-refresh container: a loading placeholder
 * while loading, otherwise the header followed by the academy sections.
 */
fun AcademyRefreshContent(
    itemSpacing: Float,
    state: AcademyUiState,
    handler: AcademyViewModel,
    gridState: LazyListState,
    scrollState: LazyListState,
    refreshState: LazyListState
): @Composable BoxScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        // The loading flag decides everything here: while it is true, the header and content are
        // not composed at all.
        if (state.isLoading) {
            AcademyLoading()
        } else {
            // The header gets only two handlers, for story-section clicks and filter-tag clicks.
            AcademyHeader(
                state,
                itemSpacing,
                handler::onAcademyStorySectionClick,
                handler::onAcademyFilterTagClick
            )
            // Arguments are positional, so their order must match the AcademyContent parameter
            // list. The three list states are passed through unchanged, and the view model's
            // config travels with the handlers.
            AcademyContent(
                state,
                gridState,
                scrollState,
                refreshState,
                handler.config,
                handler::goToEpisodeFromFavorites,
                handler::onLikeClick,
                handler::onFavoritesEmptyScreenButtonClick,
                handler::shareFeedbackButtonClick,
                handler::goToSeriesFromTags,
                handler::goToSeriesFromAllTag,
                handler::goToShortsVideoFromAllTag,
                handler::onScrollAnimationComplete,
                handler::onSelectAcademyInterests,
                handler::onEditAcademyInterests,
                handler::onRecommendationCardClick,
                handler::onAllTopicsClick,
                handler::onUnfinishedContentCardClick,
                handler::onUnfinishedContentCardDismissClick
            )
        }
    }
}
