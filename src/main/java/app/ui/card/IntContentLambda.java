/*
 * Stores a number and a changed-flags value, and when invoked with a Composer it redraws
 * GoalTitleText for that number.
 */
package app.ui.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class IntContentLambda implements Function2 {

    public final int flags;
    public final int number;


    @Override
    public final Object invoke(Object obj, Object obj2) {
        PriroVelComposables.GoalTitleText(this.number, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    /**
     * record is the number shown; c is the incoming changed mask whose bit 0 invoke sets.
     */
    public IntContentLambda(int record, int c) {
        this.number = record;
        this.flags = c;
    }
}
