/*
 * Builds the program-details screen state. On creation it decodes the navigation route from the
 * saved state and seeds the state with the goal, member name and unit flag. It then fetches
 * program data in viewModelScope. A successful result containing a ProgramDetails item supplies
 * the therapist image. Any other outcome logs an analytics error and falls back to the image URL
 * stored in preferences.
 */
package programdetails.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.tracking.logEventTracker
import analytics.AnalyticsEventsCarrier
import app.mapping.SyraLiaResult
import app.goals.ProgramDetails
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.programdetails.ui.ProgramDetailsRoute
import usecases.ActivityRepository
import app.result.Result2 as DataResult
import com.talratix.guarda.domain.member.MemberUnitType
import goal.ProgramGoal
import kotlinx.coroutines.launch

class ProgramDetailsViewModel(
    private val programRepository: ActivityRepository,
    private val programDetailsEvents: AnalyticsEventsCarrier,
    private val appSharedPreferences: MemberPreferences,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<ProgramDetailsUiState>() {

    /**
     * Runs once per view model instance, so the route is decoded and the fetch is launched only
     * once, even across configuration changes.
     */
    init {
        // ProgramGoal.navTypeMap lets toRoute decode the custom-typed ProgramGoal argument of the
        // route.
        val destination = savedStateHandle.toRoute<ProgramDetailsRoute>(
            ProgramGoal.navTypeMap
        )
        val name = destination.memberName
        val goal = destination.programGoal

        this.updateState {
            copy(
                programGoal = goal,
                memberName = name,
                isDptGoUnit = appSharedPreferences.clearCysaRex() == MemberUnitType.DPT_GO.value
            )
        }
        loadProgramInfo()
    }

    /**
     * Returns a new, all-default ProgramDetailsUiState on every read.
     */
    override val uiState get() = ProgramDetailsUiState()

    private fun loadProgramInfo() {
        viewModelScope.launch {
            // Also clears any earlier error while the request is in flight.
            updateState { copy(loading = true, error = false) }

            val result = programRepository.fetchByList<SyraLiaResult>(
                listOf("program")
            )
            if (result is DataResult.Success) {
                val syraLiaResult = result.data
                // Takes the first ProgramDetails among the wizard items; null data, a null list or
                // no matching item all lead to the error branch.
                val programDetails = syraLiaResult?.wizardItems
                    ?.filterIsInstance<ProgramDetails>()
                    ?.firstOrNull()
                if (programDetails != null) {
                    updateState { copy(physicalTherapistImageUrl = programDetails.physicalTherapistImage) }
                } else {
                    logEventTracker(
                        programDetailsEvents.events,
                        "MA_error_program_goal",
                        "Program Goal"
                    )
                    updateState {
                        copy(
                            error = true,
                            physicalTherapistImageUrl = appSharedPreferences.therapistProfilePicture,
                        )
                    }
                }
            } else {
                // A failed result is handled like a success without ProgramDetails: the same event
                // name, error flag and fallback image from preferences.
                logEventTracker(
                    programDetailsEvents.events,
                    "MA_error_program_goal",
                    "Program Goal"
                )
                updateState {
                    copy(
                        error = true,
                        physicalTherapistImageUrl = appSharedPreferences.therapistProfilePicture,
                    )
                }
            }

            // Runs after both branches, so loading ends whether the fetch succeeded or not.
            updateState { copy(loading = false) }
        }
    }
}
