/*
 * Holds two ints and an enabled flag, and when invoked with a composer forwards them to
 * CounterHeader.showCounterHeader, returning Unit.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class FlagPairLambda implements Function2 {
    public final int flagA;
    public final int flagB;
    public final boolean enabled;

    public FlagPairLambda(int flagA, int flagB, int changed, boolean enabled) {
        this.flagA = flagA;
        this.flagB = flagB;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Parameter order differs from the fields: both ints, then the forced flags, then the
        // composer, with enabled last.
        CounterHeader.showCounterHeader(this.flagA, this.flagB, changedFlags, composer, this.enabled);
        return Unit.INSTANCE;
    }
}
