/*
 * Runs the milestones screen. On creation it starts two independent coroutines, one loading the
 * milestones and one checking for a blocking milestone, and each writes its outcome into the
 * shared DraraRoUiState through updateState. OnBadgeClickSuspend and OnPhaseLabelClickSuspend use
 * the repositories, analytics and badgeToast exposed here and update the same state.
 */
package app.screens4

import androidx.lifecycle.viewModelScope
import app.navigation12.BaseStateViewModel
import app.badges5.BadgeClickHandler
import app.care.journey.DraraRoVisitor
import app.gamification.analytics.GamificationAnalytics
import app.motivation.MotivationRepository
import app.result.Result2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import modal.ModalComponentState
import profile.usecases.DraraRoDataSource
import profile.usecases.MappedApiCall
import profile.usecases.ProfileDataSource

internal class DraraRoViewModel(
    private val milestonesRepository: ProfileDataSource,
    internal val badgeRepository: MappedApiCall,
    private val renravoRepository: MotivationRepository,
    internal val phaseRepository: DraraRoDataSource,
    internal val badgesEvents: GamificationAnalytics,
    private val analytics: DraraRoVisitor,
    private val phaseEvents: BadgeClickHandler
) : BaseStateViewModel<DraraRoUiState>() {

    /**
     * Visibility state for the badge toast, which OnBadgeClickSuspend shows after a badge loads.
     */
    val badgeToast = ModalComponentState()

    private var loadJob: Job? = null

    init {
        // Loading starts as soon as the view model is constructed.
        loadDraraRoMilestones()
    }

    private fun loadDraraRoMilestones() {
        // isLoading is set before either coroutine runs, so the loading state stays until the
        // milestones call returns a success or an error.
        updateState{ copy(isLoading = true) }

        viewModelScope.launch {
            when (val result = milestonesRepository.dispatch()) {
                is Result2.Success -> {
                    updateState{
                        copy(
                            isLoading = false,
                            isError = false,
                            milestones = result.data,
                        )
                    }
                }

                is Result2.ErrorResult -> {
                    // On error, the previous milestones value is kept, and only the flags change.
                    updateState{ copy(isLoading = false, isError = true) }
                }
            }
        }

        // Runs alongside the milestones load and touches only the blocking-sheet fields; an error
        // result leaves the state unchanged and sends no analytics event.
        viewModelScope.launch {
            val result = renravoRepository.run()
            if (result is Result2.Success) {
                updateState{
                    copy(
                        isToShowBlockingBottomSheet = true, blockingMilestone = result.data
                    )
                }
                analytics.trackDraraRo("MA_care_journey_open_renravo_warning")
            }
        }
    }

    override val uiState get() = DraraRoUiState()

}
