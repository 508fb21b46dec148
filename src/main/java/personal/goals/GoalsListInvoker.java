package personal.goals;

import SJ.F_2;

import function.k_2;
import function.o;

import java.util.List;

import ui.common.PermissionEffects;

public final class GoalsListInvoker implements o {
    public final List goals;
    public final boolean editable;
    public final k_2 onGoalClick;
    public final boolean loading;

    /**
     * Parameters come in a different order from the fields, and the leading int is not stored.
     */
    public GoalsListInvoker(int i, k_2 onGoalClick, List goals, boolean editable, boolean loading) {
        this.goals = goals;
        this.editable = editable;
        this.onGoalClick = onGoalClick;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        S0.o composer = (S0.o) composerObj;
        ((Integer) changedObj).getClass();
        List list = this.goals;
        // PriroVelSection takes the flags and composer first, then the data. The flags are
        // always built from 1 alone.
        PriroVelComposables.PriroVelSection(PermissionEffects.spreadBits(1), composer, this.onGoalClick, list, this.editable, this.loading);
        return F_2.a;
    }
}
