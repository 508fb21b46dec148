/*
 * Holds the unplanned-activity screen's state: tutorial visibility and page, selected tab, the
 * activity list and favourites, and the tutorial pages.
 */
package app.progress

import app.favorites2.MoveFavorite
import uistate.UiState
import app.move.activity.ActivityTypeFilter
import com.talratix.guarda.domain.ActivityType
import workouts.UnplannedTutorialCatalog
import workouts.UnplannedTutorialPage

data class UnplannedActivityUiState(
    val showTutorial: Boolean = false,
    val screenIndex: Int = 0,
    val tabIndex: Int = 0,
    val activities: List<ActivityType> = ActivityTypeFilter,
    val favorites: List<MoveFavorite> = emptyList(),
    val tutorialPages: List<UnplannedTutorialPage> = UnplannedTutorialCatalog.pages,
) : UiState() {
    /**
     * Computed once per instance, and every copy builds a new instance, so it follows the copied
     * tutorialPages.
     */
    val tutorialPageCount = tutorialPages.size
}
