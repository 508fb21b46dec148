/*
 * Puts five unrelated updates behind one function type: refreshing home state from a week overview
 * and day plan, setting a demographics selection, toggling a painful activity, and two DAO calls
 * that run for their side effects and return Unit. The two constructor values are cast to
 * different types in each branch. A caller must pair n with matching arguments, or the casts throw
 * ClassCastException. Any n above 3 runs the step-goal insert.
 */
package move.home

import app.login.state.PainDescriptionsUiState
import app.login.state.PainDescriptionsViewModel
import app.schedule.DayPlan
import app.schedule.WeekOverview
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDaoImpl
import com.talratix.guarda.storage.database.tables.prescription.PrescriptionStepGoalEntity
import demographics.DemographicsInfoUi
import demographics.DemographicsUiState
import enrollment.painDescriptions.PainfulActivityConfig
import sessionsetup.toggleElement
import stepgoals.PrescriptionStepGoalDaoImpl

class MoveHomeMultiUpdateFunction(
    @JvmField val n: Int,
    @JvmField val handleOnconflictupdateAdapter: Any?,
    @JvmField val entity: Any?,
) : (Any?) -> Any? {
    // n selects which update this instance performs on its two captured values
    override fun invoke(value: Any?): Any? =
        when (n) {
            0 -> {
                val weekOverview = handleOnconflictupdateAdapter as WeekOverview?
                val dayPlan = entity as DayPlan?
                val moveHomeUiState = value as MoveHomeUiState
                // isPlanActive is true only when a week overview exists and carries a
                // prescription. A null weekOverview gives false.
                val bl = weekOverview?.prescription != null
                val string = dayPlan?.dailyMessage
                // A null day plan, or a null daily message, leaves the trainer message key as an
                // empty string.
                moveHomeUiState.copy(
                    trainerMessageKey = string ?: "",
                    isPlanActive = bl,
                    weekOverview = weekOverview,
                )
            }
            1 -> {
                val info = handleOnconflictupdateAdapter as DemographicsInfoUi
                val selection = entity as String
                val state = value as DemographicsUiState
                // Only selectedOption inside the demographics info changes; every other field of
                // info and state is kept.
                state.copy(demographicsInfo = info.copy(selectedOption = selection))
            }
            2 -> {
                val activity = handleOnconflictupdateAdapter as PainfulActivityConfig
                val viewModel = entity as PainDescriptionsViewModel
                val state = value as PainDescriptionsUiState
                // The current selection comes from viewModel.uiState, not from the state passed in
                // as value.
                val selected = viewModel.uiState.value.selectedActivities
                // Exclusive and non-exclusive activities are never kept selected together
                val list =
                    if (activity.isExclusive) {
                        toggleElement(activity, selected.filter { it.isExclusive })
                    } else {
                        toggleElement(activity, selected.filter { !it.isExclusive })
                    }
                // Every toggle also clears the error flag, whatever the new selection is.
                state.copy(showError = false, selectedActivities = list)
            }
            3 -> {
                val dao = handleOnconflictupdateAdapter as WorkoutSessionDaoImpl
                val connection = entity as C5.a_2
                val tmpMap = value as i0.a_2
                dao.fetchRelationship(connection, tmpMap)
                // The branch yields Unit whatever the DAO call returns.
                Unit
            }
            else -> {
                val dao = handleOnconflictupdateAdapter as PrescriptionStepGoalDaoImpl
                val stepGoal = entity as PrescriptionStepGoalEntity
                val connection = value as C5.a_2
                dao.insertAdapter.D(connection, stepGoal)
                // Like branch 3, this branch yields Unit, not the insert's result.
                Unit
            }
        }
}
