/*
 * Wraps one of three composable calls as a two-argument function, with kind choosing which call
 * and the stored value and position supplying its inputs. What position means depends on kind:
 * kind 0 passes it as a plain argument, while the other kinds OR it with 1 to form the changed
 * flags.
 */
package app.ui.composables2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.compose.dialog.InfoListKt;

import app.home.cards.ListScreenKt;

import app.sections.Step;


import java.util.List;



public final class DispatchComposableLambda implements Function2 {
    public final int kind;
    public final Object value;
    public final int position;

    /**
     * Always builds kind 0, so value has to be the String that the text call expects.
     */
    public DispatchComposableLambda(String value, int position, int unused) {
        this.kind = 0;
        this.value = value;
        this.position = position;
    }

    /**
     * kind must match value's type: kind 1 needs a Step and any other non-zero kind needs a List,
     * or invoke fails at the cast.
     */
    public DispatchComposableLambda(int position, int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0:
                {
                    String value = (String) this.value;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    // Here position is an ordinary argument, and the flags are fixed at
                    // updateChangedFlags(1) no matter what o2 holds.
                    WeekPlanScreenKt.ActivityEmptyText(position, changed, composer, value);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Step step = (Step) this.value;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).intValue();
                    // position serves as the caller's changed bits with the lowest bit forced on.
                    // For example, 6 becomes 7 before updateChangedFlags.
                    ListScreenKt.showItemDetails(step, composer, RecomposeScopeImplKt.updateChangedFlags(position | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    List items = (List) this.value;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).intValue();
                    InfoListKt.InfoList(items, composer, RecomposeScopeImplKt.updateChangedFlags(position | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
