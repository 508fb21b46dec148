/*
 * Drives the unplanned-activity screen: it picks the starting tab, keeps the favourites list
 * current, and runs a timed tutorial that moves to the next page on its own. A preference flow
 * turns the tutorial on and off. While it is on, a PausableCountdown reports ticks into the
 * progress flow and calls goToNextScreen when it finishes. goToNextScreen restarts the countdown,
 * so the pages chain until the last one clears the preference. Choosing an activity creates a
 * draft workout first, then navigates.
 */
package app.progress

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import usecases.ActivityRepository
import app.ext.collectLatestSuccess
import app.ext.distinctSuccess
import app.ext.filterSuccess
import app.favorites2.favoritesMapping
import app.mind.session.HealthDataRepository
import app.navigation.compose.UnplannedActivityRoute
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.preferences2.MemberPreferences
import app.result.Result2
import app.share.PausableCountdown
import app.workout5.CreateDraftWorkoutSessionUseCase
import com.talratix.guarda.domain.ActivityType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import workout.WorkoutContext

@HiltViewModel
class UnplannedActivityViewModel @Inject internal constructor(
    savedStateHandle: SavedStateHandle,
    val appSharedPreferences: MemberPreferences,
    private val analytics: ActivityRepository,
    private val sessionProvider: HealthDataRepository,
    private val aiClient: CreateDraftWorkoutSessionUseCase,
    val handler: PausableCountdown,
) : BaseStateViewModel<UnplannedActivityUiState>() {

    /**
     * Typed route arguments read from the saved state; only its tab is used here.
     */
    private val navArgs = savedStateHandle.toRoute<UnplannedActivityRoute>()

    private val _progress = MutableStateFlow(0f)
    val progress: StateFlow<Float> = _progress.asStateFlow()

    init {
        // Any tab value other than "favorite" falls back to tab 0.
        updateState { copy(tabIndex = if (navArgs.tab == TAB_NAME_FAVORITE) 1 else 0) }

        viewModelScope.launch {
            // The favourite sessions kept in move_favorite, as MoveFavorite items.
            sessionProvider
                .dao.observeAll()
                .map(favoritesMapping)
                .filterSuccess()
                .distinctSuccess()
                .collectLatestSuccess { favorites -> updateState { copy(favorites = favorites) } }
        }

        viewModelScope.launch {
            appSharedPreferences
                .observeMoveShowUnplannedActivityTutorial()
                .collect {
                    // Each emission restarts or cancels the countdown, so a true emitted while the
                    // tutorial runs starts that page's timer over from zero.
                    if (it) restartTimer() else handler.cancel()
                    updateState { copy(showTutorial = it) }
                }
        }
    }

    /**
     * Cancels before starting so that only one countdown feeds progress and goToNextScreen at a
     * time.
     */
    private fun restartTimer() {
        _progress.value = 0f
        handler.cancel()
        handler.start(AUTO_NEXT_SCREEN_AFTER, doOnTick = ::updateProgress, doOnFinish = ::goToNextScreen)
    }

    private fun updateProgress(millisUntilFinished: Long) {
        // Converts the remaining time into a 0–1 fill. For example, 750 ms left gives 1 − 750/3000
        // = 0.75. toFloat avoids Long division, which would give 0.
        _progress.value = 1f - (millisUntilFinished / AUTO_NEXT_SCREEN_AFTER.toFloat())
    }

    fun goToNextScreen() {
        with(state.value) {
            // With 3 pages and screenIndex 2, nextIndex is 3. That meets the count, so the index
            // stays at 2 and the tutorial is switched off instead.
            val nextIndex = (screenIndex + 1).coerceIn(0, tutorialPageCount)
            if (nextIndex >= tutorialPageCount) {
                // No timer is restarted here; the preference collector in init is left to cancel
                // the countdown and hide the tutorial.
                appSharedPreferences.moveShowUnplannedActivityTutorial = false
                return
            }

            updateState { copy(screenIndex = nextIndex) }
            restartTimer()
        }
    }

    fun onActivityClick(activityType: ActivityType) {
        viewModelScope.launch {
            // Navigation happens only on Success, and other results are dropped without feedback;
            // the new draft's id becomes the second path segment.
            val result = aiClient.createDraft(WorkoutContext(isUnplanned = true))
            if (result is Result2.Success) {
                // Unchecked cast: a non-String payload throws inside this coroutine.
                val activityId = result.data as String
                val activityTypeId = activityType.id
                navigateTo(
                    NavDirection.NavigateToActivityDirection(
                        hostResource = 2131960276, // app resource id
                        paths = listOf(activityTypeId, activityId),
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP,
                        animationType = PageTransition.SlideInFromRightFadedTransition,
                    )
                )
            }
        }
    }

    /**
     * Each read builds a new instance with every default.
     */
    override val uiState: UnplannedActivityUiState get() = UnplannedActivityUiState()

    override fun onCleared() {
        // Stops the countdown so that its callbacks no longer touch this ViewModel once it is
        // cleared.
        handler.cancel()
        super.onCleared()
    }

    companion object {
        /**
         * Milliseconds each tutorial page stays before advancing; also the divisor for progress.
         */
        private const val AUTO_NEXT_SCREEN_AFTER = 3000L
        private const val TAB_NAME_FAVORITE = "favorite"
    }
}
