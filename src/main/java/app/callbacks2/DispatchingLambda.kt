/*
 * Packs six unrelated callbacks into one function type: kind selects the branch, and payload and
 * extra carry that branch's captured values, cast on every call, so a kind paired with mismatched
 * values fails with ClassCastException when invoked. VisibilityMeasurePolicy creates kind 0 with
 * its measurables and itself. Every branch returns Unit except kind 3, which returns a new state,
 * and any kind outside 0 to 4 takes the last branch.
 */
package app.callbacks2

import androidx.compose.ui.layout.Placeable
import app.navigation18.ActivityNavigationObserver
import com.talratix.guarda.domain.member.MemberUnitType
import composable.ComposableLambda
import motion2.IntOffsetUtils
import navgraph.NavScope
import navhost.addScreen
import runtime.MutableState2
import app.practice.PracticeScreenLambda
import sqlite.DbConnection
import app.textfield.TextFieldValidationState
import walkthrough.database.WalkthroughStepDaoImpl
import app.workout.whiteboard.WhiteboardWorkoutUiState
import app.workout.whiteboard.WhiteboardWorkoutViewModel
import app.workout.player.WorkoutController
import java.util.ArrayList

class DispatchingLambda(
    val kind: Int,
    val payload: Any?,
    val extra: Any?,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val measurables = payload as List<*>
            val policy = extra as VisibilityMeasurePolicy
            val scope = arg as Placeable.PlacementScope
            // measureVisibleChildren receives the policy's isEnabled lambda; a null result means
            // no placeable is handed to the scope.
            val placements = measureVisibleChildren(measurables, policy.isEnabled)
            if (placements != null) {
                for (j in 0 until placements.size) {
                    val pair = placements[j] as Pair<*, *>
                    val placeable = pair.first as Placeable
                    // A null offset lambda gives packed offset 0L; otherwise the lambda is invoked
                    // for that placeable and its packedValue is used.
                    val offset = pair.second as (() -> Any?)?
                    Placeable.PlacementScope.A(
                        scope,
                        placeable,
                        if (offset != null) (offset() as IntOffsetUtils).packedValue else 0L,
                    )
                }
            }
            Unit
        }
        1 -> {
            val dao = payload as WalkthroughStepDaoImpl
            val items = extra as ArrayList<*>
            // All items go through the DAO's insertion adapter on the connection passed in as the
            // argument.
            dao.insertionAdapter.insert(arg as DbConnection, items)
            Unit
        }
        2 -> {
            val observer = payload as ActivityNavigationObserver
            val onBackButtonClick = extra as () -> Unit
            val navBuilder = arg as NavScope
            // Registers the legalDocumentsScreen route, building its content from the observer and
            // back callback held in payload and extra.
            val screenContent = PracticeScreenLambda(observer, onBackButtonClick, 1)
            navBuilder.addScreen(
                "legalDocumentsScreen",
                content = ComposableLambda(1401214121, screenContent, true),
            )
            Unit
        }

        3 -> {
            val previous = payload as WhiteboardWorkoutUiState
            val viewModel = extra as WhiteboardWorkoutViewModel
            val current = arg as WhiteboardWorkoutUiState
            // True whenever the controller is not a WorkoutController instance.
            val isDeviceConnected = viewModel.workoutController !is WorkoutController
            val unitType = viewModel.appSharedPreferences.getMemberUnitType()
            // Run progress and mute fields come from previous, the rest from current; showPain is
            // false only for the DPT and DPT_GO unit types.
            current.copy(
                currentState = previous.currentState,
                isWorkoutRunning = previous.isWorkoutRunning,
                isDeviceConnected = isDeviceConnected,
                currentExercise = previous.currentExercise,
                totalExercises = previous.totalExercises,
                showPain = unitType != MemberUnitType.DPT.value && unitType != MemberUnitType.DPT_GO.value,
                isVoiceMute = previous.isVoiceMute,
                isMusicMute = previous.isMusicMute,
            )
        }
        4 -> {
            val validationState = payload as TextFieldValidationState
            val onValueChange = extra as (String) -> Unit
            val text = arg as String
            // The validation state is updated before the caller's callback sees the text.
            validationState.setValue(text)
            onValueChange(text)
            Unit
        }

        else -> {
            val state = payload as MutableState2<*>
            val placeables = extra as ArrayList<*>
            val scope = arg as Placeable.PlacementScope
            // The scope flag a is set only around the placeAll call and reset right after it.
            val placeAll = MultiActionCallback1(placeables, 6)
            scope.a = true
            placeAll.invoke(scope)
            scope.a = false
            // The value is read, the result is not used
            state.value
            Unit
        }
    }
}
