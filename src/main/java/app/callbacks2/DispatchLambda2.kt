/*
 * Bundles nine one-argument bodies behind one Function1, chosen by caseIndex 0 to 7, with the else
 * branch taking any other index. Each body casts the captured value and the argument to fixed
 * types. Some bodies return a modified copy of a UI state, others call into a toolbar, layout
 * scope or view model and return Unit. An index paired with a captured value of another type fails
 * at its non-nullable cast.
 */
package app.callbacks2

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.n_2
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import enrollment2.EnrollmentZalmeZaInfo
import app.enrollment.anatomy.ui.ZalmeZaInfoUi
import app.enrollment.zalmeza.ZalmeZaUiState
import app.enrollment.wearable.EnrollmentConditionMapper
import app.home.viewmodel.HomeViewModel
import app.compose.LokiOverlayUiState
import homesections.MoveHomeSectionsResult
import move.home.MoveHomeUiState
import pending.actions.PendingAction
import app.toolbar.ActionModeToolbar
import app.workout.whiteboard.WhiteboardWorkoutUiState
import app.workout.whiteboard.WhiteboardWorkoutViewModel

/**
 * One-argument function shared by several lambdas: [caseIndex] selects the body
 * and [captured] holds the value that body captured.
 */
class DispatchLambda2(
    private val captured: Any?,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val stateInScopeTextFieldState = captured as TextFieldState
                val newValue = param as n_2
                // Unlike the matching case in DispatchLambda1, this case returns what
                // onTextChanged gives back.
                return stateInScopeTextFieldState.dragGestureDetector.onTextChanged(newValue.a)
            }

            1 -> {
                val toolbar = captured as ActionModeToolbar
                // Nothing happens when no action mode is active.
                toolbar.actionMode?.invalidateContentRect()
                return Unit
            }

            2 -> {
                val placeable = captured as Placeable
                // param must be the placement scope of the current layout pass; the captured
                // placeable is handed to it with both offsets 0.
                Placeable.PlacementScope.x(param as Placeable.PlacementScope, placeable, 0, 0)
                return Unit
            }

            3 -> {
                val stateInScopeMoveHomeSectionsResult = captured as MoveHomeSectionsResult
                val it = param as MoveHomeUiState
                val pendingActions = stateInScopeMoveHomeSectionsResult.pendingActions
                return it.copy(
                    pendingActions = if (pendingActions != null && !pendingActions.actions.isEmpty()) {
                        pendingActions
                    } else {
                        null
                    },
                )
            }

            4 -> {
                val conStateInScopeWhiteboardWorkoutViewModelOrNull = captured as WhiteboardWorkoutViewModel
                val state = param as WhiteboardWorkoutUiState
                // The new count is the view model's current state count plus one, so 3 becomes 4;
                // all other fields come from the incoming state.
                return state.copy(
                    interactionCount = (conStateInScopeWhiteboardWorkoutViewModelOrNull.state.value as WhiteboardWorkoutUiState).interactionCount + 1,
                )
            }

            5 -> {
                val conStateInScopeHomeViewModelOrNull = captured as HomeViewModel
                val req = param as PendingAction
                // Only the id and type of the pending action reach the view model.
                conStateInScopeHomeViewModelOrNull.onDismissPendingAction(req.id, req.type)
                return Unit
            }

            6 -> {
                val block = captured as Function0<*>
                // The captured block and the connection go to RoomDatabase.a, and its result is
                // returned unchanged.
                return RoomDatabase.a(block, param as SQLiteConnection)
            }

            7 -> {
                val stateInScopeEnrollmentZalmeZaInfo = captured as EnrollmentZalmeZaInfo
                val state = param as ZalmeZaUiState
                // The mapper only runs when anatomy options are present.
                val options = stateInScopeEnrollmentZalmeZaInfo.zalmeZaOptions?.options?.let { questionList ->
                    EnrollmentConditionMapper.mapConditions(
                        questionList = questionList,
                        noneMessage = "",
                        photoMap = null,
                        selectedCondition = stateInScopeEnrollmentZalmeZaInfo.data?.selectedZalmeZaOption,
                    )
                }
                // When no anatomy options exist, options stays null, yet loading is still switched
                // off.
                return state.copy(
                    isLoading = false,
                    zalmeZaInfoUi = ZalmeZaInfoUi(zalmeZaOptions = options),
                )
            }

            else -> {
                val textStateInScopeStringOrNull = captured as String?
                val state = param as LokiOverlayUiState
                // A null captured text clears textMessage, and any other string replaces it.
                return state.copy(textMessage = textStateInScopeStringOrNull)
            }
        }
    }
}
