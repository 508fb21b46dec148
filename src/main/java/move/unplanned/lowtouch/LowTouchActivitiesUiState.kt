/*
 * State of the low-touch activities screen: an optional trainer thumbnail URL and the activities,
 * by default the full catalog.
 */
package move.unplanned.lowtouch

import uistate.UiState
import workouts.LowTouchActivity
import workouts.LowTouchActivityCatalog

data class LowTouchActivitiesUiState(
    val trainerThumbnailUrl: String? = null,
    val activities: List<LowTouchActivity> = LowTouchActivityCatalog.activities
) : UiState()
