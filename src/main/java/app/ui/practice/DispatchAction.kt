/*
 * Bundles eleven zero-argument lambdas that each capture one target, with kind choosing the branch
 * and the cast applied to target. Some branches compute a value: a scroll direction, layout
 * coordinates, log text, an exercise player, a spacing, a list size or a component. Others only
 * change state and return Unit. Kind 0 is the derivation that ScrollTracker hands to derivedState,
 * and as a side effect it updates the tracker's stored index and offset.
 */
package app.ui.practice

import androidx.compose.ui.layout.LayoutCoordinates
import android.content.Context
import androidx.compose.runtime.MutableState
import dashboard.home.datafactory.BloomHomeData
import com.talratix.guarda.bloom.practice.ui.model.PracticeState
import com.talratix.guarda.bloom.practice.ui.model.PracticeStep
import com.talratix.guarda.common.ui.scroll.ScrollDirection
import com.talratix.guarda.domain.member.MemberUnitType
import injection.ComponentProvider
import kotlin.jvm.functions.Function0
import kotlin.math.abs
import kotlinx.coroutines.launch
import app.ui.components4.OverscrollState
import player.DptExercisePlayer
import app.workout.player.ExercisePlayerImpl
import progress.ProgressViewModel
import pt.pelranor.algorithmsvision.exercise.execution.Execution
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution
import stories.StoriesViewModel
import app.ui.dimens11.Dimens
import app.workout.whiteboard.WorkoutDependencies

/** Callback whose behaviour is selected by [kind]. */
class DispatchAction(
    val target: Any,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> {
            val t = target as ScrollTracker
            with(t.lazyListState) {
                // While no scroll is running, the stored index and offset are left untouched. The
                // next comparison is then against the last position seen during a scroll.
                if (!isScrollInProgress) {
                    ScrollDirection.None
                } else {
                    val index = firstVisibleItemIndex
                    val offset = firstVisibleItemScrollOffset
                    val previousIndex = t.previousIndex
                    // Example: the stored index is 3 and the offset 40. Reading index 3 with
                    // offset 120 gives Down, and reading index 2 gives Up. An unchanged offset
                    // within the same item gives Up, because the test is strictly greater.
                    if (index == previousIndex) {
                        // Same first item: compare the scroll offset within it
                        val direction = if (offset > t.previousScrollOffset) ScrollDirection.Down else ScrollDirection.Up
                        t.previousScrollOffset = offset
                        direction
                    } else {
                        val direction = if (index > previousIndex) ScrollDirection.Down else ScrollDirection.Up
                        t.previousScrollOffset = offset
                        t.previousIndex = index
                        direction
                    }
                }
            }
        }

        // Throws IllegalStateException while no coordinates have been stored.
        1 -> (target as MutableState<LayoutCoordinates?>).value ?: error("Required value was null.")

        2 -> "Publishing AddVisualCueEvent for: ${
            (target as Execution).buildMessage()
        }"

        3 -> {
            val deps = target as WorkoutDependencies
            // Only the DPT and DPT_GO unit values get a DptExercisePlayer with the media helper
            // and scope. Any other value, including one that matches no known type, gets
            // ExercisePlayerImpl.
            val unitType = deps.appSharedPreferences.clearCysaRex()
            if (unitType == MemberUnitType.DPT.value ||
                unitType == MemberUnitType.DPT_GO.value
            ) {
                DptExercisePlayer(deps.mediaHelper, deps.coroutineScope)
            } else {
                ExercisePlayerImpl()
            }
        }

        4 -> "Repetition info set to: ${(target as StateMachineExecution).lastResult}"

        5 -> {
            val state = target as OverscrollState
            // Example: with limit 50, an offset of 60 or -60 gives sizeFourThree and 49 gives
            // spacingZero. abs makes both directions count.
            if (abs(state.offset.value) >= state.limit) Dimens.sizeFourThree else Dimens.spacingZero
        }

        6 -> (target as List<*>).size

        7 -> {
            val storyTimer = (target as StoriesViewModel).currentStory.storyTimer
            // The items are cleared in the timer's own scope, and invoke does not wait for that.
            storyTimer.scope.launch {
                storyTimer.setItems(emptyList())
            }
            Unit
        }

        8 -> {
            val vm = target as BloomHomeData
            val newState = vm.uiState.value.copy(activeDialog = null)
            // The dialog is cleared by writing a copy of uiState, with activeDialog set to null,
            // into the state that showLoadingState returns.
            vm.showLoadingState().value = newState
            Unit
        }

        9 -> ComponentProvider.getComponent(target as Context)

        else -> {
            val vm = target as ProgressViewModel
            // While the practice state is CONNECTION_LOST nothing happens; otherwise CONTRACT is
            // shown and added to the step history.
            if (vm.state.value.practiceState != PracticeState.CONNECTION_LOST) {
                vm.showStep(
                    nextStep = PracticeStep.CONTRACT,
                    addToStepHistory = true
                )
            }
            Unit
        }
    }
}
