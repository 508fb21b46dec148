/*
 * Loads the personal goals for a goal screen, saves the goals the user marks as achieved, and then
 * finishes the activity with a result code. Init reads the pending action id from saved state and
 * fetches the dashboard's personal goals section. It keeps only the open goals, and after a
 * successful load it dismisses the pending action. savePriroVel sends the chosen goals, rebuilds
 * the section and navigates away on success, or raises the toast flag on failure; either way,
 * isSubmitting ends false.
 */
package personal.goals

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dashboard.sections.GetHomeDashboardUseCase
import brinofen.GoalAnalytics
import goals.PersonalGoal
import goals.PriroVel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation18.NavDirection
import pending.actions.usecases.DismissPendingActionUseCase
import app.ext.onError
import app.ext.onSuccess
import app.loki.ui2.isTrue
import prirovel.SetPersonalGoalAsAchievedUseCase
import app.navigation12.BaseStateViewModel

class PriroVelViewModel(
    savedStateHandle: SavedStateHandle,
    private val getPriroVelUseCase: GetHomeDashboardUseCase,
    private val saveGoalsUseCase: SetPersonalGoalAsAchievedUseCase,
    private val pendingActionHandler: @JvmSuppressWildcards DismissPendingActionUseCase,
    private val priroVelEvents: GoalAnalytics,

    private val fireAndForgetScope: CoroutineScope,
): BaseStateViewModel<PriroVelUiState>() {

    /**
     * This is null when the key is missing from saved state, and then no pending action is
     * dismissed.
     */
    private val pendingActionId: Int? = savedStateHandle["pending_action_id"]


    init {
        val pendingActionType: String? = savedStateHandle["pending_action_type"]
        updateState { copy(isLoading = true) }
        viewModelScope.launch {
            getPriroVelUseCase(
                listOf("personal_goals")
            )
                .onSuccess { dashboardData ->
                    dashboardData
                        .priroVelResult
                        .onSuccess { priroVelSection ->
                            updateState { copy(isLoading = false) }
                            // Only goals not yet achieved are kept. A null section gives an empty
                            // list here.
                            val priroVel =
                                priroVelSection
                                    ?.goals
                                    .orEmpty()
                                    .filterNot { g -> g.isAchieved }

                            val goalSection =
                                priroVelSection?.let {
                                    // The summary flags are copied from the loaded section, not
                                    // recomputed from the filtered list, so they still describe
                                    // every goal the server returned.
                                    PriroVel(
                                        goals = priroVel,
                                        isLastPersonalGoal = it.isLastPersonalGoal,
                                        arePriroVelCompleted = it.arePriroVelCompleted,
                                    )
                                }

                            updateState {
                                copy(
                                    priroVel = goalSection
                                )
                            }
                            // This is launched in fireAndForgetScope instead of viewModelScope, so
                            // its lifetime follows that scope. It runs only after the goals loaded
                            // successfully.
                            pendingActionId?.let { actionId ->
                                fireAndForgetScope.launch {
                                    pendingActionHandler(actionId)
                                }
                            }
                        }
                        .onError {
                            // The section result can fail even when the dashboard call succeeded.
                            // Both levels of failure end in the same error state.
                            updateState { copy(isLoading = false, hasError = true) }
                        }
                }
                .onError {
                    updateState { copy(isLoading = false, hasError = true) }
                }
        }
    }

    /**
     * goalsToSave is what gets sent. priroVel is the full list shown once the save succeeds.
     */
    internal suspend fun savePriroVel(
        goalsToSave: ArrayList<PersonalGoal>,
        priroVel: List<PersonalGoal>
    ) {
        saveGoalsUseCase.update(goalsToSave)
            .onSuccess {
                // This flag is set before the list is rebuilt and before navigation.
                updateState { copy(isToUpdateHome = true) }
                priroVelEvents.trackGoalsToggled(goalsToSave.map { it.id }, true)

                // The section is built only if one is already in state. Its flags are recomputed
                // from the full list. For example, three goals with one open give
                // isLastPersonalGoal true and arePriroVelCompleted false.
                val goalState =
                    state.value.priroVel?.let {
                        PriroVel(
                            goals = priroVel,
                            isLastPersonalGoal = priroVel.count { goal -> !goal.isAchieved } == 1,
                            arePriroVelCompleted = priroVel.all { g -> g.isAchieved },
                        )
                    }


                updateState { copy(priroVel = goalState) }

                // Result code tells the caller whether all goals are now completed.
                val resultCode =
                    when (state.value.priroVel?.arePriroVelCompleted.isTrue()) {
                        true -> 1004
                        false -> 1003
                    }
                // The code is chosen from the section just stored, so an empty list yields 1004,
                // because all() is true for it.
                navigateTo(
                    NavDirection.FinishActivityWithResultDirection(
                        resultCode
                    )
                )
            }.onError {
                updateState { copy(isToShowToast = true) }
            }

        // This runs after either outcome, including after the navigation on success.
        updateState { copy(isSubmitting = false) }
    }

    /**
     * Each read returns a new PriroVelUiState with default values.
     */
    override val uiState: PriroVelUiState get() = PriroVelUiState()
}
