/*
 * Keeps one int and, when invoked with a composer, passes it to CardContainer.CardContainer with
 * flags built from 1, so that call carries only the force bit.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class IntFlagLambda implements Function2 {
    public final int flags;

    public IntFlagLambda(int flags, int changed) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CardContainer.CardContainer(this.flags, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
