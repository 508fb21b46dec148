/*
 * Captures a goal list, two flags and a k_2 click callback, and calls
 * PriroVelComposables.PriroVelSection with them when invoked with a Composer and an Integer.
 */
package personal.goals;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import function.k_2;

import java.util.List;


public final class GoalsListInvoker implements Function2 {
    public final List goals;
    public final boolean editable;
    public final k_2 onGoalClick;
    public final boolean loading;

    /**
     * The constructor takes the callback before the list, unlike the field order; loading comes
     * last, after editable, and both are booleans, so swapping them would compile unnoticed.
     */
    public GoalsListInvoker(int i, k_2 onGoalClick, List goals, boolean editable, boolean loading) {
        this.goals = goals;
        this.editable = editable;
        this.onGoalClick = onGoalClick;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        List list = this.goals;
        // PriroVelSection takes the flags and composer first, then the data. The flags are
        // always built from 1 alone.
        PriroVelComposables.PriroVelSection(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.onGoalClick, list, this.editable, this.loading);
        return Unit.INSTANCE;
    }
}
