/*
 * Backs the kick-off landing screen. On creation it decodes the workout from the navigation route,
 * records that the landing was shown, fills the state from the workout and logs an open event.
 * onClose logs an exit event and finishes the activity. StartKickOffAction reads workout and
 * analytics straight from this class.
 */
package app.workout.kickoff

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.analytics6.AnalyticsTracker
import app.ext.JsonConverters
import app.common.base64Decode
import app.navigation18.NavDirection
import app.navigation15.WorkoutKickOffRoute
import app.preferences2.KickoffPreferences
import app.navigation12.BaseStateViewModel
import workout.WorkoutContext
import kotlinx.coroutines.launch

class WorkoutKickOffViewModel(
    savedStateHandle: SavedStateHandle,
    private val kickOffPreferences: KickoffPreferences,
    val analytics: AnalyticsTracker,
) : BaseStateViewModel<WorkoutKickOffUiState>() {
    val workout: WorkoutContext

    init {
        val route = savedStateHandle.toRoute<WorkoutKickOffRoute>()
        // The route carries the workout as base64-encoded JSON. Decoding happens first because
        // everything below reads workout.
        workout = JsonConverters.fromJson(WorkoutContext::class.java, base64Decode(route.workoutContextJson))

        // The preference write runs in viewModelScope, so it may finish after the state update and
        // the open event.
        viewModelScope.launch {
            kickOffPreferences.dataStore.wasKickOffLandingShown(true)
        }

        updateState {
            copy(
                items = if (workout.isDemo) WorkoutKickOffItems.standardItems else WorkoutKickOffItems.alternateItems,
                workoutName = workout.name,
                isDemo = workout.isDemo,
            )
        }
        // A blank cardId, including an empty one, gives origin "default"; any other value gives
        // "card".
        val isDefaultOrigin = route.cardId.isBlank()
        val origin = if (isDefaultOrigin) "default" else "card"
        analytics.firebaseAnalytics.logEvent(
            "MA_kick_off_landing_page_open",
            "Unlock your kit - full screen modal",
            mapOf(
                AnalyticsTracker.demoProperty(!workout.isDemo),
                "origin" to origin,
            ),
        )
    }

    fun onClose() {
        analytics.firebaseAnalytics.logEvent(
            "MA_kick_off_landing_page_exit",
            "Unlock your kit - full screen modal",
            mapOf(
                AnalyticsTracker.demoProperty(!workout.isDemo),
            ),
        )
        navigateTo(NavDirection.FinishActivity)
    }

    /**
     * Each read builds a new default state.
     */
    override val uiState get() = WorkoutKickOffUiState()
}
