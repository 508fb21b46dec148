/*
 * Packs several unrelated callbacks into one function object, chosen by kind. Each callback uses
 * one captured value and the call argument, and each branch casts both to the types it expects, so
 * a kind paired with the wrong capture or argument throws ClassCastException. The branches set
 * layer alpha from an animation, compute phase stats, add program-detail list items and stop media
 * playback. They also run the dashboard use case, test a navigation destination, mirror focus into
 * state and sync insets between nodes. Kind 3 sets isPlaying to false before it leaves the media
 * activity and marks the session done at the player's current position.
 */
package app.sessionsetup

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.InsetsConsumingModifierNode
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.node.TraversableNode
import app.gamestate.calc.GameState
import app.goalprogress.GoalProgressItemLambda
import app.goals.SessionsGoalItemLambda
import app.dashboard.sections.GetHomeDashboardUseCase
import app.lazylist.conditionalItem
import app.programinfo.ProgramInfoItemLambda
import app.video.MediaSessionViewModel
import app.gamestate.calc.PhaseStats
import com.talratix.guarda.member.app.unified.lib.tellalor.position.PositionState
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import programdetails.ui.ProgramDetailsUiState

class MultiBranchLambda(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Kind 0 reads the Animatable value each time the layer block runs. Kind 1 asks PhaseStats
        // for the contracting position of the captured phase type.
        when (kind) { 0 -> { val animatable = captured as Animatable<Float, AnimationVector1D>; (p1 as GraphicsLayerScope).alpha = animatable.value }; 1 -> { val phaseType = captured as String; return (p1 as GameState).let { state -> PhaseStats.forPosition(state.exerciseStates, PositionState.CONTRACTING_POSITION, phaseType) } }; 2 -> { val uiState = captured as ProgramDetailsUiState; val lazyListScope = p1 as LazyListScope
    // Both goal items are guarded by conditionalItem, the first on the presence of a sessions goal
    // and the second on the presence of any program goal.
    lazyListScope.conditionalItem(uiState.programGoal?.sessionsGoal != null) { SessionsGoalItemLambda(uiState, 1).invoke(this) }
    lazyListScope.conditionalItem(uiState.programGoal != null) { GoalProgressItemLambda(uiState, 2).invoke(this) }
    // The program info item is added whatever the goal state is.
    lazyListScope.item { ProgramInfoItemLambda(uiState, 1).invoke(this) }
}; 3 -> { val vm = captured as MediaSessionViewModel; val mutable = vm.stateRepository.value; val newState = vm.stateRepository.value.value; mutable.value = newState.copy(isPlaying = false); vm.metricsRepository.leaveActivity(ActivityType.MEDIA.value, vm.fenriTixDetails.activityDetails.activityPerformed, null); vm.markSessionAsDone(vm.uiState.value.playerCurrentPosition, false); return Unit }; 4 -> { (captured as GetHomeDashboardUseCase).execute(p1 as Int?, "24"); return Unit }; 5 -> { val navigator = captured as n5.h_2; val destination = p1 as i5.D_2; return !navigator.l.containsKey(destination.d.e) }; 6 -> { val interactionSource = captured as MutableState<Boolean>; (p1 as FocusState).hasFocus.let { focused -> interactionSource.value = focused } }; else -> { val padding = captured as InsetsConsumingModifierNode; return (p1 as InsetsConsumingModifierNode).let { casted ->
        val insets = padding.d
        // Copies padding's d into the argument node's a only when the two differ, then calls M1,
        // so an unchanged value triggers no further work.
        if (casted.a != insets) {
            casted.a = insets
            casted.M1()
        }
        // Tells the traversal to skip this node's descendants but keep visiting the rest of the
        // tree.
        TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
    } } }
        // Kinds 0, 2 and 6 do not return inside their branch and end here with Unit.
        return Unit
    }
}
