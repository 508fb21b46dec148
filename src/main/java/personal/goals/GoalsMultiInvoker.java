/*
 * Packs the arguments of two different calls into one Function2 so either can be run later with a
 * Composer and an Integer. Both paths discard the incoming Integer and pass the stored changed
 * value, ORed with 1, through updateChangedFlags.
 */
package personal.goals;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import app.mind.session2.AudioChatScreens;

import function.k_2;

import java.util.List;

import kotlin.jvm.functions.Function0;



/**
 * kind 0 draws PriroVelRow. kind 1, set by the modifier constructor, draws
 * AudioChatScreens.ActionBar. The same fields are reused and cast according to kind.
 */
public final class GoalsMultiInvoker implements Function2 {
    public final int kind;
    public final Object subject;
    public final boolean enabled;
    public final Object secondary;
    public final Object callback;
    public final int changed;

    /**
     * For kind 1, subject holds the Modifier, secondary holds onPrimary and callback holds
     * onSecondary; invoke hands secondary and callback to ActionBar in that order, so they must
     * not be swapped.
     */
    public GoalsMultiInvoker(Modifier modifier, boolean enabled, Function0 onPrimary, Function0 onSecondary, int changed) {
        this.kind = 1;
        this.subject = modifier;
        this.enabled = enabled;
        this.secondary = onPrimary;
        this.callback = onSecondary;
        this.changed = changed;
    }

    /**
     * For kind 0, subject holds the goal list, secondary holds the LazyListState and callback
     * holds the k_2 click handler, matching the casts in the first branch.
     */
    public GoalsMultiInvoker(List goals, LazyListState listState, k_2 onGoalClick, boolean enabled, int changed) {
        this.kind = 0;
        this.subject = goals;
        this.secondary = listState;
        this.callback = onGoalClick;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        switch (this.kind) {
            case 0:
                List goals = (List) this.subject;
                LazyListState listState = (LazyListState) this.secondary;
                k_2 onGoalClick = (k_2) this.callback;
                PriroVelComposables.PriroVelRow(goals, listState, onGoalClick, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                // Any kind other than 0 lands here; with a stored changed of 2, updateChangedFlags
                // receives 3.
                AudioChatScreens.ActionBar((Modifier) this.subject, this.enabled, (Function0) this.secondary, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        // This is fully qualified because LazyListState in this file names the imported v0 type used for
        // listState.
        return Unit.INSTANCE;
    }
}
